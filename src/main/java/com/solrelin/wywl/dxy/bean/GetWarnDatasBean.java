/*
 * Holds a Gson-bound JSON reply as plain objects. An envelope of status code, message, error code,
 * paging counters and a timestamp wraps a single DataDTO. That DataDTO pairs one warning log entry
 * with a list of named items, and each item carries a list of state readings. The log entry is
 * typed as GetWarnLogsBean.DataDTO, so it shares that class's key mapping. No class here has logic
 * or validation: values come only from JSON keys or setter calls.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description: 获取设备数据
 */
public class GetWarnDatasBean {

    /**
     * Boxed Integer rather than int, so a reply without a code key leaves null here; check for
     * null before unboxing or a NullPointerException follows.
     */
    private Integer code;
    private String msg;
    private String errorcode;
    /**
     * current and total are paging counters copied as sent; nothing here checks one against the
     * other.
     */
    private Integer current;
    private Integer total;
    /**
     * Null when the key is missing, since Long is boxed.
     */
    private Long unixtsms;
    /**
     * A single object here, not a list as in GetWarnLogsBean; a JSON array under data fails to
     * bind to this type.
     */
    private DataDTO data;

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

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Groups the warning's log entry with its items; under Gson's default naming the keys are the
     * field names log and items.
     */
    public static class DataDTO {

        /**
         * Typed as GetWarnLogsBean.DataDTO rather than the LogDTO below, so the entry reads that
         * class's SerializedName keys (Id, Category, NoticeTitle and so on) and has no series
         * field.
         */
        private GetWarnLogsBean.DataDTO log;
        /**
         * Null when the reply has no items key, empty when it sends an empty array; code iterating
         * it must handle both.
         */
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public GetWarnLogsBean.DataDTO getLog() {
            return log;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public void setLog(GetWarnLogsBean.DataDTO log) {
            this.log = log;
        }

        /**
         * One named item whose states list holds the readings that belong under that name.
         */
        public static class ItemsDTO {

            private String name;
            /**
             * Same rule as items: a missing key gives null, an empty JSON array gives an empty
             * list.
             */
            private List<StatesDTO> states;

            public String getName() {
                return name;
            }

            public List<StatesDTO> getStates() {
                return states;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStates(List<StatesDTO> states) {
                this.states = states;
            }

            /**
             * One reading of an item. value, scaleFactor and setval are Strings, so a JSON number
             * arrives as its text, for example 23.5 becomes "23.5", and any arithmetic needs the
             * caller to parse it first.
             */
            public static class StatesDTO {

                private String name;
                private String unit;
                private String value;
                private String abilityIdentity;
                private String scaleFactor;
                private String setval;
                /**
                 * Object, so Gson picks the Java type from the JSON: a string stays String, a
                 * number becomes Double, an object a map and an array a list; test with instanceof
                 * before casting.
                 */
                private Object warnval;
                /**
                 * Also Object, so the same type checks apply as for warnval; null when the key is
                 * absent or JSON null.
                 */
                private Object warnTitle;

                public String getName() {
                    return name;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }

                public String getAbilityIdentity() {
                    return abilityIdentity;
                }

                public String getScaleFactor() {
                    return scaleFactor;
                }

                public String getSetval() {
                    return setval;
                }

                public Object getWarnval() {
                    return warnval;
                }

                public Object getWarnTitle() {
                    return warnTitle;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setAbilityIdentity(String abilityIdentity) {
                    this.abilityIdentity = abilityIdentity;
                }

                public void setScaleFactor(String scaleFactor) {
                    this.scaleFactor = scaleFactor;
                }

                public void setSetval(String setval) {
                    this.setval = setval;
                }

                public void setWarnval(Object warnval) {
                    this.warnval = warnval;
                }

                public void setWarnTitle(Object warnTitle) {
                    this.warnTitle = warnTitle;
                }
            }
        }

        /**
         * Mirrors GetWarnLogsBean.DataDTO key for key with the same PascalCase SerializedName
         * keys, and adds series.
         */
        public static class LogDTO {

            /**
             * SerializedName ties each field to the capitalised key, so a Java field can be
             * renamed freely but the annotation text must match the JSON key exactly, case
             * included.
             */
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
             * Keeps whichever Java type Gson chose for the event id, String or Double, so callers
             * must check before casting.
             */
            @SerializedName("EventId")
            private Object eventId;
            /**
             * timeEnd and unixTime are Integer: null when absent, and a JSON number above
             * Integer.MAX_VALUE fails to bind rather than being truncated.
             */
            @SerializedName("TimeEnd")
            private Integer timeEnd;
            @SerializedName("UnixTime")
            private Integer unixTime;
            @SerializedName("Createtime")
            private String createtime;
            @SerializedName("HomeId")
            private Integer homeId;
            @SerializedName("HomeName")
            private String homeName;
            @SerializedName("WarningValue")
            private String warningValue;
            @SerializedName("SuggestContent")
            private Object suggestContent;
            /**
             * The only field in LogDTO without SerializedName, so it binds the lowercase key
             * series under Gson's default naming, unlike its PascalCase neighbours.
             */
            private Object series;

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

            public Object getSeries() {
                return series;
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

            public void setSeries(Object series) {
                this.series = series;
            }
        }
    }
}
