/*
 * Pairs an mqttconnect flag with a long time value. Both must be passed to the only constructor,
 * and both can be changed later through setters.
 */
package com.solrelin.wywl.dxy.bean;

public class CurrentState {

    private boolean mqttconnect;
    private long time;

    public CurrentState(boolean mqttconnect, long time) {
        this.mqttconnect = mqttconnect;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public boolean isMqttconnect() {
        return mqttconnect;
    }

    public void setMqttconnect(boolean mqttconnect) {
        this.mqttconnect = mqttconnect;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
