/*
 * Holds a reply envelope whose data part wraps a single LogDTO record rather than a list. The
 * record has the same fields and Gson key mappings as the alarm-details bean: timing, an integer
 * level, device and place names, the triggering identity and value, reason, suggestion, id, notice
 * text and data items. All fields are boxed or reference types, so any field never set reads as
 * null. Reaching a record therefore means checking getData() and then getLog() for null. Unlike
 * the alarm-details bean, none of these classes implements Serializable.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：报警日志
 */
public class WarnLogBean {

    private Integer code;
    private Integer total;
    private DataDTO data;
    private Integer current;
    private String msg;
    private String errorcode;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getTotal() {
        return total;
    }

    public DataDTO getData() {
        return data;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public static class DataDTO {

        /**
         * Holds a single LogDTO, so getLog() returns one record or null.
         */
        private LogDTO log;

        public LogDTO getLog() {
            return log;
        }

        public void setLog(LogDTO log) {
            this.log = log;
        }

        public static class LogDTO {

            /**
             * Typed as Object, so callers must check its runtime type before using it.
             */
            private Object dateStr;
            /**
             * An Integer, so it holds values only up to 2147483647, whereas the envelope's
             * unixtsms is a Long.
             */
            private Integer unixTime;
            /**
             * Gson fills aLevel from the key ALevel. Without this annotation, it would look for
             * the key aLevel instead.
             */
            @SerializedName("ALevel")
            private Integer aLevel;
            private String devno;
            private String roomName;
            private String homename;
            private String abilityIdentity;
            private String warningValue;
            private String reason;
            /**
             * Maps the key Suggest onto suggest for both reading and writing.
             */
            @SerializedName("Suggest")
            private String suggest;
            private Integer id;
            private String noticeContent;
            /**
             * Stays null until set, and setDataitems stores the caller's list without copying it.
             */
            private List<String> dataitems;

            public Object getDateStr() {
                return dateStr;
            }

            public Integer getUnixTime() {
                return unixTime;
            }

            public Integer getALevel() {
                return aLevel;
            }

            public String getDevno() {
                return devno;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getHomename() {
                return homename;
            }

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public String getWarningValue() {
                return warningValue;
            }

            public String getReason() {
                return reason;
            }

            public String getSuggest() {
                return suggest;
            }

            public Integer getId() {
                return id;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public List<String> getDataitems() {
                return dataitems;
            }

            public void setDateStr(Object dateStr) {
                this.dateStr = dateStr;
            }

            public void setUnixTime(Integer unixTime) {
                this.unixTime = unixTime;
            }

            /**
             * Writes the aLevel field despite the capitalised parameter name.
             */
            public void setALevel(Integer ALevel) {
                this.aLevel = ALevel;
            }

            public void setDevno(String devno) {
                this.devno = devno;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setHomename(String homename) {
                this.homename = homename;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public void setWarningValue(String warningValue) {
                this.warningValue = warningValue;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public void setDataitems(List<String> dataitems) {
                this.dataitems = dataitems;
            }
        }
    }
}
