/*
 * Generic envelope for one server response: a status code and msg, a payload of type T, the paging
 * values current and total, and the errorcode and unixtsms values. All members are plain accessors
 * with no validation.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.bean;

public class HttpData<T> {
    private int code;
    private int current;
    /**
     * Whoever declares the envelope chooses the type parameter. getData returns the stored payload
     * unchanged, or null if it was never set.
     */
    private T data;
    /**
     * Declared as Object, so callers must inspect its runtime type or cast it before use.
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

    public T getData() {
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

    public void setData(T data) {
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
