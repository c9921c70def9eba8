// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.entity;

import android.bluetooth.BluetoothDevice;

/**
 * A device to provision, with what the app notes about it while listing and adding it (pid,
 * cid, state, electric, rssi, check).
 */
public class ProvisioningDevice {
    private final BluetoothDevice bluetoothDevice;
    private final byte[] deviceUUID;
    private int unicastAddress;
    private byte[] deviceKey;
    private byte[] authValue;
    private boolean autoUseNoOOB;
    private final DeviceCapability deviceCapability = new DeviceCapability();

    public String pid;
    public String cid;
    public int state;
    public int electric;
    public int rssi;
    public boolean check;

    public ProvisioningDevice(BluetoothDevice bluetoothDevice, byte[] deviceUUID) {
        this.bluetoothDevice = bluetoothDevice;
        this.deviceUUID = deviceUUID;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public byte[] getDeviceUUID() {
        return deviceUUID;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(int unicastAddress) {
        this.unicastAddress = unicastAddress;
    }

    /** The device key agreed while provisioning; null until then. */
    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setAuthValue(byte[] authValue) {
        this.authValue = authValue;
    }

    public void setAutoUseNoOOB(boolean autoUseNoOOB) {
        this.autoUseNoOOB = autoUseNoOOB;
    }

    public DeviceCapability getDeviceCapability() {
        return deviceCapability;
    }
}
