/*
 * Same grouping as ParentItemBean except that icon is an int, reading 0 until set, instead of a
 * String. As there, num is set independently of data, so nothing keeps it equal to the list size.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ParentItemXYQBean {
    private int icon;
    private String devTag;
    private List<DeviceDateBean> data;
    private int num;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDevTag() {
        return devTag;
    }

    public void setDevTag(String devTag) {
        this.devTag = devTag;
    }

    public List<DeviceDateBean> getData() {
        return data;
    }

    public void setData(List<DeviceDateBean> data) {
        this.data = data;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
