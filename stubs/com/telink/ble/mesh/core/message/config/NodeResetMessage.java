// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Tells a node to leave the mesh. */
public class NodeResetMessage extends MeshMessage {

    public NodeResetMessage(int destinationAddress) {
        this.h = destinationAddress;
        this.ack = true;
        this.params = new byte[0];
    }

    @Override
    public int getOpcode() {
        return Opcode.NODE_RESET.value;
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.NODE_RESET_STATUS.value;
    }
}
