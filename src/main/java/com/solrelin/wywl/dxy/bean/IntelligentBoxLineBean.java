/*
 * Describes one device entry with every status value, including connected, alarm, fault and state,
 * held as a String. Callers therefore compare text rather than booleans or numbers, and an absent
 * value stays null. Accessors read and write single fields without checks or conversion.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

public class IntelligentBoxLineBean {

    private String busId;
    private String alarm;
    private String connected;
    private String devName;
    private String devNo;
    private String fault;
    private String state;
    /**
     * Gson reads and writes this field under the capitalized key EnableRemoteControl; under Gson's
     * default naming, dropping the annotation would make it look for enableRemoteControl and leave
     * the field null.
     */
    @SerializedName("EnableRemoteControl")
    private String enableRemoteControl;
    private String type;

    public String getAlarm() {
        return alarm;
    }

    public String getBusId() {
        return busId;
    }

    public String getConnected() {
        return connected;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getEnableRemoteControl() {
        return enableRemoteControl;
    }

    public String getFault() {
        return fault;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setEnableRemoteControl(String enableRemoteControl) {
        this.enableRemoteControl = enableRemoteControl;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
