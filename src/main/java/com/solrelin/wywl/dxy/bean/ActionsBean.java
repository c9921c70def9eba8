/*
 * Wraps a list of DataBean entries, each holding four strings (cmd, code, modelCode and name),
 * together with an int code, a message, the counters current and total, and a long unixtsms. The
 * code fields differ in type: the outer one is an int, while each entry's code is a String.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ActionsBean {

    private int code;
    private int current;
    /**
     * Stored by reference and null until setData runs, so callers iterating it must check for null
     * first.
     */
    private List<DataBean> data;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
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

    /**
     * One action entry; all four fields are Strings and read null when never set.
     */
    public static class DataBean {
        private String cmd;
        private String code;
        private String modelCode;
        private String name;

        public String getCmd() {
            return cmd;
        }

        public String getCode() {
            return code;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getName() {
            return name;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
