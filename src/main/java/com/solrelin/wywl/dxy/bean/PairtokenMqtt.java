/*
 * Holds two strings, category and devno, both null until set and returned exactly as stored, with
 * no checks on either.
 */
package com.solrelin.wywl.dxy.bean;

public class PairtokenMqtt {

    private String category;
    private String devno;

    public String getCategory() {
        return category;
    }

    public String getDevno() {
        return devno;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }
}
