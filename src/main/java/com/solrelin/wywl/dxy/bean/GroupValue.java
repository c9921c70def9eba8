/*
 * Holds a Gson-bound reply whose data is a list of per-device statistic rows. An envelope of code,
 * message, counters and timestamp comes first, then DataBean entries of category, device number,
 * time, state and statistic values. Unlike the other envelopes, errorcode is an untyped Object and
 * the numbers are primitives. So absent numeric keys read as 0, and the error code keeps whatever
 * JSON type it arrives with.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class GroupValue {

    private int code;
    private String msg;
    private int total;
    private int current;
    /**
     * A string error code is stored as String and a number as Double, or null when absent; check
     * its type before comparing.
     */
    private Object errorcode;
    private long unixtsms;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row; each field binds the key spelled exactly like it.
     */
    public static class DataBean {

        private String category;
        private String devno;
        /**
         * time and statistics are int: 0 when the key is absent, and a JSON value beyond
         * Integer.MAX_VALUE fails to bind.
         */
        private int time;
        private String state;
        private int statistics;
        /**
         * statevalue and timeinterval stay as text; any parsing into numbers or ranges is left to
         * callers.
         */
        private String statevalue;
        private String timeinterval;

        public String getCategory() {
            return category;
        }

        public String getDevno() {
            return devno;
        }

        public int getTime() {
            return time;
        }

        public String getState() {
            return state;
        }

        public int getStatistics() {
            return statistics;
        }

        public String getStatevalue() {
            return statevalue;
        }

        public String getTimeinterval() {
            return timeinterval;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatistics(int statistics) {
            this.statistics = statistics;
        }

        public void setStatevalue(String statevalue) {
            this.statevalue = statevalue;
        }

        public void setTimeinterval(String timeinterval) {
            this.timeinterval = timeinterval;
        }
    }
}
