package com.solrelin.wywl.dxy.bean;

/**
 * One row of the log detail list: a label and its value.
 */
public class DetailLog {
    private String title;
    private String content;

    public DetailLog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
