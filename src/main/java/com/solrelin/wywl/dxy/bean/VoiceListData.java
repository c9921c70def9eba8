/*
 * Pairs a title with a data string, and its only constructor requires both.
 */
package com.solrelin.wywl.dxy.bean;

public class VoiceListData {
    private String title;
    private String datas;

    /**
     * Both parameters are Strings, so swapping title and datas at a call site still compiles. The
     * order here is title first, then datas.
     */
    public VoiceListData(String title, String datas) {
        this.title = title;
        this.datas = datas;
    }

    public String getDatas() {
        return datas;
    }

    public String getTitle() {
        return title;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
