// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

/** Lightness, hue and saturation. */
public class HslStatusMessage extends StatusMessage {
    private int lightness;
    private int hue;
    private int saturation;

    @Override
    public void parse(byte[] params) {
        lightness = u16(params, 0);
        hue = u16(params, 2);
        saturation = u16(params, 4);
    }

    public int getLightness() {
        return lightness;
    }

    public int getHue() {
        return hue;
    }

    public int getSaturation() {
        return saturation;
    }
}
