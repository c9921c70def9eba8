package com.solrelin.wywl.dxy.module.alarmdevice;

import com.google.gson.JsonObject;

import standin.server.Store;

/**
 * What the alarm device and security centre tests share on top of HomeDeviceFlow (which puts devices
 * into the home and opens them): a warning a device of the home 我的家 raised.
 */
public final class DeviceWarnings {

    private DeviceWarnings() {
    }

    /** A pending alarm the device raised; returns its row. */
    public static JsonObject warn(Store store, JsonObject device, String type, String notice) {
        JsonObject warn = new JsonObject();
        warn.add("homeId", device.get("homeId"));
        warn.add("devno", device.get("devNo"));
        warn.add("devname", device.get("devName"));
        warn.add("roomname", device.get("roomName"));
        warn.addProperty("kind", "alarm");
        warn.addProperty("warnTp", type);
        warn.addProperty("noticeContent", notice);
        warn.addProperty("time", "2026-01-02 08:30:00");
        warn.addProperty("opStatus", 0);
        warn.addProperty("taskid", 0);
        return store.insert("warns", warn);
    }
}
