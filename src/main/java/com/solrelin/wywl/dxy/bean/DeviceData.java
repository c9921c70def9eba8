/*
 * Holds a code, a message, a total, a unixtsms value, a single DeviceDateBean in data and an
 * untyped errors list, and is marked Serializable.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape, and any field
 * change stops older serialized copies from loading. Serializing also needs the DeviceDateBean and
 * every errors element to be serializable.
 */
public class DeviceData implements Serializable{

    private int code;
    private DeviceDateBean data;
    private int total;
    private String msg;
    private long unixtsms;
    /**
     * Declared as List<?>, so elements come back as Object and the caller must cast them.
     */
    private List<?> errors;

    public int getCode() {
        return code;
    }

    public DeviceDateBean getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public List<?> getErrors() {
        return errors;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DeviceDateBean data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setErrors(List<?> errors) {
        this.errors = errors;
    }

}
