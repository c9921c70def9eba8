// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Adds (mode 0) or deletes (mode 1) a group address in an element model's subscriptions. */
public class ModelSubscriptionSetMessage extends MeshMessage {
    public static final int MODE_ADD = 0;
    public static final int MODE_DELETE = 1;

    private int mode;
    private int elementAddress;
    private int address;
    private int modelIdentifier;
    private boolean isSig;

    public static ModelSubscriptionSetMessage getSimple(int destinationAddress, int mode, int elementAddress,
                                                        int groupAddress, int modelId, boolean isSig) {
        ModelSubscriptionSetMessage m = new ModelSubscriptionSetMessage();
        m.h = destinationAddress;
        m.mode = mode;
        m.elementAddress = elementAddress;
        m.address = groupAddress;
        m.modelIdentifier = modelId;
        m.isSig = isSig;
        m.ack = true;
        return m;
    }

    @Override
    public int getOpcode() {
        return (mode == MODE_ADD ? Opcode.CFG_MODEL_SUB_ADD : Opcode.CFG_MODEL_SUB_DEL).value;
    }

    @Override
    public byte[] getParams() {
        int len = isSig ? 6 : 8;
        byte[] p = new byte[len];
        p[0] = (byte) elementAddress;
        p[1] = (byte) (elementAddress >> 8);
        p[2] = (byte) address;
        p[3] = (byte) (address >> 8);
        for (int i = 0; i < len - 4; i++) {
            p[4 + i] = (byte) (modelIdentifier >> (8 * i));
        }
        return p;
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.CFG_MODEL_SUB_STATUS.value;
    }
}
