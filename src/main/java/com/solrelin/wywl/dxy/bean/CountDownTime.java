/*
 * Holds a code, a message, a total, a unixtsms value and a single CountdownTimeItem in data rather
 * than a list, each with a plain getter and setter.
 */
package com.solrelin.wywl.dxy.bean;

public class CountDownTime {

    private int code;
    /**
     * Null until setData runs, so callers must check it before reading the item's fields.
     */
    private CountdownTimeItem data;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public CountdownTimeItem getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CountdownTimeItem data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }
}
