// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Asks for the colour (HSL) state. */
public class HslGetMessage extends MeshMessage {

    public static HslGetMessage getSimple(int destinationAddress, int appKeyIndex, int rspMax) {
        HslGetMessage m = new HslGetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.k = rspMax;
        m.params = new byte[0];
        return m;
    }

    @Override
    public int getOpcode() {
        return Opcode.LIGHT_HSL_GET.value;
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.LIGHT_HSL_STATUS.value;
    }
}
