/*
 * Holds a list of login records, each naming the user, the login and client type, client details,
 * the IP address and when the login happened.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class LoginLogBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * time is in seconds.
     */
    public static class DataBean {

        private String userName;
        private String loginType;
        private String clientType;
        private String clientInfo;
        private String clientIP;
        /**
         * This is an int, so converting it to milliseconds with an int 1000 overflows from
         * 2,147,484 seconds up, because 2,147,484 × 1000 exceeds Integer.MAX_VALUE.
         */
        private int time;

        public String getUserName() {
            return userName;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getClientType() {
            return clientType;
        }

        public String getClientInfo() {
            return clientInfo;
        }

        public String getClientIP() {
            return clientIP;
        }

        public int getTime() {
            return time;
        }
    }
}
