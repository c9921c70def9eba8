package com.solrelin.wywl.dxy.bean;

/**
 * data is the join code text that the QR code carries.
 */
public class JoinCodeBean {

    private String data;

    public String getData() {
        return data;
    }
}
