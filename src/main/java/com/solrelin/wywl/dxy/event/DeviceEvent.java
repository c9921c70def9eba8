/*
 * Telink mesh Event keyed by a String type, such as REFRESH_DEVICE. describeContents returns 0,
 * and writeToParcel adds nothing to the parcel.
 */
package com.solrelin.wywl.dxy.event;

import android.os.Parcel;

import com.telink.ble.mesh.foundation.Event;

public class DeviceEvent extends Event<String> {

    public static final String REFRESH_DEVICE = "com.wywl.REFRESH_DEVICE";

    public DeviceEvent(Object sender, String type) {
        super(sender, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
