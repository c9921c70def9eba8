// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.StatusMessage;

/** A node's answer to a reset: no parameters. */
public class NodeResetStatusMessage extends StatusMessage {
    @Override
    public void parse(byte[] params) {
    }
}
