package com.solrelin.wywl.dxy.bean;

/**
 * One row of a choice list (how often a timing runs, or a weekday): its text and whether it is
 * ticked.
 */
public class SelectTimeBean {
    private String title;
    private boolean select;

    public SelectTimeBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
