// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core;

import java.nio.ByteOrder;

/** Scan-record and number helpers. */
public final class MeshUtils {
    /** Mesh provisioning service (unprovisioned devices) and mesh proxy service, 16-bit UUIDs. */
    private static final int UUID_PROVISION_SERVICE = 0x1827;
    private static final int UUID_PROXY_SERVICE = 0x1828;
    /** Unix seconds at 2000-01-01T00:00:00 UTC, and TAI-UTC now (37 s). */
    private static final long UNIX_2000 = 946684800L;
    private static final int TAI_UTC_OFFSET = 37;

    private MeshUtils() {
    }

    /**
     * The service data that follows the mesh service UUID in an advertisement: the provisioning
     * service when unprovisioned is true, the proxy service otherwise. Null when absent.
     */
    public static byte[] getMeshServiceData(byte[] scanRecord, boolean unprovisioned) {
        if (scanRecord == null) return null;
        int want = unprovisioned ? UUID_PROVISION_SERVICE : UUID_PROXY_SERVICE;
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            if (len == 0 || i + len >= scanRecord.length) break;
            int type = scanRecord[i + 1] & 0xFF;
            if (type == 0x16 && len >= 3) {
                int uuid = (scanRecord[i + 2] & 0xFF) | ((scanRecord[i + 3] & 0xFF) << 8);
                if (uuid == want) {
                    byte[] data = new byte[len - 3];
                    System.arraycopy(scanRecord, i + 4, data, 0, data.length);
                    return data;
                }
            }
            i += len + 1;
        }
        return null;
    }

    /** Up to four bytes read as an unsigned number in the given order. */
    public static int bytes2Integer(byte[] bytes, ByteOrder order) {
        int r = 0;
        int n = Math.min(bytes.length, 4);
        for (int i = 0; i < n; i++) {
            int b = bytes[order == ByteOrder.LITTLE_ENDIAN ? i : bytes.length - 1 - i] & 0xFF;
            r |= b << (8 * i);
        }
        return r;
    }

    /** Seconds since 2000-01-01T00:00:00 TAI, the mesh time base. */
    public static long getTaiTime() {
        return System.currentTimeMillis() / 1000 - UNIX_2000 + TAI_UTC_OFFSET;
    }
}
