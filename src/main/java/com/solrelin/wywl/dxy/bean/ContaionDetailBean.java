package com.solrelin.wywl.dxy.bean;

import java.util.List;

/**
 * The detail of a linkage condition row, re-read from its JSON. A device condition fills id,
 * category, devNo and atttibuteConditions; an entry of the outside list fills type and the
 * chosen option's index in detail.
 */
public class ContaionDetailBean {

    private int id;
    private String category;
    private String devNo;
    private List<AtttibuteConditionsBean> atttibuteConditions;
    private String type;
    private DetailBean detail;

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public String getDevNo() {
        return devNo;
    }

    public List<AtttibuteConditionsBean> getAtttibuteConditions() {
        return atttibuteConditions;
    }

    public void setAtttibuteConditions(List<AtttibuteConditionsBean> atttibuteConditions) {
        this.atttibuteConditions = atttibuteConditions;
    }

    public String getType() {
        return type;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int index;

        public int getIndex() {
            return index;
        }
    }
}
