package com.solrelin.wywl.dxy.bean;

/**
 * A device offered for selection: its name, its icon's URL and whether it is ticked.
 */
public class SysSelectDeviceBean {
    private String name;
    private String drawableUrl;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrawableUrl() {
        return drawableUrl;
    }

    public void setDrawableUrl(String drawableUrl) {
        this.drawableUrl = drawableUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
