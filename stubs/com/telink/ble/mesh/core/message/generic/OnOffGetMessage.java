// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Asks for the on/off state. */
public class OnOffGetMessage extends MeshMessage {

    public OnOffGetMessage(int destinationAddress, int appKeyIndex) {
        this.h = destinationAddress;
        this.e = appKeyIndex;
        this.params = new byte[0];
    }

    @Override
    public int getOpcode() {
        return Opcode.G_ONOFF_GET.value;
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.G_ONOFF_STATUS.value;
    }
}
