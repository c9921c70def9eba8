/*
 * Same outer shape as AbilitiesData (int code, current and total, Object errorcode, String msg and
 * long unixtsms), but data holds a single DeviceDateBean instead of a list. No accessor does more
 * than store or return its field.
 */
package com.solrelin.wywl.dxy.bean;

public class AddInfraredData {


    private int code;
    private int current;
    private DeviceDateBean data;
    /**
     * Held as Object, so its runtime type depends on what was set and must be checked before use.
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

    public DeviceDateBean getData() {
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

    public void setData(DeviceDateBean data) {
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
