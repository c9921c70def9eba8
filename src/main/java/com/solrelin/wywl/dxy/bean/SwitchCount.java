/*
 * Carries a code, a message and a DataBean holding a switch count and a producer string, all
 * passed through unchanged by getters and setters.
 */
package com.solrelin.wywl.dxy.bean;

public class SwitchCount {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive int, so a missing count reads 0 and cannot be told apart from a real zero.
         */
        private int switchCount;
        private String producer;

        public int getSwitchCount() {
            return switchCount;
        }

        public void setSwitchCount(int switchCount) {
            this.switchCount = switchCount;
        }

        public String getProducer() {
            return producer;
        }

        public void setProducer(String producer) {
            this.producer = producer;
        }
    }
}
