/*
 * Wraps a paged result: a status code and message, total and current counters, a Long timestamp,
 * an error code, and a list of DataDTO rows that each hold location text, a device name, a state
 * string and an Integer time. Every field is a boxed type or a reference, so any part missing from
 * the source stays null.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceStateBean {

    /**
     * Boxed, so a missing code is null, and a caller that compares it with an int unboxes it and
     * throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private Integer total;
    private Integer current;
    /**
     * A Long, while DataDTO.time is an Integer that cannot hold values above 2147483647.
     */
    private Long unixtsms;
    private String errorcode;
    /**
     * Stored and returned by reference with no copy; null rather than an empty list when never
     * set.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested row type; its state is plain text and its fields are all null until set.
     */
    public static class DataDTO {
        private String areapath;
        private String devName;
        private String homename;
        private String roomName;
        private String state;
        /**
         * Integer, not Long, and with no default, so it is null when absent.
         */
        private Integer time;

        public String getAreapath() {
            return areapath;
        }

        public void setAreapath(String areapath) {
            this.areapath = areapath;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getHomename() {
            return homename;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }
}
