// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation.parameter;

/** The node to update (by its mesh address) and the firmware image to send it. */
public class GattOtaParameters {
    private final int meshAddress;
    private final byte[] firmware;

    public GattOtaParameters(int meshAddress, byte[] firmware) {
        this.meshAddress = meshAddress;
        this.firmware = firmware;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public byte[] getFirmware() {
        return firmware;
    }
}
