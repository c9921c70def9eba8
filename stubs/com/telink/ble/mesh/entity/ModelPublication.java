// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.entity;

/** Where and how often an element's model publishes its state. */
public class ModelPublication {
    public int elementAddress;
    public int publishAddress;
    public int appKeyIndex;
    /** publish period in milliseconds (0: no periodic publishing) */
    public long period;
    public int modelId;
    public boolean sig;
    public int ttl = 0xFF;

    public static ModelPublication createDefault(int elementAddress, int publishAddress, int appKeyIndex,
                                                 long period, int modelId, boolean sig) {
        ModelPublication p = new ModelPublication();
        p.elementAddress = elementAddress;
        p.publishAddress = publishAddress;
        p.appKeyIndex = appKeyIndex;
        p.period = period;
        p.modelId = modelId;
        p.sig = sig;
        return p;
    }

    /**
     * Element address, publish address, app key index (12 bits, no friendship credential), TTL,
     * period (steps of 100 ms, 6 bits, or 1 s steps when longer), retransmit, model id.
     */
    public byte[] toBytes() {
        int len = sig ? 11 : 13;
        byte[] b = new byte[len];
        b[0] = (byte) elementAddress;
        b[1] = (byte) (elementAddress >> 8);
        b[2] = (byte) publishAddress;
        b[3] = (byte) (publishAddress >> 8);
        b[4] = (byte) appKeyIndex;
        b[5] = (byte) ((appKeyIndex >> 8) & 0x0F);
        b[6] = (byte) ttl;
        long steps100 = period / 100;
        if (steps100 <= 0x3F) {
            b[7] = (byte) steps100;
        } else {
            b[7] = (byte) ((1 << 6) | Math.min(0x3F, period / 1000));
        }
        b[8] = 0;
        for (int i = 0; i < len - 9; i++) {
            b[9 + i] = (byte) (modelId >> (8 * i));
        }
        return b;
    }
}
