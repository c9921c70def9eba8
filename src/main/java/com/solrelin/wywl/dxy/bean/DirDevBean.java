/*
 * Holds ints code, current and total, a msg, an errorcode of type Object, a long unixtsms and a
 * list of DataBean devices. Each DataBean carries device numbers, names and tags, the canDelete,
 * canRead and canWrite strings, brand text, home and room ids, a nested StatesBean of readings and
 * a nested ControlBean with open and close states. DataBean orders itself by busid, so a list of
 * them can be sorted with Collections.sort. setSelect also writes a debug log line; the other
 * accessors only store and return values.
 */
package com.solrelin.wywl.dxy.bean;

import android.util.Log;

import java.util.List;

public class DirDevBean {

    private int code;
    private int current;
    /**
     * Declared as Object, so it accepts any value that is set, including a String, a number or
     * null; callers must check its type before casting.
     */
    private Object errorcode;

    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public Object getErrorcode() {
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

    public void setErrorcode(Object errorcode) {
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

    /**
     * Declared after the accessors above but an ordinary instance field; setData keeps the passed
     * list itself, not a copy.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Sorting compares busid strings lexicographically, character by character. For example, "A10"
     * sorts before "A9" because '1' is less than '9'.
     */
    public static class DataBean implements Comparable<DataBean> {

        /**
         * Stays false until setSelect is called; it is independent of added and isMine.
         */
        private boolean select;

        private String canDelete;
        private String canRead;
        private String canWrite;
        private String category;
        private ControlBean control;
        private String devName;
        private String devNameLs;
        private String devNo;
        private String devTag;
        private boolean enableRemoteControl;
        private boolean added;
        /**
         * homeId, roomId and id are ints, so an unset value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int homeId;

        /**
         * Kept as a raw String; nothing in this class parses it.
         */
        private String devParams;

        public String getDevParams() {
            return devParams;
        }

        public void setDevParams(String devParams) {
            this.devParams = devParams;
        }

        public String getDeviceNameNew() {
            return deviceNameNew;
        }

        public void setDeviceNameNew(String deviceNameNew) {
            this.deviceNameNew = deviceNameNew;
        }

        private String deviceNameNew;

        private MyRooms myRooms;

        private StatesBean states;
        private String tag;
        private boolean isMine;
        /**
         * busid is reached through two accessor pairs, getBussid/setBussid and getBusid/setBusid,
         * and all four read or write this one field.
         */
        private String busid;
        /**
         * Brand, Tags and BrandCN begin with capitals, so their setters can assign without this;
         * the lower-case parameter names do not shadow them.
         */
        private String Brand;
        private String Tags;

        public List<AbilitiesBean> getAbilities() {
            return abilities;
        }

        public void setAbilities(List<AbilitiesBean> abilities) {
            this.abilities = abilities;
        }

        private List<AbilitiesBean> abilities;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            // Logs the incoming value at debug level with tag "fbw" on every call, before the
            // field changes. The line appears even when the value equals the current one.
            Log.d("fbw", "select:" + select);
            this.select = select;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public String getBussid() {
            return busid;
        }

        public void setBussid(String bussid) {
            this.busid = bussid;
        }

        public String getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(String canDelete) {
            this.canDelete = canDelete;
        }

        public String getCanRead() {
            return canRead;
        }

        public void setCanRead(String canRead) {
            this.canRead = canRead;
        }

        public String getCanWrite() {
            return canWrite;
        }

        public void setCanWrite(String canWrite) {
            this.canWrite = canWrite;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public ControlBean getControl() {
            return control;
        }

        public void setControl(ControlBean control) {
            this.control = control;
        }

        public String getDevNameLs() {
            return devNameLs;
        }

        public void setDevNameLs(String devNameLs) {
            this.devNameLs = devNameLs;
        }

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getDevTag() {
            return devTag;
        }

        public void setDevTag(String devTag) {
            this.devTag = devTag;
        }

        public boolean isEnableRemoteControl() {
            return enableRemoteControl;
        }

        public void setEnableRemoteControl(boolean enableRemoteControl) {
            this.enableRemoteControl = enableRemoteControl;
        }

        public boolean isAdded() {
            return added;
        }

        public void setAdded(boolean added) {
            this.added = added;
        }

        public int getHomeId() {
            return homeId;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public MyRooms getMyRooms() {
            return myRooms;
        }

        public void setMyRooms(MyRooms myRooms) {
            this.myRooms = myRooms;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        private String puid;

        public String getBusid() {
            return busid;
        }

        public void setBusid(String busid) {
            this.busid = busid;
        }

        public String getBrandCN() {
            return BrandCN;
        }

        public void setBrandCN(String brandCN) {
            BrandCN = brandCN;
        }

        private String BrandCN;

        public String getPuid() {
            return puid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        private int roomId;
        private String roomName;

        public String getMarketCode() {
            return marketCode;
        }

        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
        }

        private String marketCode;

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public StatesBean getStates() {
            return states;
        }

        public void setStates(StatesBean states) {
            this.states = states;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }


        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        private String icon;

        public String getTags() {
            return Tags;
        }

        public void setTags(String tags) {
            Tags = tags;
        }

        public boolean isMine() {
            return isMine;
        }

        public void setMine(boolean mine) {
            isMine = mine;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int id;

        /**
         * Compares only busid, read through getBussid, so two devices with the same busid compare
         * as 0 whatever their other fields hold. If this device's busid is null the call throws
         * NullPointerException, and String.compareTo also throws when the other device's busid is
         * null. Every element therefore needs busid set before a sort.
         */
        @Override
        public int compareTo(DataBean o) {
            return getBussid().compareTo(o.getBussid());
        }

        /**
         * Readings for one device: category, devno, lineName and a raw params String, plus int
         * fields connected, mode, settemp, speed, state and temperature, each of which reads 0
         * when unset.
         */
        public static class StatesBean {
            private String category;
            private int connected;
            private String devno;
            private String lineName;
            private String params;

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            private int mode;

            public int getSettemp() {
                return settemp;
            }

            public void setSettemp(int settemp) {
                this.settemp = settemp;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }

            private int settemp;
            private int speed;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            private int state;

            public int getTemperature() {
                return temperature;
            }

            public void setTemperature(int temperature) {
                this.temperature = temperature;
            }

            private int temperature;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public int getConnected() {
                return connected;
            }

            public void setConnected(int connected) {
                this.connected = connected;
            }

            public String getDevno() {
                return devno;
            }

            public void setDevno(String devno) {
                this.devno = devno;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public String getParams() {
                return params;
            }

            public void setParams(String params) {
                this.params = params;
            }
        }

        /**
         * Pairs an ability String with an OpenBean and a CloseBean, each holding a single int
         * state; either bean stays null if it was never set.
         */
        public static class ControlBean {

            private String ability;
            private CloseBean close;
            private OpenBean open;

            public String getAbility() {
                return ability;
            }

            public void setAbility(String ability) {
                this.ability = ability;
            }

            public CloseBean getClose() {
                return close;
            }

            public void setClose(CloseBean close) {
                this.close = close;
            }

            public OpenBean getOpen() {
                return open;
            }

            public void setOpen(OpenBean open) {
                this.open = open;
            }

            public static class CloseBean {

                private int state;

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }
            }

            public static class OpenBean {

                private int state;

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }
            }
        }
    }
}
