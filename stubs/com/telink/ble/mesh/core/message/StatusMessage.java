// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message;

/** A reply from a node, read from its parameters. */
public abstract class StatusMessage {

    public abstract void parse(byte[] params);

    protected static int u8(byte[] p, int i) {
        return p[i] & 0xFF;
    }

    protected static int u16(byte[] p, int i) {
        return (p[i] & 0xFF) | ((p[i + 1] & 0xFF) << 8);
    }
}
