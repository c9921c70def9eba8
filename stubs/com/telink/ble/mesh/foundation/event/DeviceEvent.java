// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation.event;

import android.os.Parcel;

import com.telink.ble.mesh.foundation.Event;

/** The outcome of one step with one device (D), with why it failed. */
public abstract class DeviceEvent<D> extends Event<String> {
    protected final D device;
    protected final String desc;

    public DeviceEvent(Object sender, String type, D device, String desc) {
        super(sender, type);
        this.device = device;
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
