/*
 * All seven fields are Strings that nothing in this class writes: there are only getters, with no
 * setters or constructor, so from outside only reflection can set them, and otherwise each getter
 * returns null.
 */
package com.solrelin.wywl.dxy.bean;

/**
 * The WeChat account a bind carries over (JSON in the "data" extra of InputPCodeActivity).
 */
public class WeixinData {
    private String openid;
    private String unionid;
    private String nickname;
    private String city;
    private String province;
    private String country;
    private String icon;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getIcon() {
        return icon;
    }
}
