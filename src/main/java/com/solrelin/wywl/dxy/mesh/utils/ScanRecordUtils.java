package com.solrelin.wywl.dxy.mesh.utils;

/**
 * Reads the company's product data from a mesh device's advertisement (scan record). The record
 * is a run of AD structures (length, type, data); the product data is the manufacturer-specific
 * one (type 0xFF): company id (2 bytes), product id (2 bytes), then the rated current in amperes
 * (1 byte), the order the app prints them in ("5759", "0401", 16).
 */
public class ScanRecordUtils {
    private static final int TYPE_MANUFACTURER_DATA = 0xFF;

    /** The product id (2 bytes); empty when the record carries no product data. */
    public static byte[] getPic(byte[] scanRecord) {
        return part(scanRecord, 2, 2);
    }

    /** The company id (2 bytes); empty when the record carries no product data. */
    public static byte[] getCid(byte[] scanRecord) {
        return part(scanRecord, 0, 2);
    }

    /** The rated current in amperes; 0 when the record does not carry it. */
    public static int getElectric(byte[] scanRecord) {
        byte[] electric = part(scanRecord, 4, 1);
        return electric.length == 0 ? 0 : electric[0] & 0xFF;
    }

    private static byte[] part(byte[] scanRecord, int offset, int length) {
        byte[] data = manufacturerData(scanRecord);
        if (data == null || data.length < offset + length) {
            return new byte[0];
        }
        byte[] part = new byte[length];
        System.arraycopy(data, offset, part, 0, length);
        return part;
    }

    /** The data of the first manufacturer-specific AD structure, or null. */
    private static byte[] manufacturerData(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            if (len == 0 || i + len >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            if (type == TYPE_MANUFACTURER_DATA) {
                byte[] data = new byte[len - 1];
                System.arraycopy(scanRecord, i + 2, data, 0, len - 1);
                return data;
            }
            i += len + 1;
        }
        return null;
    }
}
