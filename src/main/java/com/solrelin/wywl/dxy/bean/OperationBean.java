/*
 * Holds a list of operation records under data, each with a type, position, name, detail text and
 * a time. Every field except time is a String kept as given.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class OperationBean {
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
        /**
         * The type is free text here; nothing maps it to a fixed set.
         */
        private String type;
        private String position;
        private String name;
        private String detail;
        /**
         * This is a long, unlike the int time in LoginLogBean.DataBean, so it can hold a
         * millisecond count. The unit is not stated here, so check it before formatting.
         */
        private long time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
