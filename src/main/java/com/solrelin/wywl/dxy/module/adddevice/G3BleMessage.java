/*
 * Builds the BLE frames that carry an SSID and password to a device. setSsidAndPwd encodes the two
 * strings as tagged fields and wraps them in a frame with header, command, length and checksum.
 * The result is stored in g3Messages, as one message if the frame fits in 20 bytes and otherwise
 * as the packets from G3SubcontractMessage.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import com.solrelin.wywl.dxy.utils.CommonUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class G3BleMessage {
    private byte head = (byte)0xAA;

    private byte cmd = 0x10;

    private byte[] data;

    private int len = 0;

    private byte check;

    private List<G3Message> g3Messages = new ArrayList<>();

    private byte[] setData(byte[] ssid, byte[] pwd) {
        //SSID/PWD数据
        ByteBuffer byteBuffer = ByteBuffer.allocate(ssid.length + pwd.length + 1 + 1 + 1 + 1);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)0x01);//标志位
        byteBuffer.put((byte)ssid.length);
        byteBuffer.put(ssid);
        byteBuffer.put((byte)0x02);
        byteBuffer.put((byte)pwd.length);
        byteBuffer.put(pwd);

        return byteBuffer.array();
    }

    public List<G3Message> getG3Messages() {
        return g3Messages;
    }
    public void getParams() {
        // Clearing first means each call replaces the previous frames.
        g3Messages.clear();

        // The four extra bytes are head, cmd, a length byte counting the whole frame, and the
        // checksum written last; 10 data bytes give a 14-byte frame, which fits in one message.
        ByteBuffer byteBuffer = ByteBuffer.allocate(data.length + 4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(head);
        byteBuffer.put(cmd);
        byteBuffer.put((byte)(data.length + 4));
        byteBuffer.put(data);

        byte[] src = byteBuffer.array();
        src[src.length-1] = CommonUtil.sumCheck(src,src.length-1);

        // Frames longer than 20 bytes are split into packets.
        if (src.length>20) {
            G3SubcontractMessage g3Subcontract = new G3SubcontractMessage();
            g3Subcontract.subMessages(src, g3Messages);
        } else {
            G3Message g3Message = new G3Message();
            g3Message.setBleData(src);
            g3Messages.add(g3Message);
        }
    }

    public void setSsidAndPwd(String ssid, String pwd) {
        data = setData(ssid.getBytes(), pwd.getBytes());

        getParams();
    }
}
