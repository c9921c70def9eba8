/*
 * Holds one result as plain values: status fields (code, current, errorcode, msg, total, unixtsms)
 * beside a single data object that groups three lists, of devices, gateways and rooms. Each device
 * entry repeats the gateway and room fields that the other two lists carry (GWDevNo, GWIcon,
 * GWName, RoomID, RoomName), so entries from the three lists can be matched on GWDevNo or RoomID.
 * No method computes anything: getters return the stored reference and setters store what they are
 * given, with no copy, check or null handling.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.List;

public class CircuitSelectDevicesBean {
    /**
     * Ints default to 0 and Strings to null, so a field that was never set can't be told apart
     * from a real 0 here.
     */
    private int code;
    private int current;
    private DataBean data;
    private String errorcode;
    private String msg;
    private int total;
    /**
     * Held as a long rather than an int, so values beyond the int range fit without overflow.
     */
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Null until setData is called, so callers must check it before reaching the lists.
     */
    public DataBean getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {
        /**
         * All three lists stay null until their setters run, since nothing here supplies an empty
         * default. The capitalised field names still use standard accessors such as getDeviceList
         * and setDeviceList.
         */
        private List<DeviceListBean> DeviceList;
        private List<GatewayListBean> GatewayList;
        private List<RoomListBean> RoomList;

        public List<DeviceListBean> getDeviceList() {
            return DeviceList;
        }

        public List<GatewayListBean> getGatewayList() {
            return GatewayList;
        }

        public List<RoomListBean> getRoomList() {
            return RoomList;
        }

        public void setDeviceList(List<DeviceListBean> DeviceList) {
            this.DeviceList = DeviceList;
        }

        public void setGatewayList(List<GatewayListBean> GatewayList) {
            this.GatewayList = GatewayList;
        }

        public void setRoomList(List<RoomListBean> RoomList) {
            this.RoomList = RoomList;
        }

        public static class DeviceListBean {
            /**
             * connected is an int while useForMaster is a boolean, and no method links the two or
             * limits connected to a range.
             */
            private int connected;
            private String devNo;
            private String GWDevNo;
            private String GWIcon;
            private String GWName;
            private String icon;
            private String name;
            /**
             * RoomID is an int, so a device with no room set reads as 0, the same as a room whose
             * id is 0.
             */
            private int RoomID;
            private String RoomName;
            /**
             * state is a String here, whereas DevState keeps state as an int, so moving a value
             * between them needs an explicit conversion.
             */
            private String state;
            private boolean useForMaster;

            public int getConnected() {
                return connected;
            }

            public String getDevNo() {
                return devNo;
            }

            public String getGWDevNo() {
                return GWDevNo;
            }

            public String getGWIcon() {
                return GWIcon;
            }

            public String getGWName() {
                return GWName;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getRoomID() {
                return RoomID;
            }

            public String getRoomName() {
                return RoomName;
            }

            public String getState() {
                return state;
            }

            /**
             * The boolean getter uses the is prefix, so the accessor is isUseForMaster, not
             * getUseForMaster.
             */
            public boolean isUseForMaster() {
                return useForMaster;
            }

            public void setConnected(int connected) {
                this.connected = connected;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            /**
             * GWDevNo is the value shared with GatewayListBean and RoomListBean entries, and
             * changing it here does not update those entries.
             */
            public void setGWDevNo(String GWDevNo) {
                this.GWDevNo = GWDevNo;
            }

            public void setGWIcon(String GWIcon) {
                this.GWIcon = GWIcon;
            }

            public void setGWName(String GWName) {
                this.GWName = GWName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRoomID(int RoomID) {
                this.RoomID = RoomID;
            }

            public void setRoomName(String RoomName) {
                this.RoomName = RoomName;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setUseForMaster(boolean useForMaster) {
                this.useForMaster = useForMaster;
            }
        }

        /**
         * Has the same five fields as RoomListBean, but the two are distinct types, so a list of
         * one can't be assigned to a list of the other.
         */
        public static class GatewayListBean {
            private String GWDevNo;
            private String GWIcon;
            private String GWName;
            private int RoomID;
            private String RoomName;

            public String getGWDevNo() {
                return GWDevNo;
            }

            public String getGWIcon() {
                return GWIcon;
            }

            public String getGWName() {
                return GWName;
            }

            public int getRoomID() {
                return RoomID;
            }

            public String getRoomName() {
                return RoomName;
            }

            public void setGWDevNo(String GWDevNo) {
                this.GWDevNo = GWDevNo;
            }

            public void setGWIcon(String GWIcon) {
                this.GWIcon = GWIcon;
            }

            public void setGWName(String GWName) {
                this.GWName = GWName;
            }

            public void setRoomID(int RoomID) {
                this.RoomID = RoomID;
            }

            public void setRoomName(String RoomName) {
                this.RoomName = RoomName;
            }
        }

        /**
         * Carries gateway fields as well as room fields, so each room entry also has a gateway
         * number, name and icon.
         */
        public static class RoomListBean {
            private String GWDevNo;
            private String GWIcon;
            private String GWName;
            private int RoomID;
            private String RoomName;

            public String getGWDevNo() {
                return GWDevNo;
            }

            public String getGWIcon() {
                return GWIcon;
            }

            public String getGWName() {
                return GWName;
            }

            public int getRoomID() {
                return RoomID;
            }

            public String getRoomName() {
                return RoomName;
            }

            public void setGWDevNo(String GWDevNo) {
                this.GWDevNo = GWDevNo;
            }

            public void setGWIcon(String GWIcon) {
                this.GWIcon = GWIcon;
            }

            public void setGWName(String GWName) {
                this.GWName = GWName;
            }

            public void setRoomID(int RoomID) {
                this.RoomID = RoomID;
            }

            public void setRoomName(String RoomName) {
                this.RoomName = RoomName;
            }
        }
    }
}
