/*
 * Wraps a single StepBean with a code and a message; data stays null until setData runs, and code
 * reads 0 when never set.
 */
package com.solrelin.wywl.dxy.bean;

public class StepCategory {
    private int code;
    private String msg;
    private StepBean data;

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

    public StepBean getData() {
        return data;
    }

    public void setData(StepBean data) {
        this.data = data;
    }
}
