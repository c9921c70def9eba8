package com.solrelin.wywl.dxy.bean;

/**
 * devId and productId are Strings, while groupId is a long that reads 0 when unset, so a 0 cannot
 * be told from an absent group.
 */
public class TuYaItemBean {


    private String devId;

    private long groupId;

    private String iconUrl;

    private String productId;

    private String title;

    public String getDevId() {
        return devId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
