package com.solrelin.wywl.dxy.bean;

/**
 * One cell of the home grid: a title and an icon resource.
 */
public class HomeFourBean {
    private String title;
    private int imgId;

    public HomeFourBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }
}
