// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message;

/** A message that reached the app: source, destination, opcode, parameters and the parsed status. */
public class NotificationMessage {
    private final int src;
    private final int dst;
    private final int opcode;
    private final byte[] params;
    private final StatusMessage statusMessage;

    public NotificationMessage(int src, int dst, int opcode, byte[] params, StatusMessage statusMessage) {
        this.src = src;
        this.dst = dst;
        this.opcode = opcode;
        this.params = params;
        this.statusMessage = statusMessage;
    }

    public int getSrc() {
        return src;
    }

    public byte[] getParams() {
        return params;
    }

    public StatusMessage getStatusMessage() {
        return statusMessage;
    }
}
