// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message;

/**
 * A message to one mesh address. Subclasses give the opcode and parameters; the app's vendor
 * messages set the fields e (app key index), h (destination) and k (replies awaited) directly.
 */
public class MeshMessage {
    /** No reply expected. */
    public static final int OPCODE_INVALID = -1;

    /** app key index */
    protected int e = 0;
    /** destination address */
    protected int h;
    /** how many replies are awaited (0: any) */
    protected int k = 0;
    protected int retryCnt = 2;
    protected boolean ack = false;
    /** where in the parameters the transaction id sits (-1: none), so each send can raise it */
    protected int tidPosition = -1;
    /** how many relay hops the message may take */
    protected int ttl = 10;
    protected int opcode = OPCODE_INVALID;
    protected byte[] params;

    public int getOpcode() {
        return opcode;
    }

    public byte[] getParams() {
        return params;
    }

    /** The opcode of the reply; OPCODE_INVALID when none is awaited. */
    public int getResponseOpcode() {
        return OPCODE_INVALID;
    }

    public int getDestinationAddress() {
        return h;
    }

    public void setDestinationAddress(int destinationAddress) {
        this.h = destinationAddress;
    }

    public void setAppKeyIndex(int appKeyIndex) {
        this.e = appKeyIndex;
    }

    public void setResponseMax(int responseMax) {
        this.k = responseMax;
    }

    public void setRetryCnt(int retryCnt) {
        this.retryCnt = retryCnt;
    }

    public void setTidPosition(int tidPosition) {
        this.tidPosition = tidPosition;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }
}
