/*
 * Packs a CurtainScene into a vendor mesh read request. A factory sets the scene, and getSimple
 * also sets the destination, app key index and response limit. The base MeshMessage then takes the
 * packet from getOpcode and getParams, and the reply opcode from getResponseOpcode.
 */
package com.solrelin.wywl.dxy.mesh.curtain;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CurtainVendorMessageGet  extends MeshMessage {

    private int tid = 0;

    private boolean ack = true;

    private CurtainScene autoScene;

    /**
     * Only the scene and tid are set here; destination, app key index and response limit are not
     * touched by this factory.
     */
    public static CurtainVendorMessageGet createInstance(CurtainScene autoScene) {
        CurtainVendorMessageGet s = new CurtainVendorMessageGet();
        s.autoScene = autoScene;
        s.tid = 0x00;
        return s;
    }

    /**
     * retryCount is passed to setResponseMax, and ack decides which reply opcode getResponseOpcode
     * reports.
     */
    public static CurtainVendorMessageGet getSimple(int destination, int appKeyIndex, CurtainScene autoScene,
                                                    boolean ack, int retryCount) {

        CurtainVendorMessageGet message = new CurtainVendorMessageGet();

        message.ack = ack;
        message.setDestinationAddress(destination);
        message.setAppKeyIndex(appKeyIndex);
        message.autoScene = autoScene;
        message.setResponseMax(retryCount);
        return message;
    }
    @Override
    public int getOpcode() {
         // The opcode is the acknowledged get whatever ack holds; ack only changes the expected
         // reply.
         return Opcode.VD_MESH_DATA_GET_ACK.value;
    }

    @Override
    public byte[] getParams() {
        byte[] onlineStatus = autoScene.funParams;
        int stateLen = onlineStatus != null ? onlineStatus.length : 0;
        // Layout is tid, attrType[0], attrType[1], fun, then funParams, e.g. three funParams bytes
        // give a 7-byte array and null funParams gives 4; byte order has no effect since only
        // single bytes are written.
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
        // Without ack it defers to the base class's reply opcode.
        if (this.ack) {
            return Opcode.VD_MESH_STATUS.value;
        } else {
            return super.getResponseOpcode();
        }
    }
}
