package com.solrelin.wywl.dxy.mesh.socket;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

/**
 * Same as VendorGetFaultMessage except payload bytes 3 and 4 (0x0c 0x10: the device's data); the
 * reply comes as VD_MESH_STATUS with the signature 02 04 0c 10 00.
 */
public class VendorGetStateMessage extends MeshMessage {


    public static VendorGetStateMessage createInstance(int dis) {
        VendorGetStateMessage presenter = new VendorGetStateMessage();
        presenter.e = 0;
        presenter.h = dis;
        return presenter;
    }

    @Override
    public int getOpcode() {
        return Opcode.VD_MESH_DATA_GET_ACK.value;
    }

    @Override
    public byte[] getParams() {

        return new byte[]{0x00, 0x02, 0x04, 0x0c, 0x10, 0x00};
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.VD_MESH_STATUS.value;
    }
}
