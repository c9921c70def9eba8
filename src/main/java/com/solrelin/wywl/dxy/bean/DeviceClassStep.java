/*
 * Holds a code, a message, a total, a unixtsms value and a list of DataBean entries that nest
 * StepBean lists two levels deep. Each DataBean has a type, its own values list and a subs list.
 * Each SubsBean in subs again pairs a type with a values list, so a reader walks data, then each
 * entry's values and subs, then each sub's values.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceClassStep {

    private int code;
    private String msg;
    private int total;
    private long unixtsms;
    private List<DataBean> data;

    public int getCode() {
        return code;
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

    public static class DataBean {

        private String type;
        private List<SubsBean> subs;
        /**
         * This list belongs to the DataBean itself and is separate from the values list inside
         * each SubsBean. Either one can be null if never set.
         */
        private List<StepBean> values;

        public List<SubsBean> getSubs() {
            return subs;
        }

        public String getType() {
            return type;
        }

        public List<StepBean> getValues() {
            return values;
        }

        public void setSubs(List<SubsBean> subs) {
            this.subs = subs;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValues(List<StepBean> values) {
            this.values = values;
        }

        /**
         * Same shape as DataBean without the subs list, so nesting stops at this level.
         */
        public static class SubsBean {

            private String type;
            private List<StepBean> values;

            public String getType() {
                return type;
            }

            public List<StepBean> getValues() {
                return values;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValues(List<StepBean> values) {
                this.values = values;
            }

        }

    }
}
