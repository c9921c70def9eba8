// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation.event;

import android.os.Parcel;

import com.telink.ble.mesh.foundation.Event;

/** How a firmware update of one node over its GATT connection goes: progress, success or failure. */
public class GattOtaEvent extends Event<String> {
    public static final String EVENT_TYPE_OTA_SUCCESS = "com.telink.ble.mesh.EVENT_TYPE_OTA_SUCCESS";
    public static final String EVENT_TYPE_OTA_FAIL = "com.telink.ble.mesh.EVENT_TYPE_OTA_FAIL";
    public static final String EVENT_TYPE_OTA_PROGRESS = "com.telink.ble.mesh.EVENT_TYPE_OTA_PROGRESS";

    private final int progress;
    private final String desc;

    public GattOtaEvent(Object sender, String type, int progress, String desc) {
        super(sender, type);
        this.progress = progress;
        this.desc = desc;
    }

    /** percent done, 0..100 */
    public int getProgress() {
        return progress;
    }

    public String getDesc() {
        return desc;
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
