/*
 * Holds a status envelope with code, current, total and unixtsms as boxed numbers that read null
 * when absent, a msg string, and data and errorcode typed as Object.
 */
package com.solrelin.wywl.dxy.bean;

public class PassworkBean {

    private Integer code;
    private Integer current;
    /**
     * data is untyped, so the payload's runtime type is whatever was assigned and callers must
     * check it before casting; the same holds for errorcode.
     */
    private Object data;
    private Object errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public Object getData() {
        return data;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }
}
