// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Asks for the lightness state. */
public class LightnessGetMessage extends MeshMessage {

    public static LightnessGetMessage getSimple(int destinationAddress, int appKeyIndex, int rspMax) {
        LightnessGetMessage m = new LightnessGetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.k = rspMax;
        m.params = new byte[0];
        return m;
    }

    @Override
    public int getOpcode() {
        return Opcode.LIGHTNESS_GET.value;
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.LIGHTNESS_STATUS.value;
    }
}
