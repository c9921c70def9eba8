/*
 * Holds a set of int readings (onOff, verYear, verMon, verDay, electric, voltage, power,
 * powerrate, temp), plus a command byte, a result value, an id array and a list of status entries.
 * The alarmData and faultData fields hold further instances of this same class, so one bean can
 * nest others. The class only stores and returns values and does not implement Serializable.
 */
package com.solrelin.wywl.dxy.bean;

import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage;

import java.util.List;

public class NewSocketBean {
    private int onOff;
    private int verYear;
    private int verMon;
    private int verDay;
    private int electric;
    private int voltage;
    private int power;
    private int powerrate;
    private int temp;
    /**
     * alarmData and faultData use this same class, so they can carry the full set of readings.
     * Each is null until set, and nothing limits how deep such nesting goes.
     */
    private NewSocketBean alarmData;
    private NewSocketBean faultData;
    /**
     * getIds returns the array itself, so writing an element through the result changes this bean.
     */
    private int[] ids;
    /**
     * statusBeans is null until set, and the getter returns the list reference without copying it.
     */
    private List<NewSocketGetMessage.StatusBean> statusBeans;

    /**
     * cmd and result are set to 0 explicitly, which matches the default Java gives these fields
     * anyway.
     */
    private byte cmd = 0;
    private int result = 0;

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getVerYear() {
        return verYear;
    }

    public void setVerYear(int verYear) {
        this.verYear = verYear;
    }

    public int getVerMon() {
        return verMon;
    }

    public void setVerMon(int verMon) {
        this.verMon = verMon;
    }

    public int getVerDay() {
        return verDay;
    }

    public void setVerDay(int verDay) {
        this.verDay = verDay;
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getPowerrate() {
        return powerrate;
    }

    public void setPowerrate(int powerrate) {
        this.powerrate = powerrate;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public NewSocketBean getAlarmData() {
        return alarmData;
    }

    public void setAlarmData(NewSocketBean alarmData) {
        this.alarmData = alarmData;
    }

    public NewSocketBean getFaultData() {
        return faultData;
    }

    public void setFaultData(NewSocketBean faultData) {
        this.faultData = faultData;
    }

    public int[] getIds() {
        return ids;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

    public List<NewSocketGetMessage.StatusBean> getStatusBeans() {
        return statusBeans;
    }

    public void setStatusBeans(List<NewSocketGetMessage.StatusBean> statusBeans) {
        this.statusBeans = statusBeans;
    }

}
