// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

/** Lightness and temperature: present pair, then target pair while a transition runs. */
public class CtlStatusMessage extends StatusMessage {
    private int presentLightness;
    private int presentTemperature;
    private int targetLightness;
    private int targetTemperature;
    private boolean complete;

    @Override
    public void parse(byte[] params) {
        presentLightness = u16(params, 0);
        presentTemperature = u16(params, 2);
        complete = params.length >= 9;
        if (complete) {
            targetLightness = u16(params, 4);
            targetTemperature = u16(params, 6);
        }
    }

    public int getPresentLightness() {
        return presentLightness;
    }

    public int getPresentTemperature() {
        return presentTemperature;
    }

    public int getTargetLightness() {
        return targetLightness;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public boolean isComplete() {
        return complete;
    }

    @Override
    public String toString() {
        return "CtlStatusMessage{lightness=" + presentLightness + ", temperature=" + presentTemperature
                + (complete ? ", target=" + targetLightness + "/" + targetTemperature : "") + "}";
    }
}
