/*
 * Carries what the server knows of a gateway being added. That covers its identity (id, type,
 * device and gateway numbers, market code, version) and how it is shown (category, name, icon). It
 * also gives where it sits (home, room) and who holds it. Only devName and roomName can be
 * changed, so the gateway can be renamed and given a room name. Everything else is read-only.
 */
package com.solrelin.wywl.dxy.bean;

public class GatewaySeek {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * What the server knows of a gateway being added: isMine when it is already in one of the
     * user's homes (homeId, homeName), owned when someone else has bound it (bindPhone).
     */
    public static class DataBean {

        private String id;
        private String type;
        private String category;
        private String categoryName;
        private String devName;
        private String devNo;
        private String gatewayNo;
        private String icon;
        private String marketCode;
        private VersionBean version;
        /**
         * homeId and roomId are ints, so a gateway in no home or room reads 0 rather than null.
         */
        private int homeId;
        private String homeName;
        private int roomId;
        private String roomName;
        /**
         * Because the field is named isMine, its getter is isMine() and not isIsMine(). Like
         * owned, it reads false when unset.
         */
        private boolean isMine;
        private boolean owned;
        private String bindPhone;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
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

        public String getGatewayNo() {
            return gatewayNo;
        }

        public String getIcon() {
            return icon;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public VersionBean getVersion() {
            return version;
        }

        public int getHomeId() {
            return homeId;
        }

        public String getHomeName() {
            return homeName;
        }

        public int getRoomId() {
            return roomId;
        }

        /**
         * roomName can be set but has no getter here, so this class only ever writes it.
         */
        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public boolean isMine() {
            return isMine;
        }

        public boolean isOwned() {
            return owned;
        }

        public String getBindPhone() {
            return bindPhone;
        }
    }
}
