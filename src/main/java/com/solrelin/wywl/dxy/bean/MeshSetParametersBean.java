package com.solrelin.wywl.dxy.bean;

/**
 * One parameter written to a device through set-parameters: its sid, the new value and whether
 * it is switched on. A list of these is the request body; the device's reply echoes the same
 * names (DeviceSetParametersBean.ChangedBean).
 */
public class MeshSetParametersBean {

    private int sid;
    private int value;
    private boolean enabled;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
