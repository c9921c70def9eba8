package com.solrelin.wywl.dxy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * devParams of a mesh panel or light: its MAC, mesh address (as text), the names of its switches
 * (none named: empty)
 * and, for scene panels, keyParams, the key layout as KeyPanelDevBean JSON. keyParams is public
 * and read and written directly.
 */
public class LnParamsBean {

    private String mac;
    private String meshid;
    private List<String> switchNames = new ArrayList<>();
    public String keyParams;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMeshid() {
        return meshid;
    }

    public void setMeshid(String meshid) {
        this.meshid = meshid;
    }

    public List<String> getSwitchNames() {
        return switchNames;
    }
}
