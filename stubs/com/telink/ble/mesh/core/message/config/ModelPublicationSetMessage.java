// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;
import com.telink.ble.mesh.entity.ModelPublication;

/** Sets where a node's model publishes its state, and how often. */
public class ModelPublicationSetMessage extends MeshMessage {
    private final ModelPublication modelPublication;

    public ModelPublicationSetMessage(int destinationAddress, ModelPublication modelPublication) {
        this.h = destinationAddress;
        this.modelPublication = modelPublication;
        this.ack = true;
    }

    public ModelPublication getModelPublication() {
        return modelPublication;
    }

    @Override
    public int getOpcode() {
        return Opcode.CFG_MODEL_PUB_SET.value;
    }

    @Override
    public byte[] getParams() {
        return modelPublication.toBytes();
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.CFG_MODEL_PUB_STATUS.value;
    }
}
