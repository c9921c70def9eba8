/*
 * Holds a paged result made of status fields (code, current, errorcode, msg, total, unixtsms) and
 * a list of DataDTO entries. Each DataDTO entry carries text fields for area path, content, device
 * name, home name, operation type, room name, state and user, plus a numeric time. Neither class
 * does any work of its own: each getter returns the field as stored and each setter replaces it
 * without checks, so whatever fills the object decides every value.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class OperationtoareaLogBean {

    /**
     * Boxed Integer, like current and total, so an unset value reads as null rather than 0;
     * unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer code;
    private Integer current;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until setData runs.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }


    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested type, so an entry can be created without an instance of the outer class.
     */
    public static class DataDTO {

        private String areapath;
        private String content;
        private String devName;
        private String homename;
        private String operationType;
        private String roomName;
        private String state;
        /**
         * Primitive long, unlike the boxed numbers of the outer class, so an absent time reads as
         * 0 and cannot be told apart from a real 0.
         */
        private long time;
        private String user;

        public String getAreapath() {
            return areapath;
        }

        public String getContent() {
            return content;
        }

        public String getDevName() {
            return devName;
        }

        public String getHomename() {
            return homename;
        }

        public String getOperationType() {
            return operationType;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getState() {
            return state;
        }

        public long getTime() {
            return time;
        }

        public String getUser() {
            return user;
        }

        public void setAreapath(String areapath) {
            this.areapath = areapath;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
