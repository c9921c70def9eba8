/*
 * Models a paged response envelope whose data list holds DataDTO records with event, notice,
 * device, gateway, home, warning and timing fields. Gson's @SerializedName binds the capitalized
 * source keys to lower-camel fields. A second group of unannotated fields (home, circuit and room
 * names, operation details, date, time, markRead) binds by the fields' own names. The envelope
 * uses boxed types, so absent values stay null.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformationBean {

    /**
     * Boxed Integer and Long, as in HomesWarnBean: check for null before unboxing, or a missing
     * code throws NullPointerException.
     */
    private Integer code;
    private Integer current;
    /**
     * Stays null when the source has no data key, so iterate only after a null check.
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
     * One record. Each annotation fixes the JSON key regardless of the Java field name, so
     * renaming a field is harmless, but editing an annotation string changes which key is read.
     * Gson matches keys case-sensitively, so "Devno" will not pick up "DevNo".
     */
    public static class DataDTO {
        @SerializedName("Category")
        private String category;
        /**
         * createtime is kept as raw text, separate from the numeric unixTime.
         */
        @SerializedName("Createtime")
        private String createtime;
        @SerializedName("EventId")
        private String eventId;
        @SerializedName("GatewayCategory")
        private String gatewayCategory;
        @SerializedName("GatewayNo")
        private String gatewayNo;
        @SerializedName("Suggest")
        private String suggest;
        /**
         * The key here is "Devno", not the "DevNo" spelling used by IPCPicbean and IPCSubdevbean.
         */
        @SerializedName("Devno")
        private String devno;
        @SerializedName("NoticeTitle")
        private String noticeTitle;
        @SerializedName("NoticeContent")
        private String noticeContent;
        /**
         * homeAddr and dataitems carry annotations identical to their field names. These keep the
         * key fixed even if a naming policy on the Gson instance would otherwise rename it.
         */
        @SerializedName("homeAddr")
        private String homeAddr;
        /**
         * statistics, warningValue and series are plain strings, so any numbers inside them must
         * be parsed by the caller.
         */
        @SerializedName("Statistics")
        private String statistics;
        @SerializedName("WarningValue")
        private String warningValue;
        /**
         * Boxed Integer, so a record without a level yields null, and it must be checked before
         * use in a switch or in arithmetic.
         */
        @SerializedName("WarningLevel")
        private Integer warningLevel;
        @SerializedName("AbilityIdentity")
        private String abilityIdentity;
        @SerializedName("Icon")
        private String icon;
        /**
         * ownerId and homeId are Integers here, while IPCPicbean and IPCSubdevbean hold the
         * same-named values as Strings.
         */
        @SerializedName("OwnerId")
        private Integer ownerId;
        @SerializedName("TimeEnd")
        private Integer timeEnd;
        @SerializedName("Series")
        private String series;
        /**
         * Compare ids with equals, not ==, because two Integer objects holding the same value
         * outside the small cached range are distinct references.
         */
        @SerializedName("HomeId")
        private Integer homeId;
        /**
         * unixTime and timeEnd are 32-bit Integers, unlike the envelope's Long unixtsms, so a
         * source number outside the int range fails to parse instead of being truncated.
         */
        @SerializedName("UnixTime")
        private Integer unixTime;
        /**
         * A JSON array of strings maps to this array. The getter returns the same array, so a
         * caller writing into it changes the bean.
         */
        @SerializedName("dataitems")
        private String[] dataitems;
        @SerializedName("Id")
        private Integer id;

        /**
         * The fields from here down carry no annotation, so under Gson they bind to keys spelled
         * exactly as the field names, such as "homename" and "markRead". They can also be set
         * through the setters after parsing.
         */
        private String homename;
        private String circuitname;
        private String roomname;
        private String areapath;
        /**
         * operationStatus is a boxed Integer and may be null; operationReason, operationTime and
         * operatorAdmin are plain text.
         */
        private Integer operationStatus;
        private String operationReason;
        private String operationTime;
        private String operatorAdmin;
        private String devname;
        /**
         * date and time are separate strings with no parsing, and nothing here derives them from
         * createtime or unixTime.
         */
        private String date;
        private String time;
        /**
         * Primitive boolean, so markRead is false unless the input carries true or setMarkRead is
         * called.
         */
        private boolean markRead;

        public String getAbilityIdentity() {
            return abilityIdentity;
        }

        public String getAreapath() {
            return areapath;
        }

        public String getCategory() {
            return category;
        }

        public String getCircuitname() {
            return circuitname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String[] getDataitems() {
            return dataitems;
        }

        public String getDate() {
            return date;
        }

        public String getDevname() {
            return devname;
        }

        public String getDevno() {
            return devno;
        }

        public String getEventId() {
            return eventId;
        }

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public String getHomeAddr() {
            return homeAddr;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public String getHomename() {
            return homename;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getOperationReason() {
            return operationReason;
        }

        public Integer getOperationStatus() {
            return operationStatus;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getOperatorAdmin() {
            return operatorAdmin;
        }

        public Integer getOwnerId() {
            return ownerId;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getSeries() {
            return series;
        }

        public String getStatistics() {
            return statistics;
        }

        public String getSuggest() {
            return suggest;
        }

        public String getTime() {
            return time;
        }

        public Integer getTimeEnd() {
            return timeEnd;
        }

        public Integer getUnixTime() {
            return unixTime;
        }

        public Integer getWarningLevel() {
            return warningLevel;
        }

        public String getWarningValue() {
            return warningValue;
        }

        public boolean isMarkRead() {
            return markRead;
        }

        public void setAbilityIdentity(String abilityIdentity) {
            this.abilityIdentity = abilityIdentity;
        }

        public void setAreapath(String areapath) {
            this.areapath = areapath;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCircuitname(String circuitname) {
            this.circuitname = circuitname;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDataitems(String[] dataitems) {
            this.dataitems = dataitems;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setGatewayCategory(String gatewayCategory) {
            this.gatewayCategory = gatewayCategory;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public void setHomeAddr(String homeAddr) {
            this.homeAddr = homeAddr;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMarkRead(boolean markRead) {
            this.markRead = markRead;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setOperationReason(String operationReason) {
            this.operationReason = operationReason;
        }

        public void setOperationStatus(Integer operationStatus) {
            this.operationStatus = operationStatus;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public void setOperatorAdmin(String operatorAdmin) {
            this.operatorAdmin = operatorAdmin;
        }

        public void setOwnerId(Integer ownerId) {
            this.ownerId = ownerId;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setStatistics(String statistics) {
            this.statistics = statistics;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeEnd(Integer timeEnd) {
            this.timeEnd = timeEnd;
        }

        public void setUnixTime(Integer unixTime) {
            this.unixTime = unixTime;
        }

        public void setWarningLevel(Integer warningLevel) {
            this.warningLevel = warningLevel;
        }

        public void setWarningValue(String warningValue) {
            this.warningValue = warningValue;
        }
    }
}
