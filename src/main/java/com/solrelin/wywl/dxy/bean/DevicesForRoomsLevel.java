/*
 * Groups a list of DeviceDateBean devices under a title, with two boolean flags, isChecked and
 * isShow, that start as false.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DevicesForRoomsLevel  {
    private List<DeviceDateBean> devices;
    private String title;
    private boolean isChecked;
    private boolean isShow;

    public List<DeviceDateBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceDateBean> devices) {
        this.devices = devices;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * isChecked/setChecked and isIsChecked/setIsChecked are two accessor pairs over the one
     * isChecked field, so a write through either pair is seen by both getters.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
