/*
 * Holds a gatewayNo with connected, state and position values as plain fields behind getters and
 * setters; nothing here checks or derives a value.
 */
package com.solrelin.wywl.dxy.bean;

public class States {
    private String gatewayNo;
    private int connected;
    /**
     * Boxed, like position, so both read null when never set, while connected is a primitive and
     * reads 0.
     */
    private Integer state;
    private Integer position;

    public String getGatewayNo() {
        return gatewayNo;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    /**
     * Unboxing this into an int throws NullPointerException while state is still null.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
