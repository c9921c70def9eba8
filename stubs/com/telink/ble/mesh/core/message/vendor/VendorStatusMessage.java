// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.vendor;

import com.telink.ble.mesh.core.message.StatusMessage;

/**
 * The vendor status a node sends back to the app's vendor messages. Its parameters start with the
 * transaction id and the two attribute-type bytes; the answer code (back code) follows them.
 */
public class VendorStatusMessage extends StatusMessage {
    /** the node already holds the id sent */
    public static final byte[] idExistCode = {0x01};
    /** the node took the setting */
    public static final byte[] successCode = {0x00};

    private byte[] params;
    private byte[] backCode;

    @Override
    public void parse(byte[] params) {
        this.params = params;
        if (params != null && params.length > 3) {
            backCode = new byte[params.length - 3];
            System.arraycopy(params, 3, backCode, 0, backCode.length);
        } else {
            backCode = null;
        }
    }

    /** The answer code after tid and attribute type; null when the reply has none. */
    public byte[] getBackCode() {
        return backCode;
    }
}
