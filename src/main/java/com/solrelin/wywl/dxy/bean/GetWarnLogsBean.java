/*
 * Holds a Gson-bound reply carrying a list of warning log entries. The envelope has the same code,
 * message, error code, paging counters and timestamp as the other reply beans, but data here is a
 * list of DataDTO. DataDTO maps each PascalCase JSON key to a camelCase field through
 * SerializedName. GetWarnDatasBean reuses DataDTO as the type of its single log entry, so a key
 * change here affects both replies.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description: 获取联动告警记录
 */
public class GetWarnLogsBean {

    /**
     * Boxed, so a missing code key leaves null rather than 0.
     */
    private Integer code;
    private String msg;
    private String errorcode;
    /**
     * current and total are stored as sent; nothing here ties the size of data to either value.
     */
    private Integer current;
    private Integer total;
    private Long unixtsms;
    /**
     * Expects a JSON array; null when the key is missing, an empty list for an empty array.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public Integer getCurrent() {
        return current;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setCurrent(Integer current) {
        this.current = current;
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
     * One log entry. Every field carries SerializedName, so renaming a Java field keeps its
     * binding, but editing an annotation's text breaks reading for this reply and for
     * GetWarnDatasBean alike.
     */
    public static class DataDTO {

        @SerializedName("Id")
        private Integer id;
        @SerializedName("Category")
        private String category;
        @SerializedName("NoticeTitle")
        private String noticeTitle;
        @SerializedName("NoticeContent")
        private String noticeContent;
        @SerializedName("WarningLevel")
        private Integer warningLevel;
        @SerializedName("AlarmLevel")
        private Integer alarmLevel;
        @SerializedName("Devno")
        private String devno;
        /**
         * Object, so a string arrives as String, a number as Double and an object as a map; test
         * with instanceof before casting.
         */
        @SerializedName("EventId")
        private Object eventId;
        /**
         * timeEnd and unixTime are Integer: null when absent, and a JSON number above
         * Integer.MAX_VALUE fails to bind.
         */
        @SerializedName("TimeEnd")
        private Integer timeEnd;
        @SerializedName("UnixTime")
        private Integer unixTime;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @SerializedName("Createtime")
        private String createtime;
        @SerializedName("HomeId")
        private Integer homeId;
        @SerializedName("HomeName")
        private String homeName;
        /**
         * Text even when the JSON sends a number, which Gson hands over as its literal digits.
         */
        @SerializedName("WarningValue")
        private String warningValue;
        /**
         * Object like eventId; null when absent or JSON null.
         */
        @SerializedName("SuggestContent")
        private Object suggestContent;

        public Integer getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public Integer getWarningLevel() {
            return warningLevel;
        }

        public Integer getAlarmLevel() {
            return alarmLevel;
        }

        public String getDevno() {
            return devno;
        }

        public Object getEventId() {
            return eventId;
        }

        public Integer getTimeEnd() {
            return timeEnd;
        }

        public Integer getUnixTime() {
            return unixTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getWarningValue() {
            return warningValue;
        }

        public Object getSuggestContent() {
            return suggestContent;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setWarningLevel(Integer warningLevel) {
            this.warningLevel = warningLevel;
        }

        public void setAlarmLevel(Integer alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setEventId(Object eventId) {
            this.eventId = eventId;
        }

        public void setTimeEnd(Integer timeEnd) {
            this.timeEnd = timeEnd;
        }

        public void setUnixTime(Integer unixTime) {
            this.unixTime = unixTime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setWarningValue(String warningValue) {
            this.warningValue = warningValue;
        }

        public void setSuggestContent(Object suggestContent) {
            this.suggestContent = suggestContent;
        }
    }
}
