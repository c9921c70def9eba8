/*
 * Vendor set message that switches a socket with a fixed eight-byte payload. Only the byte at
 * index 6 varies, and it carries the onOff value given to createInstance. The ack flag picks both
 * the acknowledged or unacknowledged set opcode and whether VD_MESH_STATUS is expected back.
 */
package com.solrelin.wywl.dxy.mesh.socket;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

public class SocketOnOffMessage extends MeshMessage {
    private boolean ack;
    private byte onOff;

    public SocketOnOffMessage() {

    }

    public static SocketOnOffMessage createInstance(int dis, byte onOff, boolean ack) {
        SocketOnOffMessage presenter = new SocketOnOffMessage();
        presenter.onOff = onOff;
        presenter.ack = ack;
        presenter.h = dis;
        presenter.e = 0;
        return presenter;
    }


    @Override
    public int getOpcode() {
        return (ack ? Opcode.VD_MESH_DATA_SET_ACK : Opcode.VD_MESH_DATA_SET_NON_ACK).value;
    }

    @Override
    public byte[] getParams() {

        // Every byte except onOff at index 6 is fixed.
        return new byte[]{0x00, 0x01, (byte) 0x04, (byte) 0x01, (byte) 0xD0, (byte) 0x01, onOff, (byte) 0x00};
    }


    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.VD_MESH_STATUS.value : super.getResponseOpcode();
    }


}
