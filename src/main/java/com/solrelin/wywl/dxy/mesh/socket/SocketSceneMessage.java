/*
 * Vendor request that sends a SocketScene's attribute type and parameters. getSimple fills a new
 * message with a destination, app key index, scene and reply count. The opcode is always the
 * acknowledged get, and ack only decides whether VD_MESH_STATUS is the expected reply.
 */
package com.solrelin.wywl.dxy.mesh.socket;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;
import com.solrelin.wywl.dxy.mesh.json.SocketScene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketSceneMessage extends MeshMessage {

    private boolean ack = true;
    private int tid = 0;
    private SocketScene autoScene;

    public static SocketSceneMessage getSimple(int dst, int appKeyIndex, SocketScene autoScene, boolean ack, int count) {

        SocketSceneMessage message = new SocketSceneMessage();
        message.ack = ack;
        message.h = dst;
        message.e = appKeyIndex;

        message.autoScene = autoScene;


        message.setResponseMax(count);

        return message;
    }

    @Override
    public int getOpcode() {

        // This does not depend on ack.
        return Opcode.VD_MESH_DATA_GET_ACK.value;
    }

    @Override
    public byte[] getParams() {
        // Four bytes: tid, attrType little-endian, then params. Only one params byte fits: a
        // longer array makes put throw BufferOverflowException, and an empty one leaves the last
        // byte 0.
        ByteBuffer bb = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN);
        bb.put((byte) tid);
        bb.putShort((short) autoScene.attrType);
        bb.put(autoScene.params);

        return bb.array();
    }



    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.VD_MESH_STATUS.value : super.getResponseOpcode();
    }
}
