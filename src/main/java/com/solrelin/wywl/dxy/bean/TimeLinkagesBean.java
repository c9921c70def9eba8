package com.solrelin.wywl.dxy.bean;

/**
 * Schedule entry whose days, time and expiry are held as Strings, so their format is not checked
 * here. execEnabled and execPeriod are plain ints and read 0 when unset.
 */
public class TimeLinkagesBean {

    private String execDays;
    private int execEnabled;
    private int execPeriod;
    private String execTime;
    private String expiredTime;
    private int id;
    private int index;

    public String getExecDays() {
        return execDays;
    }

    public int getExecEnabled() {
        return execEnabled;
    }

    public int getExecPeriod() {
        return execPeriod;
    }

    public String getExecTime() {
        return execTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setExecDays(String execDays) {
        this.execDays = execDays;
    }

    public void setExecEnabled(int execEnabled) {
        this.execEnabled = execEnabled;
    }

    public void setExecPeriod(int execPeriod) {
        this.execPeriod = execPeriod;
    }

    public void setExecTime(String execTime) {
        this.execTime = execTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
