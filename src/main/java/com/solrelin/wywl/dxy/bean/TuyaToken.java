/*
 * Carries a code, a message and a DataBean of three strings, token, region and secret, passed
 * through unchanged by getters and setters.
 */
package com.solrelin.wywl.dxy.bean;

public class TuyaToken {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so reading getData().getToken() needs a null check first.
     */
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
         * All three strings stay null when never set; nothing here checks that they were set
         * together.
         */
        private String token;
        private String region;
        private String secret;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }
}
