package com.solrelin.wywl.dxy.bean;

/**
 * Response wrapper carrying a single account record in data, which is null when unset.
 */
public class TuyaUser {

    private int code;
    private String msg;
    private DataBean data;
    private long unixtsms;
    private int total;
    private int current;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public static class DataBean {

        /**
         * Same shape as TuyaDecives.DataBean.UserBean but a separate type, so edits must be made
         * in both. The capitalized field names differ in case from the accessor names (OwnerId
         * through getOwnerId).
         */
        private int Id;
        private int OwnerId;
        private String TuyaUserName;
        private String TuyaPassword;
        private String TuyaUUID;
        /**
         * Createtime is kept as a String, and no parsing or format check happens here.
         */
        private String Createtime;

        public int getId() {
            return Id;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public String getTuyaUserName() {
            return TuyaUserName;
        }

        public String getTuyaPassword() {
            return TuyaPassword;
        }

        public String getTuyaUUID() {
            return TuyaUUID;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
        }

        public void setTuyaUserName(String TuyaUserName) {
            this.TuyaUserName = TuyaUserName;
        }

        public void setTuyaPassword(String TuyaPassword) {
            this.TuyaPassword = TuyaPassword;
        }

        public void setTuyaUUID(String TuyaUUID) {
            this.TuyaUUID = TuyaUUID;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }
    }
}
