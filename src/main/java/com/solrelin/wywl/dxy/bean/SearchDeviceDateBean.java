/*
 * Holds a paged device search reply: a status envelope of code, msg, total, current and errorcode
 * around a list of DateBean entries, one per device record. Nothing here computes or checks
 * values. Every method either returns or replaces one field, so the object carries only what a
 * deserializer or caller stores through the setters. The nested DateBean gathers each record's
 * identifiers, home and room placement, category, status integers and location strings in one flat
 * object.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SearchDeviceDateBean {

    /**
     * Primitive, so an unset code reads as 0 and cannot be told apart from a reply that sent 0.
     */
    private int code;
    private String msg;
    /**
     * total and current are stored as given; no code here keeps current within total or checks
     * either for negatives.
     */
    private int total;
    private int current;
    /**
     * Kept as a String here, while SettingGet and SmartCenterStaff type the same key as Object.
     */
    private String errorcode;
    /**
     * Null until setData runs, so iterating getData() on an unfilled bean throws
     * NullPointerException.
     */
    private List<DateBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public List<DateBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData().
     */
    public void setData(List<DateBean> data) {
        this.data = data;
    }

    /**
     * One device record; like the outer class it has no logic, only one getter and one setter per
     * field.
     */
    public static class DateBean {

        private int id;
        private int ownerId;
        private int indexId;
        /**
         * online, state, fault and alarm are plain ints with no allowed range enforced here; an
         * unset one reads as 0.
         */
        private int online;
        private int state;
        /**
         * Held as a long, wider than the int fields around it; no unit or conversion is applied
         * here.
         */
        private long time;
        private String category;
        private String categoryName;
        private int roomId;
        private String icon;
        private String devTag;
        private String devNo;
        private String devName;
        private int homeId;
        private String homeName;
        private String homeAddr;
        private String roomName;
        private int fault;
        private int alarm;
        /**
         * area, city, province, community and town are separate strings, and AreaNames holds its
         * own string; no code here keeps it in step with them.
         */
        private String area;
        private String city;
        private String province;
        private String community;
        private String town;
        /**
         * Declared with a capital initial, unlike its siblings; its accessors are still
         * getAreaNames and setAreaNames, and the setter parameter shadows the field, hence
         * this.AreaNames.
         */
        private String AreaNames;

        public int getId() {
            return id;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public int getIndexId() {
            return indexId;
        }

        public int getOnline() {
            return online;
        }

        public int getState() {
            return state;
        }

        public long getTime() {
            return time;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getIcon() {
            return icon;
        }

        public String getDevTag() {
            return devTag;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getDevName() {
            return devName;
        }

        public int getHomeId() {
            return homeId;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getHomeAddr() {
            return homeAddr;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getFault() {
            return fault;
        }

        public int getAlarm() {
            return alarm;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getCommunity() {
            return community;
        }

        public String getTown() {
            return town;
        }

        public String getAreaNames() {
            return AreaNames;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setIndexId(int indexId) {
            this.indexId = indexId;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setDevTag(String devTag) {
            this.devTag = devTag;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setHomeAddr(String homeAddr) {
            this.homeAddr = homeAddr;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setFault(int fault) {
            this.fault = fault;
        }

        public void setAlarm(int alarm) {
            this.alarm = alarm;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setAreaNames(String AreaNames) {
            this.AreaNames = AreaNames;
        }
    }
}
