package com.solrelin.wywl.dxy.utils;

/**
 * Frame helpers of the Bluetooth gateway configuration messages.
 */
public class CommonUtil {

    /** The checksum byte of a frame: the low byte of the sum of its first length bytes. */
    public static byte sumCheck(byte[] src, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += src[i] & 0xFF;
        }
        return (byte) sum;
    }
}
