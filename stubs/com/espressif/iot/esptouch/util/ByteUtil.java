// Stand-in for the EspTouch Wi-Fi provisioning library (com.espressif.iot.esptouch): only devices a run puts in reach answer; written from the app's calls.
package com.espressif.iot.esptouch.util;

import java.nio.charset.StandardCharsets;

/** Text to bytes. */
public class ByteUtil {

    /** UTF-8 bytes of the text; null for null. */
    public static byte[] getBytesByString(String string) {
        return string == null ? null : string.getBytes(StandardCharsets.UTF_8);
    }
}
