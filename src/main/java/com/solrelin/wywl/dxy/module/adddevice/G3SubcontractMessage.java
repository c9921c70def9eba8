/*
 * Splits a frame longer than 20 bytes into 20-byte packets. subMessages cuts the frame into
 * 14-byte chunks, and getParams wraps each chunk with its 1-based index, the packet count and a
 * checksum.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import com.solrelin.wywl.dxy.utils.CommonUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public class G3SubcontractMessage {
    private byte head = (byte)0xAA;

    private byte cmd = (byte) 0x96;

    private byte[] data;

    private int len = 20;

    private byte check;

    private int sn = 0;

    private int snNum = 0;

    public byte[] getParams(byte curSn, byte totalSn, byte[] data)  {
        // Five header bytes, up to 14 data bytes, and the checksum at index 19; a shorter last
        // chunk leaves zeros before the checksum.
        ByteBuffer byteBuffer = ByteBuffer.allocate(20);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) byteBuffer).clear();

        byteBuffer.put(head);
        byteBuffer.put(cmd);
        byteBuffer.put((byte)len);
        byteBuffer.put(curSn);
        byteBuffer.put(totalSn);
        byteBuffer.put(data);

        byte[] src = byteBuffer.array();
        src[19] = CommonUtil.sumCheck(src,src.length-1);
        return  src;
    }

    public void subMessages(byte[] buff, List<G3Message> g3Messages) {
        // The packet count rounds up: a 30-byte frame gives 2 remainder 2, so 3 packets carrying
        // bytes 0-13, 14-27 and 28-29.
        int totalSn = buff.length / 14;
        int remainder = buff.length % 14;
        if (remainder != 0) {
            totalSn++;
        }
        for(int i = 1; i <= totalSn; i++) {
            G3Message g3Message = new G3Message();
            int length = 14*i;
            // This is true only for the partial chunk past the last full one, whose end is cut to
            // the frame length; a 28-byte frame has no such chunk.
            if (buff.length / 14 - i + 1 == 0) {
                length = buff.length;
            }
            byte[] newByte = getParams((byte)i, (byte)totalSn, Arrays.copyOfRange(buff,(i-1)*14,length));
            g3Message.setBleData(newByte);
            g3Messages.add(g3Message);
        }
    }
}
