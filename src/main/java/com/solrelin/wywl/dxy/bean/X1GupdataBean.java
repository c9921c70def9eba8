/*
 * Carries one record pairing a category, id and device number with a progress value and a time
 * value. Both numbers are boxed Integers that stay null until set, and progress is stored without
 * any range check.
 */
package com.solrelin.wywl.dxy.bean;

public class X1GupdataBean {

    private String category;
    private String id;
    private Integer progress;
    private String devno;
    private Integer time;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getDevno() {
        return devno;
    }

    public Integer getTime() {
        return time;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
