// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

/** On/off state: present, then target and remaining time while a transition runs. */
public class OnOffStatusMessage extends StatusMessage {
    private byte presentOnOff;
    private byte targetOnOff;
    private boolean complete;

    @Override
    public void parse(byte[] params) {
        presentOnOff = params[0];
        complete = params.length >= 3;
        if (complete) {
            targetOnOff = params[1];
        }
    }

    public byte getPresentOnOff() {
        return presentOnOff;
    }

    public byte getTargetOnOff() {
        return targetOnOff;
    }

    public boolean isComplete() {
        return complete;
    }
}
