/*
 * Describes a panel by address, icon, id, name, roomId and type. It also holds a list of ItemsBean
 * entries, each pairing a devNo with a keyIndex. All members are plain getters and setters with no
 * checks.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.bean;

import java.util.List;

public class LinkPanelBean {
    private String address;
    private String icon;//	图标
    private int id;//	当前关联面板id
    /**
     * Stored by reference, so setItems and getItems hand the same list object back and forth. It
     * is null until set.
     */
    private List<ItemsBean> items;
    private String name;//	名称
    private int roomId;//	房间id
    private int type;//	类型

    public String getAddress() {
        return address;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static, so it holds no reference to an enclosing LinkPanelBean and can be created on its
     * own.
     */
    public static class ItemsBean {
        private String devNo;
        /**
         * The int default is 0, so an unset keyIndex cannot be told apart from an explicit 0.
         */
        private int keyIndex;
        public String getDevNo() {
            return devNo;
        }

        public int getKeyIndex() {
            return keyIndex;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setKeyIndex(int keyIndex) {
            this.keyIndex = keyIndex;
        }

    }
}
