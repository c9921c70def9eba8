package com.solrelin.wywl.dxy.module.adddevice.bleutils;

/**
 * Turns the bytes a Bluetooth characteristic sends into the hex text the add-device screens match
 * ("aaaa0600...").
 */
public class ConvertUtils {

    private static final ConvertUtils INSTANCE = new ConvertUtils();

    public static ConvertUtils getInstance() {
        return INSTANCE;
    }

    /** Two lower-case hex digits per byte, no separators; an empty string for null or no bytes. */
    public String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xFF));
            }
        }
        return builder.toString();
    }
}
