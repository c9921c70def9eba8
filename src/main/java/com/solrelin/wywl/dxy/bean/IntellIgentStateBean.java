/*
 * Holds three strings, index, indexDetail and indexInfo, each read and written directly by its own
 * getter and setter.
 */
package com.solrelin.wywl.dxy.bean;

public class IntellIgentStateBean {

    /**
     * With no declared constructor, the default one leaves all three fields null until a setter
     * runs.
     */
    private String index;
    private String indexDetail;
    private String indexInfo;

    public String getIndex() {
        return index;
    }

    public String getIndexDetail() {
        return indexDetail;
    }

    public String getIndexInfo() {
        return indexInfo;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIndexDetail(String indexDetail) {
        this.indexDetail = indexDetail;
    }

    public void setIndexInfo(String indexInfo) {
        this.indexInfo = indexInfo;
    }
}
