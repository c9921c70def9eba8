/*
 * Wraps a response envelope whose data is one DataBean holding canUpdate, msg, seq and version.
 * Gson maps JSON keys onto the fields by name, and the envelope carries its own msg separate from
 * the one inside DataBean.
 */
package com.solrelin.wywl.dxy.bean;

public class CanUpdate {

    private int code;
    private int current;
    private DataBean data;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives, whether null, number, string or
     * nested structure, and callers must test its runtime type before use.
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

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean {
        /**
         * A primitive, so a reply without this key reads as false from isCanUpdate rather than
         * failing or yielding null.
         */
        private boolean canUpdate;
        private String msg;
        /**
         * seq and version are plain Strings; nothing here parses, orders or compares them.
         */
        private String seq;
        private String version;

        public String getMsg() {
            return msg;
        }

        public String getSeq() {
            return seq;
        }

        public String getVersion() {
            return version;
        }

        public boolean isCanUpdate() {
            return canUpdate;
        }

        public void setCanUpdate(boolean canUpdate) {
            this.canUpdate = canUpdate;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
