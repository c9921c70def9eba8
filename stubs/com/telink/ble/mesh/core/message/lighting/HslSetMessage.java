// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Sets lightness, hue and saturation (each 0..65535). */
public class HslSetMessage extends MeshMessage {
    private int lightness;
    private int hue;
    private int saturation;
    private byte tid;

    public static HslSetMessage getSimple(int destinationAddress, int appKeyIndex, int lightness, int hue,
                                          int saturation, boolean ack, int rspMax) {
        HslSetMessage m = new HslSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.lightness = lightness;
        m.hue = hue;
        m.saturation = saturation;
        m.ack = ack;
        m.k = rspMax;
        return m;
    }

    @Override
    public int getOpcode() {
        return (ack ? Opcode.LIGHT_HSL_SET : Opcode.LIGHT_HSL_SET_NOACK).value;
    }

    @Override
    public byte[] getParams() {
        // Ends at tid, never assigned here so always 0; the mesh specification's optional
        // transition time and delay are never added.
        return new byte[]{(byte) lightness, (byte) (lightness >> 8), (byte) hue, (byte) (hue >> 8),
                (byte) saturation, (byte) (saturation >> 8), tid};
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.LIGHT_HSL_STATUS.value : OPCODE_INVALID;
    }
}
