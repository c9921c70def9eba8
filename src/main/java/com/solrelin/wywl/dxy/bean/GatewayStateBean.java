package com.solrelin.wywl.dxy.bean;

/**
 * Last known link state of a gateway, cached as JSON under "gateways". timesteap is the local
 * time in milliseconds when the state was recorded.
 */
public class GatewayStateBean {

    private String category;
    private String devno;
    private String version;
    private int connected;
    private long timesteap;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDevno() {
        return devno;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setTimesteap(long timesteap) {
        this.timesteap = timesteap;
    }
}
