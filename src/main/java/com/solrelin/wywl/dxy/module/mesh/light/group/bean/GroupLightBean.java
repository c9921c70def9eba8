/*
 * Holds the data for one light group, or for one device in a group, as read by the group adapters.
 * GroupWithLightAdapter reads devName, roomName, devNo and icon. LightGroupAdapter reads name,
 * deviceCount, icon and hasTargetDevice. Several fields (name, deviceCount, hasTargetDevice,
 * lightDevNoList) have getters but no setters, so in the code shown here they are only ever read.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.bean;

public class GroupLightBean {
    private String address;// Mesh组播地址
    private String category;// 品类
    private String devName;// 设备名称
    private String devNo;// 设备Mac
    private boolean hasUsable;
    /**
     * Decides which of the subscribe and unsubscribe buttons LightGroupAdapter shows. It defaults
     * to false, which shows the subscribe button.
     */
    private boolean hasTargetDevice;
    private String icon;// 图标
    private String name;// 组名称
    private String roomName;// 所属房间
    /**
     * The element type is unspecified, so readers must check each entry's runtime type. The getter
     * returns the array itself, so changes made through it show up in this bean.
     */
    private Object[] lightDevNoList;// 组包含的设备列表
    /**
     * Kept as text, and LightGroupAdapter parses it with Integer.parseInt, so it must be a decimal
     * integer string whenever a row is bound.
     */
    private String deviceCount;

    public String getDeviceCount() {
        return deviceCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public boolean isHasUsable() {
        return hasUsable;
    }

    public boolean isHasTargetDevice() {
        return hasTargetDevice;
    }

    public void setHasUsable(boolean hasUsable) {
        this.hasUsable = hasUsable;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Object[] getLightDevNoList() {
        return lightDevNoList;
    }
}
