package com.solrelin.wywl.dxy.bean;

/**
 * One row of the batch rename request: the device number, its new name and its label.
 */
public class BatvhUpdataDataBean {

    private String devno;
    private String devName;
    private String tags;

    public String getDevno() {
        return devno;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
