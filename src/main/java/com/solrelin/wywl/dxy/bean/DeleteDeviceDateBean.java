/*
 * Holds a category, a devNo and an int id with plain accessors. The id reads 0 and the strings
 * read null until set, and none of them is checked.
 */
package com.solrelin.wywl.dxy.bean;

public class DeleteDeviceDateBean {

    private String category;
    private String devNo;
    private int id;

    public String getCategory() {
        return category;
    }

    public String getDevNo() {
        return devNo;
    }

    public int getId() {
        return id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setId(int id) {
        this.id = id;
    }
}
