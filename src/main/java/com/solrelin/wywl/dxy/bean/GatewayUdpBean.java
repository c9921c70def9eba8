package com.solrelin.wywl.dxy.bean;

import java.util.Objects;

/**
 * A gateway's answer to the UDP discovery broadcast. Two answers with the same id, ip and type are
 * equal, so a set of answers holds each gateway once however often it replies.
 */
public class GatewayUdpBean {

    private String id;
    private String ip;
    private String type;

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GatewayUdpBean that = (GatewayUdpBean) o;
        return Objects.equals(id, that.id) && Objects.equals(ip, that.ip) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, ip, type);
    }
}
