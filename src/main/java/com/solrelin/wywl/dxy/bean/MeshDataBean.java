/*
 * Holds one reading to show: an icon resource, a title, the value text and its unit. The
 * constructor leaves iconUrl null.
 */
package com.solrelin.wywl.dxy.bean;

public class MeshDataBean {
    public Integer icon;
    public String iconUrl;
    public String title;
    public String content;
    public String unit;

    public MeshDataBean(int icon, String title, String content, String unit) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.unit = unit;
    }
}
