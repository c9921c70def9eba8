// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Sets lightness, temperature and delta UV together. */
public class CtlSetMessage extends MeshMessage {
    private int lightness;
    private int temperature;
    private int deltaUV;
    private byte tid;

    public static CtlSetMessage getSimple(int destinationAddress, int appKeyIndex, int lightness, int temperature,
                                          int deltaUV, boolean ack, int rspMax) {
        CtlSetMessage m = new CtlSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.lightness = lightness;
        m.temperature = temperature;
        m.deltaUV = deltaUV;
        m.ack = ack;
        m.k = rspMax;
        return m;
    }

    @Override
    public int getOpcode() {
        return (ack ? Opcode.LIGHT_CTL_SET : Opcode.LIGHT_CTL_SET_NOACK).value;
    }

    @Override
    public byte[] getParams() {
        // Ends at tid, never assigned here so always 0; the mesh specification's optional
        // transition time and delay are never added.
        return new byte[]{(byte) lightness, (byte) (lightness >> 8), (byte) temperature, (byte) (temperature >> 8),
                (byte) deltaUV, (byte) (deltaUV >> 8), tid};
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.LIGHT_CTL_STATUS.value : OPCODE_INVALID;
    }
}
