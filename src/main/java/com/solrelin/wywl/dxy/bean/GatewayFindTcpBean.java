package com.solrelin.wywl.dxy.bean;

/**
 * Reply of a gateway reached over TCP on its own Wi-Fi network: its device number and type.
 */
public class GatewayFindTcpBean {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
