/*
 * Acknowledged vendor get request built from a VendorScene. The payload is tid, the scene's
 * attrType and its sceneParas, and the reply expected is VD_MESH_STATUS.
 */
package com.solrelin.wywl.dxy.mesh.sensor;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SceneHumanModeGet extends MeshMessage {
    private VendorScene autoScene;


    public SceneHumanModeGet() {
    }

    private int tid = 0;
    private boolean ack = false;

    /**
     * Copies autoScene.mAddress into the inherited field h. sceneParas must be set before
     * getParams runs, because its length sizes the buffer.
     */
    public static SceneHumanModeGet createInstance(VendorScene autoScene) {
        SceneHumanModeGet presenter = new SceneHumanModeGet();
        presenter.autoScene = autoScene;
        presenter.ack = true;
        presenter.h = autoScene.mAddress;
        presenter.tid = 0;


        return presenter;
    }


    @Override
    public int getOpcode() {
        return Opcode.VD_MESH_DATA_GET_ACK.value;
    }

    @Override
    public byte[] getParams() {
        // The size is 3 plus the parameters. getSensorStatus(addr, 5) gives attrType 0x702 and
        // params {05}, so the payload is 00 02 07 05.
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
