/*
 * Groups a list of DeviceDateBean entries under an icon string, a devTag and a count. num is
 * stored on its own and setData does not update it, so the count and the list size can disagree
 * unless the caller keeps them in step.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ParentItemBean {
    private String icon;
    private String devTag;
    private List<DeviceDateBean> data;
    private int num;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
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
