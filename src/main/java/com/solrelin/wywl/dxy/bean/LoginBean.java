/*
 * Holds the access token returned under data, in the field access_token.
 */
package com.solrelin.wywl.dxy.bean;

public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
