package com.solrelin.wywl.dxy.bean;

/**
 * The Weibo account a bind carries over (JSON in the "data" extra of InputPCodeActivity).
 */
public class WeiboData {
    private String userID;
    private String nickname;
    private String snsUserUrl;
    private String icon;
    private String gender;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSnsUserUrl() {
        return snsUserUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getGender() {
        return gender;
    }
}
