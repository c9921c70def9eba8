/*
 * Acknowledged vendor set request built from a VendorScene, sent with TTL 10. The payload is tid,
 * the scene's attrType little-endian and its sceneParas.
 */
package com.solrelin.wywl.dxy.mesh.sensor;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SceneHumanModeSet extends MeshMessage {
    private VendorScene autoScene;


    public SceneHumanModeSet() {
    }

    private int tid = 0;
    private boolean ack = false;

    /**
     * Copies autoScene.mAddress into the inherited field h. ack becomes true here, which picks the
     * acknowledged opcode and VD_MESH_STATUS as the reply.
     */
    public static SceneHumanModeSet createInstance(VendorScene autoScene) {
        SceneHumanModeSet sceneHumanModePresenter = new SceneHumanModeSet();
        sceneHumanModePresenter.autoScene = autoScene;
        sceneHumanModePresenter.ack = true;
        sceneHumanModePresenter.h = autoScene.mAddress;

        sceneHumanModePresenter.setTidPosition(0);//tidPosition赋值，这样TID递增处理的时候就可以从这个地方开始递增
        // Sets the message TTL to 10.
        sceneHumanModePresenter.setTtl(10);
        return sceneHumanModePresenter;
    }


    @Override
    public int getOpcode() {
        return (ack ? Opcode.VD_MESH_DATA_SET_ACK : Opcode.VD_MESH_DATA_SET_NON_ACK).value;
    }

    @Override
    public byte[] getParams() {
        // setAramDetail(addr, 1, 300) gives attrType 0x701 and params 01 2C 01 00 00, so the
        // payload is 8 bytes: 00 01 07 01 2C 01 00 00.
        ByteBuffer bb = ByteBuffer.allocate(3 + autoScene.sceneParas.length)
                .order(ByteOrder.LITTLE_ENDIAN);
        bb.put((byte) tid);
        bb.putShort(autoScene.attrType);
        bb.put(autoScene.sceneParas);


        return bb.array();
    }


    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.VD_MESH_STATUS.value : super.getResponseOpcode();
    }
}
