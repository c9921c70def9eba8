/*
 * Models a response whose data splits into three lists, devices, gateways and rooms, each parsed
 * by Gson into its own nested DTO. Devices form a two-level tree: each DeviceListDTO may carry
 * children of type DeviceListDTOX, which repeats the device fields but has no children field, so
 * Gson skips any deeper nesting in the JSON. Gateway and room entries share the RoomID and GW keys
 * with devices, but nothing in these classes links the three lists. All numeric and boolean fields
 * are boxed, so absent keys give null rather than 0 or false.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircuitSelectDevicessBean {

    /**
     * Boxed Integer and Long, unlike the primitive fields in CircuitData and BrandsBean, so
     * unboxing an absent code, current, total or unixtsms throws NullPointerException.
     */
    private Integer code;
    private Integer current;
    private DataDTO data;
    /**
     * A String here, so Gson accepts a JSON string, number or null for this key but fails on a
     * JSON object in its place.
     */
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public DataDTO getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public static class DataDTO {
        @SerializedName("DeviceList")
        private List<DeviceListDTO> deviceList;
        @SerializedName("GatewayList")
        private List<GatewayListDTO> gatewayList;
        @SerializedName("RoomList")
        private List<RoomListDTO> roomList;

        public List<DeviceListDTO> getDeviceList() {
            return deviceList;
        }

        public List<GatewayListDTO> getGatewayList() {
            return gatewayList;
        }

        public List<RoomListDTO> getRoomList() {
            return roomList;
        }

        public void setDeviceList(List<DeviceListDTO> deviceList) {
            this.deviceList = deviceList;
        }

        public void setGatewayList(List<GatewayListDTO> gatewayList) {
            this.gatewayList = gatewayList;
        }

        public void setRoomList(List<RoomListDTO> roomList) {
            this.roomList = roomList;
        }

        public static class DeviceListDTO {
            private Integer busid;
            /**
             * One level of nesting only: elements are DeviceListDTOX, which has no children field,
             * so a grandchild array in the JSON is dropped during parsing.
             */
            private List<DeviceListDTOX> children;
            private Integer connected;
            private String devNo;
            /**
             * Each device entry carries its own GWDevNo, GWIcon and GWName strings, the same keys
             * GatewayListDTO holds; nothing here checks that they agree.
             */
            @SerializedName("GWDevNo")
            private String gWDevNo;
            @SerializedName("GWIcon")
            private String gWIcon;
            @SerializedName("GWName")
            private String gWName;
            private String icon;
            private String name;
            /**
             * RoomID and RoomName are capitalised in the JSON too; roomID is boxed, so a device
             * with no RoomID key yields null.
             */
            @SerializedName("RoomID")
            private Integer roomID;
            @SerializedName("RoomName")
            private String roomName;
            private Integer state;
            /**
             * A Boolean, so it has three states: true, false, or null when the key is absent.
             */
            private Boolean useForMaster;

            public Integer getBusid() {
                return busid;
            }

            public List<DeviceListDTOX> getChildren() {
                return children;
            }

            public Integer getConnected() {
                return connected;
            }

            public String getDevNo() {
                return devNo;
            }

            /**
             * Here the GW accessors are spelled getGWDevNo and so on, while DeviceListDTOX spells
             * them getgWDevNo; code moving between parent and child must use each class's own
             * names.
             */
            public String getGWDevNo() {
                return gWDevNo;
            }

            public String getGWIcon() {
                return gWIcon;
            }

            public String getGWName() {
                return gWName;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public Integer getRoomID() {
                return roomID;
            }

            public String getRoomName() {
                return roomName;
            }

            public Integer getState() {
                return state;
            }

            public Boolean getUseForMaster() {
                return useForMaster;
            }

            public void setBusid(Integer busid) {
                this.busid = busid;
            }

            public void setChildren(List<DeviceListDTOX> children) {
                this.children = children;
            }

            public void setConnected(Integer connected) {
                this.connected = connected;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            public void setGWDevNo(String gWDevNo) {
                this.gWDevNo = gWDevNo;
            }

            public void setGWIcon(String gWIcon) {
                this.gWIcon = gWIcon;
            }

            public void setGWName(String gWName) {
                this.gWName = gWName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRoomID(Integer roomID) {
                this.roomID = roomID;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public void setUseForMaster(Boolean useForMaster) {
                this.useForMaster = useForMaster;
            }

            /**
             * Same fields and JSON keys as DeviceListDTO minus children, so Gson parses a child
             * exactly like its parent but stops at this level.
             */
            public static class DeviceListDTOX {
                private Integer busid;
                private Integer connected;
                private String devNo;
                @SerializedName("GWDevNo")
                private String gWDevNo;
                @SerializedName("GWIcon")
                private String gWIcon;
                @SerializedName("GWName")
                private String gWName;
                private String icon;
                private String name;
                @SerializedName("RoomID")
                private Integer roomID;
                @SerializedName("RoomName")
                private String roomName;
                private Integer state;
                private Boolean useForMaster;

                public Integer getBusid() {
                    return busid;
                }

                public Integer getConnected() {
                    return connected;
                }

                public String getDevNo() {
                    return devNo;
                }

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public Integer getRoomID() {
                    return roomID;
                }

                public String getRoomName() {
                    return roomName;
                }

                public Integer getState() {
                    return state;
                }

                public Boolean getUseForMaster() {
                    return useForMaster;
                }

                public void setBusid(Integer busid) {
                    this.busid = busid;
                }

                public void setConnected(Integer connected) {
                    this.connected = connected;
                }

                public void setDevNo(String devNo) {
                    this.devNo = devNo;
                }

                public String getgWDevNo() {
                    return gWDevNo;
                }

                public String getgWIcon() {
                    return gWIcon;
                }

                public String getgWName() {
                    return gWName;
                }

                public void setgWDevNo(String gWDevNo) {
                    this.gWDevNo = gWDevNo;
                }

                public void setgWIcon(String gWIcon) {
                    this.gWIcon = gWIcon;
                }

                public void setgWName(String gWName) {
                    this.gWName = gWName;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRoomID(Integer roomID) {
                    this.roomID = roomID;
                }

                public void setRoomName(String roomName) {
                    this.roomName = roomName;
                }

                public void setState(Integer state) {
                    this.state = state;
                }

                public void setUseForMaster(Boolean useForMaster) {
                    this.useForMaster = useForMaster;
                }
            }
        }

        /**
         * Room entries type the three GW keys as Object, so Gson keeps whatever JSON value
         * appears, including null, and callers must check the runtime type before treating one as
         * text.
         */
        public static class RoomListDTO {
            @SerializedName("GWDevNo")
            private Object gWDevNo;
            @SerializedName("GWIcon")
            private Object gWIcon;
            @SerializedName("GWName")
            private Object gWName;
            /**
             * roomID is a boxed Integer while roomName is a String; a room with no RoomID key
             * yields null.
             */
            @SerializedName("RoomID")
            private Integer roomID;
            @SerializedName("RoomName")
            private String roomName;

            public Object getGWDevNo() {
                return gWDevNo;
            }

            public Object getGWIcon() {
                return gWIcon;
            }

            public Object getGWName() {
                return gWName;
            }

            public Integer getRoomID() {
                return roomID;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setGWDevNo(Object gWDevNo) {
                this.gWDevNo = gWDevNo;
            }

            public void setGWIcon(Object gWIcon) {
                this.gWIcon = gWIcon;
            }

            public void setGWName(Object gWName) {
                this.gWName = gWName;
            }

            public void setRoomID(Integer roomID) {
                this.roomID = roomID;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }
        }

        /**
         * Mirrors RoomListDTO with the types swapped: the GW keys are Strings here, while RoomName
         * is Object and may hold any JSON value.
         */
        public static class GatewayListDTO {
            @SerializedName("GWDevNo")
            private String gWDevNo;
            @SerializedName("GWIcon")
            private String gWIcon;
            @SerializedName("GWName")
            private String gWName;
            @SerializedName("RoomID")
            private Integer roomID;
            @SerializedName("RoomName")
            private Object roomName;

            public String getGWDevNo() {
                return gWDevNo;
            }

            public String getGWIcon() {
                return gWIcon;
            }

            public String getGWName() {
                return gWName;
            }

            public Integer getRoomID() {
                return roomID;
            }

            public Object getRoomName() {
                return roomName;
            }

            public void setGWDevNo(String gWDevNo) {
                this.gWDevNo = gWDevNo;
            }

            public void setGWIcon(String gWIcon) {
                this.gWIcon = gWIcon;
            }

            public void setGWName(String gWName) {
                this.gWName = gWName;
            }

            public void setRoomID(Integer roomID) {
                this.roomID = roomID;
            }

            public void setRoomName(Object roomName) {
                this.roomName = roomName;
            }
        }
    }
}
