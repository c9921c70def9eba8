package com.solrelin.wywl.dxy.utils;

/**
 * Hex text to bytes.
 */
public class HexStringUtils {

    /** "12AB" gives {0x12, 0xAB}; two digits a byte, either case; an odd last digit is dropped. */
    public static byte[] hexString2ByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
