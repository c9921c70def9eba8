package com.solrelin.wywl.dxy.mesh.switchpanel;

import java.io.Serializable;

/**
 * One key (on/off element) of a switch panel: its element address and its last known on/off
 * state (-1 unknown, 0 off, 1 on).
 */
public class SwitchPanelDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    private int address;
    private int onOffStatus = -1;

    public SwitchPanelDevice(int address) {
        this.address = address;
    }

    public int getAddress() {
        return address;
    }

    public int getOnOffStatus() {
        return onOffStatus;
    }

    public void setOnOffStatus(int onOffStatus) {
        this.onOffStatus = onOffStatus;
    }
}
