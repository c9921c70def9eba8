/*
 * Holds an envelope of code, msg, errorcode, current, total and unixtsms around a list of DataBean
 * records. Each record has an Id, HomeId, UserId and InvitedId, an InvitedName and InvitedPhone, a
 * Msg, a Status, a Createtime and a Viewed flag. All members are plain field accessors with no
 * validation, and primitive fields read 0 or false when never set.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class InvationData {

    /**
     * Primitive int, so an unset code reads 0 and cannot be told apart from a real 0.
     */
    private int code;
    private int current;
    /**
     * Typed Object, so any value type may be stored; callers must check its runtime type before
     * casting.
     */
    private Object errorcode;
    private String msg;
    private int total;
    /**
     * Held as long, so values beyond the int range fit.
     */
    private long unixtsms;
    /**
     * Stays null until set; callers iterating it should check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public Object getErrorcode() {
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

    public void setErrorcode(Object errorcode) {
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
     * Static nested class, so it can be created without an InvationData instance. Its capitalized
     * field names differ from the property names its accessors imply, such as Createtime against
     * getCreatetime.
     */
    public static class DataBean {

        private String Createtime;
        private int HomeId;
        private int Id;
        private int InvitedId;
        private String InvitedName;
        private String InvitedPhone;
        private String Msg;
        private String Status;
        private int UserId;
        /**
         * Primitive boolean read through isViewed, so an unset value reads false.
         */
        private boolean Viewed;

        public String getCreatetime() {
            return Createtime;
        }

        public int getHomeId() {
            return HomeId;
        }

        public int getId() {
            return Id;
        }

        public int getInvitedId() {
            return InvitedId;
        }

        public String getInvitedName() {
            return InvitedName;
        }

        public String getInvitedPhone() {
            return InvitedPhone;
        }

        public String getMsg() {
            return Msg;
        }

        public String getStatus() {
            return Status;
        }

        public int getUserId() {
            return UserId;
        }

        public boolean isViewed() {
            return Viewed;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public void setHomeId(int HomeId) {
            this.HomeId = HomeId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setInvitedId(int InvitedId) {
            this.InvitedId = InvitedId;
        }

        public void setInvitedName(String InvitedName) {
            this.InvitedName = InvitedName;
        }

        public void setInvitedPhone(String InvitedPhone) {
            this.InvitedPhone = InvitedPhone;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setViewed(boolean Viewed) {
            this.Viewed = Viewed;
        }
    }
}
