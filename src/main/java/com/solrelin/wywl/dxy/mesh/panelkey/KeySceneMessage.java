/*
 * Vendor mesh message that writes a KeyScene's attribute type, scene id, group address and device
 * address into a fixed eight-byte payload. getSimple fills a new message, and the ack flag chosen
 * there selects both the set opcode and whether VD_MESH_STATUS is the expected reply.
 */
package com.solrelin.wywl.dxy.mesh.panelkey;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;
import com.solrelin.wywl.dxy.mesh.json.KeyScene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeySceneMessage extends MeshMessage {

    private boolean ack = true;
    private int tid = 0;
    private boolean mAdd = true;
    private KeyScene autoScene;

    /**
     * count goes to setResponseMax. autoScene must be non-null before getParams runs, since
     * getParams reads its fields.
     */
    public static KeySceneMessage getSimple(int dst, int appKeyIndex, KeyScene autoScene, boolean ack, int count) {

        KeySceneMessage message = new KeySceneMessage();

        message.h = dst;
        message.ack = ack;

        message.e = appKeyIndex;

        message.autoScene = autoScene;


        message.setResponseMax(count);

        return message;
    }

    public KeyScene getAutoScene() {
        return autoScene;
    }

    @Override
    public int getOpcode() {

        return (ack ? Opcode.VD_MESH_DATA_SET_ACK : Opcode.VD_MESH_DATA_SET_NON_ACK).value;
    }

    @Override
    public byte[] getParams() {
        // The layout is little-endian and exactly 8 bytes: tid, attrType (2), sceneId (1),
        // groupAdr (2), address (2). Wider values keep only their low bytes, so attrType 0x0102 is
        // sent as 02 01.
        ByteBuffer bb = ByteBuffer.allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN);
        bb.put((byte) tid);
        bb.putShort((short)autoScene.attrType);
        bb.put((byte)autoScene.sceneId);
        bb.putShort((short)autoScene.groupAdr);
        bb.putShort((short)autoScene.address);

        return bb.array();
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.VD_MESH_STATUS.value : super.getResponseOpcode();
    }
}
