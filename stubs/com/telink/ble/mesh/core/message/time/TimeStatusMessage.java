// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.time;

import com.telink.ble.mesh.core.message.StatusMessage;

/** A node's clock: TAI seconds and zone offset. */
public class TimeStatusMessage extends StatusMessage {
    private long taiSeconds;
    private int zoneOffset;

    @Override
    public void parse(byte[] params) {
        taiSeconds = 0;
        for (int i = 0; i < 5 && i < params.length; i++) {
            taiSeconds |= (long) (params[i] & 0xFF) << (8 * i);
        }
        if (params.length >= 10) {
            zoneOffset = params[9] & 0xFF;
        }
    }
}
