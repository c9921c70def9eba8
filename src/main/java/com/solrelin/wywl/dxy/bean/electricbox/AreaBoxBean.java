/*
 * Holds a result envelope whose data field is a list of DataBean rows, each describing one box
 * together with its home, room and area names. It is a plain mutable holder with no logic: every
 * getter returns the stored value or reference and every setter overwrites it, so callers can fill
 * and read it in any order. Until set, the int fields read 0, unixtsms reads 0L, and the String
 * and List fields read null.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.List;

public class AreaBoxBean {

    private int code;
    private int current;
    private String errorcode;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * getData returns this same list reference rather than a copy, so adding to or clearing the
     * returned list changes what this object holds; a list never set stays null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created without an outer AreaBoxBean. Field names start with
     * capitals and each setter's parameter has exactly the same name, which is why the setters
     * need this. to reach the field.
     */
    public static class DataBean {

        private String AreaNames;
        private int BoxId;
        private String BoxName;
        private int BoxType;
        private int HomeId;
        private String HomeName;
        private int RoomId;

        public String getAreaNames() {
            return AreaNames;
        }

        public int getBoxId() {
            return BoxId;
        }

        public String getBoxName() {
            return BoxName;
        }

        public int getBoxType() {
            return BoxType;
        }

        public int getHomeId() {
            return HomeId;
        }

        public String getHomeName() {
            return HomeName;
        }

        public int getRoomId() {
            return RoomId;
        }

        public void setAreaNames(String AreaNames) {
            this.AreaNames = AreaNames;
        }

        public void setBoxId(int BoxId) {
            this.BoxId = BoxId;
        }

        public void setBoxName(String BoxName) {
            this.BoxName = BoxName;
        }

        public void setBoxType(int BoxType) {
            this.BoxType = BoxType;
        }

        public void setHomeId(int HomeId) {
            this.HomeId = HomeId;
        }

        public void setHomeName(String HomeName) {
            this.HomeName = HomeName;
        }

        public void setRoomId(int RoomId) {
            this.RoomId = RoomId;
        }
    }
}
