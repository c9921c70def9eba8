package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * A panel record of the server: the group address that links keys (type 1) or a key and a light
 * (type 2), the room, and in items the device keys that share it.
 */
public class PanelKeyBean {
    private int id;
    private String address;//	组地址
    private int type;//	1 面板联控 2 灯面板
    private int roomId;
    private List<ItemsDTO> items;

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * One device key in the panel record. A light's item has no key index. Items are equal when
     * their device numbers are, so an item holding only devNo finds a device's item in a list.
     */
    public static class ItemsDTO {
        private String devNo;
        private Integer keyIndex;
        private Integer vendorId;

        public String getDevNo() {
            return devNo;
        }

        public Integer getKeyIndex() {
            return keyIndex;
        }

        public Integer getVendorId() {
            return vendorId;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setKeyIndex(Integer keyIndex) {
            this.keyIndex = keyIndex;
        }

        public void setVendorId(Integer vendorId) {
            this.vendorId = vendorId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ItemsDTO && TextUtils.equals(devNo, ((ItemsDTO) o).devNo);
        }

        @Override
        public int hashCode() {
            return devNo == null ? 0 : devNo.hashCode();
        }
    }
}
