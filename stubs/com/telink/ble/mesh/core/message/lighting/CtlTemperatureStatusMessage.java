// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

/** Temperature and delta UV: present pair, then target pair while a transition runs. */
public class CtlTemperatureStatusMessage extends StatusMessage {
    private int presentTemperature;
    private int targetTemperature;
    private boolean complete;

    @Override
    public void parse(byte[] params) {
        presentTemperature = u16(params, 0);
        complete = params.length >= 9;
        if (complete) {
            targetTemperature = u16(params, 4);
        }
    }

    public int getPresentTemperature() {
        return presentTemperature;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public boolean isComplete() {
        return complete;
    }
}
