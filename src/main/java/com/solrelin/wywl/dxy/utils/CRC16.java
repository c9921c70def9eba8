package com.solrelin.wywl.dxy.utils;

import java.util.Locale;

/**
 * CRC-16 of the socket frames (the Modbus CRC: polynomial 0xA001 reflected, start 0xFFFF).
 */
public class CRC16 {

    /**
     * The CRC of the bytes as four hex digits, low byte first, the order the frame carries it:
     * AA 06 0F gives "1244".
     */
    public static String getCRC3(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return String.format(Locale.US, "%02X%02X", crc & 0xFF, (crc >> 8) & 0xFF);
    }
}
