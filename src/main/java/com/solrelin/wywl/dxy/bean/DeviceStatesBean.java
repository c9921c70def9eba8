/*
 * Holds ints code, current and total, errorcode and msg text, a Long unixtsms, and a list of
 * DataDTO records, all behind plain getters and setters. Each DataDTO record gives a title,
 * content, devname, homename, roomname and areapath as Strings, plus an Integer time.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceStatesBean {

    /**
     * The numeric fields are boxed (Integer, Long), so a value that was never set reads as null
     * rather than 0. Assigning a null getCode() result to an int throws NullPointerException
     * through auto-unboxing.
     */
    private Integer code;
    private Integer current;
    /**
     * setData keeps the passed list itself rather than a copy, so the caller and this bean share
     * one list.
     */
    private List<DataDTO> data;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public List<DataDTO> getData() {
        return data;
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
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

    /**
     * One entry of the data list. Every field is a String except time, which is a boxed Integer
     * and reads as null when it was never set.
     */
    public static class DataDTO {

        private String areapath;
        private String content;
        private String devname;
        private String homename;
        private String roomname;
        private Integer time;
        private String title;

        public String getAreapath() {
            return areapath;
        }

        public String getContent() {
            return content;
        }

        public String getDevname() {
            return devname;
        }

        public String getHomename() {
            return homename;
        }

        public String getRoomname() {
            return roomname;
        }

        public Integer getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setAreapath(String areapath) {
            this.areapath = areapath;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
