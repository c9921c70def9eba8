package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String version;
    private String ip;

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
}
