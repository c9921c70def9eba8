package com.solrelin.wywl.dxy.bean;

/**
 * Envelope of the replies that carry no typed payload: data is whatever the server sent.
 */
public class CommonBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
