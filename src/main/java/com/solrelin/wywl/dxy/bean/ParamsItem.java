package com.solrelin.wywl.dxy.bean;

/**
 * One row of a device's parameter list: the parameter group's name and its icon URL.
 */
public class ParamsItem {

    private String name;
    private String icon;

    public ParamsItem(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
