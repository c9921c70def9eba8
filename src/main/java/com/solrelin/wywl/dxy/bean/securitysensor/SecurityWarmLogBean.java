/*
 * Holds one reply of the security warning-log requests: RetrofitManager.securitywarningLog and
 * securitywarningdevice both return it. Gson fills it through the Retrofit client by matching JSON
 * keys to the field names, and it writes the fields directly rather than calling the setters. The
 * setters let other code build or change an entry by hand. Keys absent from the reply leave the
 * Java defaults: code is 0 and msg and data are null, so check a missing list before iterating it.
 */
package com.solrelin.wywl.dxy.bean.securitysensor;

import java.util.List;

public class SecurityWarmLogBean {
    private int code;
    private String msg;
    /**
     * One element per warning; Gson creates a DataBean for each object of the JSON array, in array
     * order.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. Every field is a flat value
     * copied from the reply; nothing here derives or checks them.
     */
    public static class DataBean {
        private int id;
        private String category;
        private String devNo;
        private String devName;
        private String icon;
        private String circuitName;
        private String roomName;
        private String homeName;
        private String warningType;
        private String warningContent;
        /**
         * date and time arrive as two separate strings and are never parsed here, so their format
         * is whatever the reply holds.
         */
        private String date;
        private String time;
        /**
         * False when the key is missing, the same as an unread entry. setMarkRead changes only
         * this object, not anything on the server.
         */
        private boolean markRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCircuitName() {
            return circuitName;
        }

        public void setCircuitName(String circuitName) {
            this.circuitName = circuitName;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getWarningType() {
            return warningType;
        }

        public void setWarningType(String warningType) {
            this.warningType = warningType;
        }

        public String getWarningContent() {
            return warningContent;
        }

        public void setWarningContent(String warningContent) {
            this.warningContent = warningContent;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isMarkRead() {
            return markRead;
        }

        public void setMarkRead(boolean markRead) {
            this.markRead = markRead;
        }
    }
}
