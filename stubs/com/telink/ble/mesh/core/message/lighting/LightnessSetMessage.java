// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Sets lightness (0..65535). */
public class LightnessSetMessage extends MeshMessage {
    private int lightness;
    private byte tid;

    public static LightnessSetMessage getSimple(int destinationAddress, int appKeyIndex, int lightness, boolean ack, int rspMax) {
        LightnessSetMessage m = new LightnessSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.lightness = lightness;
        m.ack = ack;
        m.k = rspMax;
        return m;
    }

    @Override
    public int getOpcode() {
        return (ack ? Opcode.LIGHTNESS_SET : Opcode.LIGHTNESS_SET_NOACK).value;
    }

    @Override
    public byte[] getParams() {
        // Ends at tid, always 0 here; the specification's optional transition time and delay are
        // never added.
        return new byte[]{(byte) lightness, (byte) (lightness >> 8), tid};
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.LIGHTNESS_STATUS.value : OPCODE_INVALID;
    }
}
