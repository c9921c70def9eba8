package com.solrelin.wywl.dxy.bean;

/**
 * Event posted when the web page reports a saved change; type is the page's "type" field.
 */
public class UpdateBean {
    private String type;

    public UpdateBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
