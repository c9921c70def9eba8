package com.solrelin.wywl.dxy.bean;

import java.util.List;

/**
 * Response wrapper whose data holds an account record and its device list. errorcode is an Object
 * and may be null, so check its type before casting.
 */
public class TuyaDecives {

    private int code;
    private String msg;
    private DataBean data;
    private long unixtsms;
    private int total;
    private int current;
    private Object errorcode;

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

    public Object getErrorcode() {
        return errorcode;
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

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public static class DataBean {

        private UserBean user;
        /**
         * DeviceDateBean is neither nested here nor imported, so it is a class of this same
         * package.
         */
        private List<DeviceDateBean> devices;

        public UserBean getUser() {
            return user;
        }

        public List<DeviceDateBean> getDevices() {
            return devices;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setDevices(List<DeviceDateBean> devices) {
            this.devices = devices;
        }

        /**
         * Has the same fields as TuyaUser.DataBean but is a separate type. A change to one is not
         * carried to the other, and the two cannot be assigned to each other.
         */
        public static class UserBean {

            /**
             * Fields start with a capital letter while the accessors follow bean style (Id through
             * getId), so names taken from the fields and from the accessors differ in case.
             */
            private int Id;
            private int OwnerId;
            private String TuyaUserName;
            private String TuyaPassword;
            private String TuyaUUID;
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
}
