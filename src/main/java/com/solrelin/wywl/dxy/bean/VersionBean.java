package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    /**
     * Public: the gateway lists read it directly as well as through getVersion.
     */
    public String version;
    private String ip;
    /**
     * 1 while the gateway is online.
     */
    private int connected;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getConnected() {
        return connected;
    }
}
