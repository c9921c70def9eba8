/*
 * Holds a list of named power figures under data, beside the reply's code and msg, each a name
 * with an int power value. Nothing here sorts the list, so any ranking order comes from the
 * source.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class Powertop {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * This is an int, so a missing power reads as 0.
         */
        private int power;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }
    }
}
