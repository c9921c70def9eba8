/*
 * Holds the same status fields as CircuitSelectDevicesBean, but its data is a list of room groups,
 * each pairing a room name with a device list of its own. Device entries here keep only devNo,
 * icon, name and useForMaster, with no gateway, room id or connection fields, so those details are
 * not available from this type.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.List;

public class SelectDevicesBean {

    private int code;
    private int current;
    private String errorcode;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * Null until setData runs, so callers must handle an empty list and a missing one as different
     * cases.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A group is identified only by this name string and has no room id, so two groups with
         * the same name stay separate entries.
         */
        private String roomeName;
        private List<DeviceListBean> deviceList;

        public String getRoomeName() {
            return roomeName;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setRoomeName(String roomeName) {
            this.roomeName = roomeName;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getDeviceList.
         */
        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        public static class DeviceListBean {
            private String devNo;
            private String icon;
            private String name;
            /**
             * Defaults to false when never set, and is read through isUseForMaster.
             */
            private boolean useForMaster;

            public String getDevNo() {
                return devNo;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public boolean isUseForMaster() {
                return useForMaster;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUseForMaster(boolean useForMaster) {
                this.useForMaster = useForMaster;
            }
        }
    }
}
