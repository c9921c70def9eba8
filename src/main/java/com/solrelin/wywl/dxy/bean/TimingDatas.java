package com.solrelin.wywl.dxy.bean;

import java.util.List;

/**
 * Response wrapper without the current or errorcode fields the other wrappers carry. data is null
 * when not set, so check it before iterating.
 */
public class TimingDatas {

    private int code;
    private String msg;
    private long unixtsms;
    private int total;
    private List<ItemsBeanTimes> data;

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

    public List<ItemsBeanTimes> getData() {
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

    public void setData(List<ItemsBeanTimes> data) {
        this.data = data;
    }
}
