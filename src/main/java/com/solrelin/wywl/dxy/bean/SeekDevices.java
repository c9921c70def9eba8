/*
 * Wraps a device list reply: code, msg and total travel with a list of DeviceDateBean items, and
 * each method only reads or replaces one field, with the list reference stored as passed.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SeekDevices {

    private int code;
    private String msg;
    private int total;
    private List<DeviceDateBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DeviceDateBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DeviceDateBean> data) {
        this.data = data;
    }

}
