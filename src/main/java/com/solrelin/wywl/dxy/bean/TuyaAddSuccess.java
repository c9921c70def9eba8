package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class TuyaAddSuccess {

    private int code;
    private String msg;
    private long unixtsms;
    private int total;
    private int current;
    /**
     * The elements are AddDeviceSuccess.DataBean, shared with that class, so any change to its
     * fields also changes what this list holds.
     */
    private List<AddDeviceSuccess.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public List<AddDeviceSuccess.DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(List<AddDeviceSuccess.DataBean> data) {
        this.data = data;
    }
}
