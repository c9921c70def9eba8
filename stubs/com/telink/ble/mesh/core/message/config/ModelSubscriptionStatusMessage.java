// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.StatusMessage;

/** Reply to a subscription change: status byte first. */
public class ModelSubscriptionStatusMessage extends StatusMessage {
    private int status;

    @Override
    public void parse(byte[] params) {
        status = u8(params, 0);
    }

    public int getStatus() {
        return status;
    }
}
