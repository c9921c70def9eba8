/*
 * Holds one home's details under data, beside the reply's code and msg: its name, city, address,
 * owner id and member list. Each member carries a numeric user id plus a name, phone, role and
 * effective time, all held as Strings. The accessors do nothing beyond storing and returning
 * values, so any checks or conversions happen wherever the values are used.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class MyHomeBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String homename;
        private String city;
        private String homeaddr;
        /**
         * This is a String, unlike MembersBean.userId, which is an int. To find the owner among
         * the members, convert one side first, for example String.valueOf(userId).equals(ownerId).
         */
        private String ownerId;
        /**
         * This is null until it is set or read in; a caller iterating it must tell null apart from
         * an empty list.
         */
        private List<MembersBean> members;

        public String getHomename() {
            return homename;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHomeaddr() {
            return homeaddr;
        }

        public void setHomeaddr(String homeaddr) {
            this.homeaddr = homeaddr;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        public static class MembersBean {
            /**
             * This is an int, so an absent id reads as 0.
             */
            private int userId;
            private String userName;
            private String userPhone;
            /**
             * The role is free text; nothing here limits it to a fixed set of values.
             */
            private String userRole;
            /**
             * Kept as a String with no parsing here, so its format is whatever the source
             * supplies.
             */
            private String effectiveTime;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserRole() {
                return userRole;
            }

            public void setUserRole(String userRole) {
                this.userRole = userRole;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }
        }
    }
}
