/*
 * Same outer shape as AbilitiesData (int code, current and total, Object errorcode, String msg and
 * long unixtsms), but data is a plain List of Strings rather than beans.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class AllDevicesStateBean {

    private int code;
    private int current;
    private Object errorcode;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * Declared after the other fields; the list is stored as given and stays null until setData is
     * called.
     */
    private List<String> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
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

    public List<String> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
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

    public void setData(List<String> data) {
        this.data = data;
    }
}
