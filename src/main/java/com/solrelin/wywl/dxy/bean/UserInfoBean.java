/*
 * Carries a code, a message and one user's DataBean: a string id, phone, pwd, nickname, image URL
 * string and role type, plus weixin and weibo parts that each hold only a nickname. Every class is
 * a plain holder whose getters return stored references and whose setters replace them.
 */
package com.solrelin.wywl.dxy.bean;

public class UserInfoBean {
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
        /**
         * A String, unlike the int ids in the other beans here, so comparing two ids needs equals
         * rather than ==.
         */
        private String id;
        private String phone;
        private String pwd;
        /**
         * Independent of weixin.nickname and weibo.nickname; each of the three is set and read on
         * its own.
         */
        private String nickname;
        private String imgurl;
        /**
         * Kept as free text; nothing here restricts which role values it may hold.
         */
        private String roletype;
        /**
         * Null until setWeixin runs, so getWeixin().getNickname() throws NullPointerException when
         * no such part was set; the same holds for weibo.
         */
        private WeixinBean weixin;
        private WeiboBean weibo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getRoletype() {
            return roletype;
        }

        public void setRoletype(String roletype) {
            this.roletype = roletype;
        }

        public WeixinBean getWeixin() {
            return weixin;
        }

        public void setWeixin(WeixinBean weixin) {
            this.weixin = weixin;
        }

        public WeiboBean getWeibo() {
            return weibo;
        }

        public void setWeibo(WeiboBean weibo) {
            this.weibo = weibo;
        }

        /**
         * WeixinBean and WeiboBean have the same single nickname field but are separate types, so
         * one cannot be used where the other is expected.
         */
        public static class WeixinBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        public static class WeiboBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
