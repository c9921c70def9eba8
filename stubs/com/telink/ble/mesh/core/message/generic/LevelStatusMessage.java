// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

/** Level state (signed 16 bit): present, then target while a transition runs. */
public class LevelStatusMessage extends StatusMessage {
    private int presentLevel;
    private int targetLevel;
    private boolean complete;

    @Override
    public void parse(byte[] params) {
        presentLevel = (short) u16(params, 0);
        complete = params.length >= 5;
        if (complete) {
            targetLevel = (short) u16(params, 2);
        }
    }

    public int getPresentLevel() {
        return presentLevel;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public boolean isComplete() {
        return complete;
    }
}
