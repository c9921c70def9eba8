package com.solrelin.wywl.dxy.bean;

/**
 * A device linked, or to be linked, under a gateway panel. id is the device number; check marks
 * the row as picked in the add list.
 */
public class GatewayChildBean {

    private String name;
    private String id;
    private String iconUrl;
    private String category;
    private boolean check;

    public GatewayChildBean(String name, String id, String iconUrl, String category) {
        this.name = name;
        this.id = id;
        this.iconUrl = iconUrl;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCategory() {
        return category;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
