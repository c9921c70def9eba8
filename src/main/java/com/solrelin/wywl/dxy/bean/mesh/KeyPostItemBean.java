/*
 * Holds four strings for a link entry: category, source device number, name and icon, each null
 * until set and stored unchecked.
 */
package com.solrelin.wywl.dxy.bean.mesh;

public class KeyPostItemBean {
    /**
     * lnkCategory and lnkName keep the lnk spelling in their accessors, getLnkCategory and
     * getLnkName.
     */
    private String lnkCategory;

    private String sourceDevNo;
    private String lnkName;
    private String icon;

    public String getLnkCategory() {
        return lnkCategory;
    }

    public String getSourceDevNo() {
        return sourceDevNo;
    }

    public String getLnkName() {
        return lnkName;
    }

    public String getIcon() {
        return icon;
    }

    public void setLnkCategory(String lnkCategory) {
        this.lnkCategory = lnkCategory;
    }

    public void setSourceDevNo(String sourceDevNo) {
        this.sourceDevNo = sourceDevNo;
    }

    public void setLnkName(String lnkName) {
        this.lnkName = lnkName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
