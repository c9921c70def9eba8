// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

/** Lightness state: present, then target while a transition runs. */
public class LightnessStatusMessage extends StatusMessage {
    private int presentLightness;
    private int targetLightness;
    private boolean complete;

    @Override
    public void parse(byte[] params) {
        presentLightness = u16(params, 0);
        complete = params.length >= 5;
        if (complete) {
            targetLightness = u16(params, 2);
        }
    }

    public int getPresentLightness() {
        return presentLightness;
    }

    public int getTargetLightness() {
        return targetLightness;
    }

    public boolean isComplete() {
        return complete;
    }
}
