/*
 * Carries a code, a message and a list of strings as data; the getter returns that same list, and
 * it stays null until setData runs.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ZSPDevicestates {
    private int code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
