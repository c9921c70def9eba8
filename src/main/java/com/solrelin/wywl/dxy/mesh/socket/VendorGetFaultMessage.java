/*
 * Acknowledged vendor get request with a fixed six-byte payload that expects VD_MESH_STATUS back.
 * It differs from VendorGetFlagMessage only at bytes 3 and 4.
 */
package com.solrelin.wywl.dxy.mesh.socket;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;

public class VendorGetFaultMessage extends MeshMessage {


    public static VendorGetFaultMessage createInstance(int dis) {
        VendorGetFaultMessage presenter = new VendorGetFaultMessage();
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

        // Fixed frame; createInstance only sets the inherited fields e and h.
        return new byte[]{0x00, 0x02, 0x04, 0x06, 0x40, 0x00};
    }

    @Override
    public int getResponseOpcode() {
        return Opcode.VD_MESH_STATUS.value;
    }
}
