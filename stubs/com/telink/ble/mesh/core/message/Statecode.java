// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message;

/** Status codes of configuration replies, with a readable text. */
public enum Statecode {
    SUCCESS(0x00, "success"),
    INVALID_ADDRESS(0x01, "invalid address"),
    INVALID_MODEL(0x02, "invalid model"),
    INVALID_APPKEY_INDEX(0x03, "invalid app key index"),
    INVALID_NETKEY_INDEX(0x04, "invalid net key index"),
    INSUFFICIENT_RESOURCES(0x05, "insufficient resources"),
    KEY_INDEX_ALREADY_STORED(0x06, "key index already stored"),
    INVALID_PUBLISH_PARAMETERS(0x07, "invalid publish parameters"),
    NOT_A_SUBSCRIBE_MODEL(0x08, "not a subscribe model"),
    STORAGE_FAILURE(0x09, "storage failure"),
    FEATURE_NOT_SUPPORTED(0x0A, "feature not supported"),
    CANNOT_UPDATE(0x0B, "cannot update"),
    CANNOT_REMOVE(0x0C, "cannot remove"),
    CANNOT_BIND(0x0D, "cannot bind"),
    TEMPORARILY_UNABLE(0x0E, "temporarily unable to change state"),
    CANNOT_SET(0x0F, "cannot set"),
    UNSPECIFIED_ERROR(0x10, "unspecified error"),
    INVALID_BINDING(0x11, "invalid binding");

    public final int code;
    public final String info;

    Statecode(int code, String info) {
        this.code = code;
        this.info = info;
    }

    /** The state with this code, or null for an unknown code. */
    public static Statecode valueOf(int code) {
        for (Statecode s : values()) {
            if (s.code == code) return s;
        }
        return null;
    }
}
