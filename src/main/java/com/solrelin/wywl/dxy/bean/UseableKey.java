/*
 * Holds a reply envelope: a status code, two counters, a message, an error value and a timestamp
 * field, plus a nested DataBean with a usability flag and an integer key. Callers fill it through
 * setters and read it back through getters, and no logic sits between the two.
 */
package com.solrelin.wywl.dxy.bean;

public class UseableKey {

    /**
     * These are primitive fields, so each starts at 0. An unset code, total or current therefore
     * reads as 0, not as missing.
     */
    private int code;
    private int total;
    private DataBean data;
    private int current;
    private String msg;
    /**
     * Typed as Object, so a value is returned exactly as it was set. Callers must check its
     * runtime type before casting.
     */
    private Object errorcode;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public int getCurrent() {
        return current;
    }

    public String getMsg() {
        return msg;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public static class DataBean {

        private boolean hasUsable;
        /**
         * An int, so an unset key reads as 0 and cannot be told apart from a real key of 0.
         * hasUsable likewise starts false.
         */
        private int usableKey;

        public boolean isHasUsable() {
            return hasUsable;
        }

        public int getUsableKey() {
            return usableKey;
        }

        public void setHasUsable(boolean hasUsable) {
            this.hasUsable = hasUsable;
        }

        public void setUsableKey(int usableKey) {
            this.usableKey = usableKey;
        }
    }
}
