/*
 * Packs a CurtainScene into a vendor mesh write, acknowledged or not. A factory sets the scene,
 * and getSimple also sets the destination, app key index and response limit. The base MeshMessage
 * then takes the packet from getOpcode and getParams, and the expected reply from
 * getResponseOpcode, so ack must be chosen before sending.
 */
package com.solrelin.wywl.dxy.mesh.curtain;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CurtainVendorMessageSet extends MeshMessage {

    private int tid = 0x00;

    private boolean ack = true;

    private CurtainScene autoScene;

    public static CurtainVendorMessageSet createInstance(CurtainScene autoScene) {
        CurtainVendorMessageSet s = new CurtainVendorMessageSet();
        s.autoScene = autoScene;
        // tid stays 0 and is always written as the first parameter byte.
        s.tid = 0x00;
        return s;
    }

    /**
     * @param ack         need ack or not
     */
    public static CurtainVendorMessageSet getSimple(int destination, int appKeyIndex, CurtainScene autoScene,
                                                    boolean ack, int retryCount) {

        CurtainVendorMessageSet message = new CurtainVendorMessageSet();

        message.ack = ack;
        message.setDestinationAddress(destination);
        message.setAppKeyIndex(appKeyIndex);
        message.autoScene = autoScene;
        message.setResponseMax(retryCount);
        return message;
    }

    @Override
    public int getOpcode() {
        // Unlike the get message, ack here picks between the acknowledged and unacknowledged set
        // opcodes.
        return (ack ? Opcode.VD_MESH_DATA_SET_ACK : Opcode.VD_MESH_DATA_SET_NON_ACK).value;
    }

    @Override
    public byte[] getParams() {
        byte[] onlineStatus = autoScene.funParams;
        int stateLen = onlineStatus != null ? onlineStatus.length : 0;
        // Four header bytes (tid, two attrType bytes, fun) plus funParams, e.g. two funParams
        // bytes give 6; a null funParams gives just the header.
        ByteBuffer paramBuffer = ByteBuffer.allocate(4 + stateLen).order(ByteOrder.LITTLE_ENDIAN);
        paramBuffer.put((byte) tid);
        paramBuffer.put(autoScene.attrType[0]);
        paramBuffer.put(autoScene.attrType[1]);
        paramBuffer.put(autoScene.fun);
        if (onlineStatus != null) {
            paramBuffer.put(onlineStatus);
        }
        return paramBuffer.array();
    }

    @Override
    public int getResponseOpcode() {
        // An acknowledged set waits for VD_MESH_STATUS; otherwise the base class decides the reply
        // opcode.
        if (this.ack) {
            return Opcode.VD_MESH_STATUS.value;
        } else {
            return super.getResponseOpcode();
        }
    }
}
