/*
 * Reads a device's reply. A 5-byte reply keeps its byte at index 3 as the result, while replies of
 * any other length are only logged as hex.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import com.telink.ble.mesh.util.Arrays;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class G3ResultBleMessage {
    private byte head = (byte)0xAA;

    private byte cmd = 0x10;

    private byte result;

    private int len = 0;

    private byte check;

    public void parserData(byte[] buff) {
        if (buff.length == 5) {
            LogUtils.e("解析出来的数据：" + Arrays.bytesToHexString(buff));

            result = buff[3];
        } else {
            LogUtils.e("其他分包回复数据：" + Arrays.bytesToHexString(buff));
        }
    }
}
