/*
 * Wraps a list of AbilitiesBean records with an int code, a message, an Object errorcode, the
 * counters current and total, and a long unixtsms. Every accessor only stores or returns its
 * field, so unset ints read 0 and data reads null.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class AbilitiesData {


    private int code;
    private int current;
    private List<AbilitiesBean> data;
    /**
     * Typed Object, so it can hold a number, a string or null; callers must check its runtime type
     * before using it.
     */
    private Object errorcode;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<AbilitiesBean> getData() {
        return data;
    }

    public Object getErrorcode() {
        return errorcode;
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

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(List<AbilitiesBean> data) {
        this.data = data;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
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
