package com.solrelin.wywl.dxy.utils;

/**
 * Base64 encoding of bytes to one line of text, with no line breaks.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
