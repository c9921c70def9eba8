// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.config;

/** Status of a configuration reply. */
public enum ConfigStatus {
    SUCCESS(0x00);

    public final int code;

    ConfigStatus(int code) {
        this.code = code;
    }
}
