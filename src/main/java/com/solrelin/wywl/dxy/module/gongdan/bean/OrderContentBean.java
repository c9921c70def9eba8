package com.solrelin.wywl.dxy.module.gongdan.bean;

/**
 * Holds one category name with its count; setters accept any value.
 */
public class OrderContentBean {
    private String CategoryName;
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
