/*
 * Holds the result of adding a device. data carries the added device's number, name, category and
 * category name, icon, protocol info, gateway category, room and tag. Getters read the record
 * back. Setters on category, name, icon, room and tag let a caller change those fields in place.
 */
package com.solrelin.wywl.dxy.bean;

public class AddDeviceSuccess {

    /**
     * Has no setter or constructor here, so nothing in this class writes it and it stays null
     * until the object is filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String category;
        private String categoryName;
        private String devName;
        private String devNo;
        private String gatewayCategory;
        private String icon;
        private String protoInfo;
        /**
         * An int, so a record that never got a room reads 0 rather than null.
         */
        private int roomId;
        private String roomName;
        private String devTag;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryName() {
            return categoryName;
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

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getProtoInfo() {
            return protoInfo;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        /**
         * devTag can be set but has no getter here, so this class only ever writes it.
         */
        public void setDevTag(String devTag) {
            this.devTag = devTag;
        }
    }
}
