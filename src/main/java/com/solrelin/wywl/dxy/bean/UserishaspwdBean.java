/*
 * Holds a reply envelope whose payload is a single Boolean, with status, counts, message, error
 * string and timestamp alongside. Every field is boxed, so any field never set reads as null.
 */
package com.solrelin.wywl.dxy.bean;

public class UserishaspwdBean {

    private Integer code;
    private Integer total;
    /**
     * A Boolean, not a boolean. Writing if (bean.getData()) unboxes it and throws
     * NullPointerException when the value was never set, while Boolean.TRUE.equals(bean.getData())
     * yields false in that case.
     */
    private Boolean data;
    private Integer current;
    private String msg;
    private String errorcode;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getTotal() {
        return total;
    }

    public Boolean getData() {
        return data;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }
}
