// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.access;

/** Which link key binding runs over. */
public enum BindingBearer {
    /** only over the direct GATT connection to the device being bound */
    GattOnly
}
