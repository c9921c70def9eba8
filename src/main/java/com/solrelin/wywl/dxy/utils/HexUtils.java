package com.solrelin.wywl.dxy.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hex text as read from a Bluetooth characteristic.
 */
public class HexUtils {

    /**
     * Decodes hex text ("4757" gives "GW") into the UTF-8 string its bytes spell. Spaces are
     * ignored; a trailing odd digit and zero bytes (padding) are dropped.
     */
    public static String hexStr2Str(String hexStr) {
        if (hexStr == null) {
            return null;
        }
        String hex = hexStr.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        int n = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            byte b = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
            if (b != 0) {
                bytes[n++] = b;
            }
        }
        return new String(bytes, 0, n, StandardCharsets.UTF_8);
    }
}
