/*
 * Holds the Gson-bound reply of a history-record query: the shared envelope of code, message,
 * error code, paging counters and timestamp around a list of DataDTO records. Each record mixes
 * two key styles. Fields with SerializedName read PascalCase keys such as Devno or WarningLevel.
 * The rest, such as homeAddr, roomname or markRead, read keys spelled exactly like the field under
 * Gson's default naming. Boxed types leave a missing key as null, and Object fields keep whatever
 * JSON type arrives.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryDataBean {

    /**
     * Null when the reply omits code; unbox only after a null check.
     */
    private Integer code;
    private String msg;
    private String errorcode;
    /**
     * Paging counters copied as sent; nothing here checks the size of data against total.
     */
    private Integer current;
    private Integer total;
    private Long unixtsms;
    /**
     * A JSON array is expected; null if the key is missing, an empty list if the array is empty.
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
     * One history record. It shares many keys with GetWarnLogsBean.DataDTO, such as Id, Devno and
     * WarningLevel, and adds gateway, room, area, owner and operation fields. It is a separate
     * class, so edits to one do not carry over to the other.
     */
    public static class DataDTO {

        @SerializedName("Id")
        private Integer id;
        @SerializedName("Devno")
        private String devno;
        @SerializedName("NoticeTitle")
        private String noticeTitle;
        @SerializedName("NoticeContent")
        private String noticeContent;
        @SerializedName("Icon")
        private String icon;
        @SerializedName("Category")
        private String category;
        /**
         * Object, so Gson keeps the JSON shape: an array becomes a list, an object a map, a number
         * a Double; check with instanceof before casting.
         */
        @SerializedName("Series")
        private Object series;
        @SerializedName("HomeId")
        private Integer homeId;
        /**
         * Kept as the server's text; no date parsing here.
         */
        @SerializedName("Createtime")
        private String createtime;
        /**
         * Integer: null when absent, and a number above Integer.MAX_VALUE fails to bind.
         */
        @SerializedName("UnixTime")
        private Integer unixTime;
        @SerializedName("WarningLevel")
        private Integer warningLevel;
        @SerializedName("GatewayCategory")
        private String gatewayCategory;
        @SerializedName("GatewayNo")
        private String gatewayNo;
        /**
         * String here, while the same EventId key is Object in GetWarnLogsBean; a JSON number
         * still binds as its digits in text, but a JSON object or array fails.
         */
        @SerializedName("EventId")
        private String eventId;
        @SerializedName("TimeEnd")
        private Integer timeEnd;
        /**
         * Fields without SerializedName, starting here, read keys spelled exactly like the field
         * name, lowercase first letter included; a key differing only in case is ignored and
         * leaves the field null.
         */
        private String homeAddr;
        private String roomname;
        /**
         * areapath, areaId and circuitname are Object and keep whichever JSON type arrives, or
         * null.
         */
        private Object areapath;
        private Object areaId;
        private Object circuitname;
        @SerializedName("OwnerId")
        private Integer ownerId;
        @SerializedName("Statistics")
        private Object statistics;
        /**
         * Boolean rather than boolean, so a missing key stays null instead of reading as false;
         * unboxing it without a check throws.
         */
        private Boolean markRead;
        @SerializedName("WarningValue")
        private String warningValue;
        private String devname;
        /**
         * Null when absent; operatorAdmin, operationReason and operationTime below are Object, so
         * their Java type depends on the JSON sent.
         */
        private Integer operationStatus;
        private Object operatorAdmin;
        private Object operationReason;
        private Object operationTime;
        /**
         * Binds the PascalCase key AbilityIdentity, while StatesDTO in GetWarnDatasBean reads
         * abilityIdentity with no annotation, so the two classes expect differently cased keys.
         */
        @SerializedName("AbilityIdentity")
        private String abilityIdentity;
        /**
         * No annotation, so it reads the key homename, not the HomeName key that
         * GetWarnLogsBean.DataDTO binds.
         */
        private String homename;


        public Integer getId() {
            return id;
        }

        public String getDevno() {
            return devno;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getIcon() {
            return icon;
        }

        public String getCategory() {
            return category;
        }

        public Object getSeries() {
            return series;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public Integer getUnixTime() {
            return unixTime;
        }

        public Integer getWarningLevel() {
            return warningLevel;
        }

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public String getEventId() {
            return eventId;
        }

        public Integer getTimeEnd() {
            return timeEnd;
        }

        public String getHomeAddr() {
            return homeAddr;
        }

        public String getRoomname() {
            return roomname;
        }

        public Object getAreapath() {
            return areapath;
        }

        public Object getAreaId() {
            return areaId;
        }

        public Object getCircuitname() {
            return circuitname;
        }

        public Integer getOwnerId() {
            return ownerId;
        }

        public Object getStatistics() {
            return statistics;
        }

        public Boolean getMarkRead() {
            return markRead;
        }

        public String getWarningValue() {
            return warningValue;
        }

        public String getDevname() {
            return devname;
        }

        public Integer getOperationStatus() {
            return operationStatus;
        }

        public Object getOperatorAdmin() {
            return operatorAdmin;
        }

        public Object getOperationReason() {
            return operationReason;
        }

        public Object getOperationTime() {
            return operationTime;
        }

        public String getAbilityIdentity() {
            return abilityIdentity;
        }

        public String getHomename() {
            return homename;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setSeries(Object series) {
            this.series = series;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setUnixTime(Integer unixTime) {
            this.unixTime = unixTime;
        }

        public void setWarningLevel(Integer warningLevel) {
            this.warningLevel = warningLevel;
        }

        public void setGatewayCategory(String gatewayCategory) {
            this.gatewayCategory = gatewayCategory;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setTimeEnd(Integer timeEnd) {
            this.timeEnd = timeEnd;
        }

        public void setHomeAddr(String homeAddr) {
            this.homeAddr = homeAddr;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setAreapath(Object areapath) {
            this.areapath = areapath;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public void setCircuitname(Object circuitname) {
            this.circuitname = circuitname;
        }

        public void setOwnerId(Integer ownerId) {
            this.ownerId = ownerId;
        }

        public void setStatistics(Object statistics) {
            this.statistics = statistics;
        }

        public void setMarkRead(Boolean markRead) {
            this.markRead = markRead;
        }

        public void setWarningValue(String warningValue) {
            this.warningValue = warningValue;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public void setOperationStatus(Integer operationStatus) {
            this.operationStatus = operationStatus;
        }

        public void setOperatorAdmin(Object operatorAdmin) {
            this.operatorAdmin = operatorAdmin;
        }

        public void setOperationReason(Object operationReason) {
            this.operationReason = operationReason;
        }

        public void setOperationTime(Object operationTime) {
            this.operationTime = operationTime;
        }

        public void setAbilityIdentity(String abilityIdentity) {
            this.abilityIdentity = abilityIdentity;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

    }
}
