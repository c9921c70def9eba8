// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.entity;

/** What a device told about itself while being provisioned: its element count. */
public class DeviceCapability {
    public byte eleNum = 1;
}
