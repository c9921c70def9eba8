// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/** Switches on (1) or off (0); acknowledged or not. */
public class OnOffSetMessage extends MeshMessage {
    private byte onOff;
    private byte tid;

    public static OnOffSetMessage getSimple(int destinationAddress, int appKeyIndex, int onOff, boolean ack, int rspMax) {
        OnOffSetMessage m = new OnOffSetMessage();
        m.h = destinationAddress;
        m.e = appKeyIndex;
        m.onOff = (byte) onOff;
        m.ack = ack;
        m.k = rspMax;
        return m;
    }

    public void setOnOff(byte onOff) {
        this.onOff = onOff;
    }

    @Override
    public int getOpcode() {
        return (ack ? Opcode.G_ONOFF_SET : Opcode.G_ONOFF_SET_NOACK).value;
    }

    @Override
    public byte[] getParams() {
        return new byte[]{onOff, tid};
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.G_ONOFF_STATUS.value : OPCODE_INVALID;
    }
}
