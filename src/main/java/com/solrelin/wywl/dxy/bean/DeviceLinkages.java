/*
 * Ties a device, given by category, devNo and id, to a list of AtttibuteConditionsBean entries
 * through plain accessors.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceLinkages {

    private String category;
    private String devNo;
    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    private List<AtttibuteConditionsBean> atttibuteConditions;

    public List<AtttibuteConditionsBean> getAtttibuteConditions() {
        return atttibuteConditions;
    }

    public void setAtttibuteConditions(List<AtttibuteConditionsBean> atttibuteConditions) {
        this.atttibuteConditions = atttibuteConditions;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
