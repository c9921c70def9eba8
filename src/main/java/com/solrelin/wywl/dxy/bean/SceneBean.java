/*
 * Response envelope whose data is a list of SmartItemDataBean entries, with the usual code and
 * message; the list stays null until set.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SceneBean {
    private int code;
    private String msg;
    private List<SmartItemDataBean> data;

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

    public List<SmartItemDataBean> getData() {
        return data;
    }

    public void setData(List<SmartItemDataBean> data) {
        this.data = data;
    }
}
