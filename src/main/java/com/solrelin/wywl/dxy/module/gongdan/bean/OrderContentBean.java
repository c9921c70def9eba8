/*
 * Holds a category name and an integer count, which Gson maps to and from the JSON keys
 * categoryName and inNumber through the SerializedName annotations, whatever the fields' own
 * capitalised names.
 */
package com.solrelin.wywl.dxy.module.gongdan.bean;

import com.google.gson.annotations.SerializedName;

public class OrderContentBean {
    @SerializedName("categoryName")
    private String CategoryName;
    @SerializedName("inNumber")
    private int InNumber;

    public String getCategoryName() {
        return CategoryName;
    }

    public int getInNumber() {
        return InNumber;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setInNumber(int inNumber) {
        InNumber = inNumber;
    }
}
