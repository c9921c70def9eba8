/*
 * Vendor set message that serialises a SwitchScene into a fixed ten-byte payload. ack keeps its
 * initial true value here, so getOpcode gives the acknowledged set opcode and VD_MESH_STATUS is
 * the expected reply.
 */
package com.solrelin.wywl.dxy.mesh.sensor;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchScene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PsVendorMessageSet extends MeshMessage {
    private SwitchScene switchScene;

    public PsVendorMessageSet() {
    }

    private int tid = 0;
    private boolean ack = true;

    /**
     * Keeps a reference to the scene, so changes made before sending show up in getParams.
     * attrType must hold at least two bytes.
     */
    public static PsVendorMessageSet createInstance(SwitchScene switchScene) {
        PsVendorMessageSet presenter = new PsVendorMessageSet();
        presenter.switchScene = switchScene;
        presenter.tid = 0;
        return presenter;
    }


    @Override
    public int getOpcode() {
        return (ack ? Opcode.VD_MESH_DATA_SET_ACK : Opcode.VD_MESH_DATA_SET_NON_ACK).value;
    }

    @Override
    public byte[] getParams() {
        // The order is tid, attrType[0], attrType[1], switchID, switchStyle, switchNum, funStyle,
        // dstAddress low then high byte, and sceneID. Int fields are cut to one byte.
        ByteBuffer bb = ByteBuffer.allocate(10)
                .order(ByteOrder.LITTLE_ENDIAN);
        bb.put((byte) tid);
        bb.put(switchScene.attrType[0]);
        bb.put(switchScene.attrType[1]);
        bb.put((byte) switchScene.switchID);
        bb.put(switchScene.switchStyle);
        bb.put((byte) switchScene.switchNum);
        bb.put(switchScene.funStyle);
        // dstAddress 0x1234 is sent as 34 then 12; only its low 16 bits are kept.
        bb.put((byte) ((byte) switchScene.dstAddress & 0xFF));
        bb.put((byte) ((byte) (switchScene.dstAddress >> 8) & 0xff));

        bb.put((byte) switchScene.sceneID);


        return bb.array();
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.VD_MESH_STATUS.value : super.getResponseOpcode();
    }
}
