/*
 * Holds the usual status fields plus one SetPriceEle object, stored in the field named data.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

public class SetProceData {
    private int code;
    private int current;
    /**
     * Null until setSetPriceEle runs.
     */
    private SetPriceEle data;
    private String errorcode;
    private String msg;
    private int total;
    /**
     * unixtsms is a long and the other counters are ints, and all read 0 until set.
     */
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The accessors are named getSetPriceEle and setSetPriceEle although the field is data, so
     * bean-property tools see a property named setPriceEle, not data.
     */
    public SetPriceEle getSetPriceEle() {
        return data;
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

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSetPriceEle(SetPriceEle data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }


}
