/*
 * Holds a reply listing log entries, each recording a user name, nickname, event name, time and
 * operator as plain strings. The envelope uses primitives for the code, counts and timestamp, and
 * strings for the message and error. There is no logic: setters store values and getters return
 * them.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class W3ZDirecturentLogBean {

    /**
     * Primitive int and long fields start at 0, so an unset code, total, current or unixtsms reads
     * as 0 rather than null.
     */
    private int code;
    private int total;
    private int current;
    private String msg;
    private String errorcode;
    private long unixtsms;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorcode() {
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * userName : 用户名
         * userNickName : 用户昵称
         * eventName : 操作事件
         * time : 操作时间
         * operator : 操作人
         */

        private String userName;
        private String userNickName;
        private String eventName;
        /**
         * time is a String, not a date type. Sorting entries by it compares text unless the caller
         * parses the values first.
         */
        private String time;
        private String operator;

        public String getUserName() {
            return userName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getEventName() {
            return eventName;
        }

        public String getTime() {
            return time;
        }

        public String getOperator() {
            return operator;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
