/*
 * Mutable holder for the fields of a light-group update: devNo, address, gateway category and
 * number, icon, roomId, name, roomName, and an array of light device numbers. Unlike
 * GroupLightBean, every field has both a getter and a setter, so callers can build it field by
 * field. None of the accessors checks or converts its value.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.bean;

public class UpdateLightGroupBean {
    private String devNo;
    private String address;
    private String gatewayCategory;
    private String gatewayNo;
    private String icon;
    /**
     * Declared as a String here, while LinkPanelBean keeps roomId as an int, so moving values
     * between the two needs a conversion.
     */
    private String roomId;
    private String name;
    private String roomName;
    private Object[] lightDevNoList;

    public String getAddress() {
        return address;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getGatewayCategory() {
        return gatewayCategory;
    }

    public String getGatewayNo() {
        return gatewayNo;
    }

    public String getIcon() {
        return icon;
    }


    public Object[] getLightDevNoList() {
        return lightDevNoList;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setGatewayCategory(String gatewayCategory) {
        this.gatewayCategory = gatewayCategory;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Stores the caller's array itself without copying, so later changes to that array are visible
     * through getLightDevNoList.
     */
    public void setLightDevNoList(Object[] lightDevNoList) {
        this.lightDevNoList = lightDevNoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
