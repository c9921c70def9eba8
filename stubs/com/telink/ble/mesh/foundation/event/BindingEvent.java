// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.entity.BindingDevice;

/** The outcome of binding the app key to one node, with why it failed. */
public class BindingEvent extends DeviceEvent<BindingDevice> {
    public static final String EVENT_TYPE_BIND_SUCCESS = "com.telink.ble.mesh.EVENT_TYPE_BIND_SUCCESS";
    public static final String EVENT_TYPE_BIND_FAIL = "com.telink.ble.mesh.EVENT_TYPE_BIND_FAIL";

    public BindingEvent(Object sender, String type, BindingDevice bindingDevice, String desc) {
        super(sender, type, bindingDevice, desc);
    }

    public BindingDevice getBindingDevice() {
        return device;
    }
}
