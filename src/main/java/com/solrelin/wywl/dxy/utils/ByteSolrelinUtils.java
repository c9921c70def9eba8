package com.solrelin.wywl.dxy.utils;

/**
 * Byte helpers for the socket's frames, which carry numbers low byte first.
 */
public class ByteSolrelinUtils {

    /** Two bytes, low byte first, as an unsigned number: (0x34, 0x12) gives 0x1234. */
    public static int convertTwoBytesToUnInt2(byte low, byte high) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Four bytes, high byte first, as an int. */
    public static int bytes2Int(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    /** An int as four bytes, high byte first. */
    public static byte[] int2Bytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** One byte as two upper-case hex digits: 0x8D gives "8D". */
    public static String bytes2HexString(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** Bytes as upper-case hex with no separators: {0x8D, 0x01} gives "8D01". */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
