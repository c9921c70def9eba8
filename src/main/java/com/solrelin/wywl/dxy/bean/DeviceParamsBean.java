/*
 * Carries a device number and its parameters as one text value, tied to a home id and a record id;
 * the int fields read 0 until set and the Strings null.
 */
package com.solrelin.wywl.dxy.bean;

public class DeviceParamsBean {

    private int homeId;
    private String devNo;
    /**
     * Held as a single String; any structure inside it is left for callers to parse.
     */
    private String devParams;
    private int id;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getDevParams() {
        return devParams;
    }

    public void setDevParams(String devParams) {
        this.devParams = devParams;
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
