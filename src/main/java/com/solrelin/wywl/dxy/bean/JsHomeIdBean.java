/*
 * Holds homeId, token and url set by the constructor; no accessors exist, so only reflection can
 * read them.
 */
package com.solrelin.wywl.dxy.bean;

public class JsHomeIdBean {

    private int homeId;
    private String token;
    private String url;

    public JsHomeIdBean (int homeId, String token, String url) {
        this.homeId = homeId;
        this.token = token;
        this.url = url;
    }
}
