/*
 * Holds a device entry with a devNo, a name and an int type, plus a list of ChildsBeanX entries;
 * it only stores and returns these values, with the list and strings null and type 0 until set.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.List;

public class ChildsBean {

    private String devNo;
    private String name;
    private int type;
    private List<ChildsBeanX> childs;

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setChilds(List<ChildsBeanX> childs) {
        this.childs = childs;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
