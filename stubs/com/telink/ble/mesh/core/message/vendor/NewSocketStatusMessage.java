// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.vendor;

import com.telink.ble.mesh.core.message.StatusMessage;

/** The framed status a socket node sends (the app reads its raw parameters). */
public class NewSocketStatusMessage extends StatusMessage {
    private byte[] params;

    @Override
    public void parse(byte[] params) {
        this.params = params;
    }
}
