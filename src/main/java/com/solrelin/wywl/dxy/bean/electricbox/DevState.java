/*
 * Holds two ints, connected and state, both 0 until set; unlike the device entries elsewhere,
 * state here is numeric.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

public class DevState {
    private int connected;
    private int state;

    public int getConnected() {
        return connected;
    }

    public int getState() {
        return state;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setState(int state) {
        this.state = state;
    }
}
