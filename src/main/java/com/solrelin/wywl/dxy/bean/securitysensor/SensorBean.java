/*
 * Holds the reply of RetrofitManager.sensordevice for one home: a code, a message and a list of
 * groups. Each group names itself and lists its devices with room, state and a safe flag. Gson
 * fills it through the Retrofit client by field name. Missing keys leave null lists and false
 * flags, so check both levels of list for null before iterating.
 */
package com.solrelin.wywl.dxy.bean.securitysensor;

import java.util.List;

public class SensorBean {
    private int code;
    private String msg;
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
     * A group ties one groupName to its device list; the list keeps the order of the reply.
     */
    public static class DataBean {
        private String groupName;
        private List<DeviceListBean> deviceList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * One device. Its category and devNo form the same pair that RetrofitManager methods such
         * as devicedetail and statesDetail take, so an entry can feed those calls directly.
         */
        public static class DeviceListBean {
            private String category;
            private String devNo;
            private String devName;
            private String icon;
            private String roomName;
            private String state;
            /**
             * safe and state are stored separately as sent; nothing here keeps the two consistent.
             */
            private boolean safe;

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

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public boolean isSafe() {
                return safe;
            }

            public void setSafe(boolean safe) {
                this.safe = safe;
            }
        }
    }
}
