/*
 * Holds one device action: an id, a category, a devNo, an IRCODE string, an order number and a
 * list of ActionParamsBean entries, each with a plain getter and setter.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceActionsBean {

    private int id;
    private String category;
    private String devNo;
    /**
     * The field and its accessors keep the all-caps IRCODE spelling, so callers must use getIRCODE
     * and setIRCODE.
     */
    private String IRCODE;
    /**
     * This is an int, so an action with no explicit order reads 0.
     */
    private int order;
    private List<ActionParamsBean> actionParams;

    public List<ActionParamsBean> getActionParams() {
        return actionParams;
    }

    public String getCategory() {
        return category;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getIRCODE() {
        return IRCODE;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public void setActionParams(List<ActionParamsBean> actionParams) {
        this.actionParams = actionParams;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setIRCODE(String IRCODE) {
        this.IRCODE = IRCODE;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
