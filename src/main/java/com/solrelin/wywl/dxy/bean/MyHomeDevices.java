/*
 * Holds a list of DeviceDateBean entries under data, beside the reply's code and msg. data stays
 * null until it is set or read in, so check it before iterating.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class MyHomeDevices {
    private int code;
    private String msg;
    private List<DeviceDateBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DeviceDateBean> getData() {
        return data;
    }

    public void setData(List<DeviceDateBean> data) {
        this.data = data;
    }
}
