/*
 * Holds a mac string and a meshid string with plain getters and setters. Both are null until set,
 * and neither is checked or reformatted.
 */
package com.solrelin.wywl.dxy.bean;

public class DevParamsMeshBean {
    private String mac;
    private String meshid;

    public String getMac() {
        return mac;
    }

    public String getMeshid() {
        return meshid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeshid(String meshid) {
        this.meshid = meshid;
    }
}
