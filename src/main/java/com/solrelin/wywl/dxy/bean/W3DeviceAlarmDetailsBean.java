/*
 * Holds an alarm-details reply: a status envelope (counts, message, error string and timestamp)
 * whose data part holds a list of LogDTO alarm records. Each record carries timing, an integer
 * level, device and location names, the triggering identity and value, a reason, a suggestion, an
 * id, notice text and a list of data items. The outer class and both nested classes implement
 * Serializable, so an instance can be written out as one object graph. The two @SerializedName
 * annotations make Gson use the capitalised keys ALevel and Suggest for the lower-case fields.
 * Fields are boxed, so any field never set reads as null.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization requires every object reachable from here to be serializable, which is why
 * DataDTO and LogDTO also implement Serializable. If either nested class dropped it, writing an
 * instance would throw NotSerializableException.
 */
public class W3DeviceAlarmDetailsBean implements Serializable {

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

    public static class DataDTO implements Serializable {
        /**
         * List is an interface that does not itself extend Serializable. Serialization therefore
         * succeeds only if the list stored here is a serializable implementation such as
         * ArrayList, and the same applies to dataitems.
         */
        private List<LogDTO> log;

        public List<LogDTO> getLog() {
            return log;
        }

        public void setLog(List<LogDTO> log) {
            this.log = log;
        }

        public static class LogDTO implements Serializable {

            /**
             * Typed as Object, so whatever is stored here must also be serializable for the whole
             * bean to serialize. Readers must check its runtime type before casting.
             */
            private Object dateStr;
            /**
             * An Integer, so it cannot hold values above 2147483647. The envelope's unixtsms, by
             * contrast, is a Long.
             */
            private Integer unixTime;
            /**
             * Without this annotation, Gson would match the key aLevel. With it, only the key
             * ALevel fills this field, and ALevel is also the key written on output.
             */
            @SerializedName("ALevel")
            private Integer aLevel;
            private String devno;
            private String roomName;
            private String homename;
            private String abilityIdentity;
            /**
             * Kept as a String, so comparing it numerically requires parsing it first.
             */
            private String warningValue;
            private String reason;
            /**
             * Maps the capitalised key Suggest onto suggest for both reading and writing, as with
             * ALevel above.
             */
            @SerializedName("Suggest")
            private String suggest;
            private Integer id;
            private String noticeContent;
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

            /**
             * The parameter is named ALevel, but the setter writes the aLevel field. getALevel and
             * setALevel are this field's accessor pair.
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

            public void setUnixTime(Integer unixTime) {
                this.unixTime = unixTime;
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
