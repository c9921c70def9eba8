// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.util;

/** Byte-array helpers: hex text to bytes and back, compare, reverse. */
public final class Arrays {

    private Arrays() {
    }

    public static boolean equals(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static byte[] reverse(byte[] a) {
        if (a == null) return null;
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = a[a.length - 1 - i];
        }
        return r;
    }

    public static String bytesToHexString(byte[] a) {
        return bytesToHexString(a, "");
    }

    /** Upper-case hex pairs joined by separator; empty text for null. */
    public static String bytesToHexString(byte[] a, String separator) {
        if (a == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length; i++) {
            if (i > 0 && separator != null) sb.append(separator);
            sb.append(String.format("%02X", a[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Reads hex pairs, skipping spaces and colons; an odd last digit is dropped. Null for null text. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) return null;
        String s = hex.replace(" ", "").replace(":", "");
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return r;
    }
}
