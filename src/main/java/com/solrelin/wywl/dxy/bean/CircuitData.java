/*
 * Describes a response envelope whose data is a single DataBean, which in turn holds a ControlBean
 * with open and close sub-objects and a list of SubsBean entries. Gson builds the whole tree from
 * JSON by field name, so each nested class only gives a JSON object a typed shape. Primitive
 * fields default to 0 or false when their keys are missing, while object and String fields stay
 * null, so a caller walking data, control, open, close or subs must null-check each level. No
 * method here computes or validates anything.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class CircuitData {

    private int code;
    private int current;
    private DataBean data;
    /**
     * Typed Object so any JSON value is kept as Gson parsed it; in CircuitSelectDevicessBean the
     * field of the same name is a String instead.
     */
    private Object errorcode;
    private String msg;
    /**
     * total and current are independent ints; nothing here checks them against the length of the
     * subs list.
     */
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public DataBean getData() {
        return data;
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

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {
        /**
         * addedRoad and totalRoad are separate ints filled straight from JSON; nothing here
         * derives one from the other or from subs, so a caller needing them to agree must check
         * that itself.
         */
        private int addedRoad;
        /**
         * An int, so a missing addr key reads as 0, which cannot be told apart from an explicit 0.
         */
        private int addr;
        /**
         * category, chipId, name, icon and the other String fields are null when absent; nothing
         * here trims or checks them.
         */
        private String category;
        private String chipId;
        /**
         * closeAll, openAll and openClose are primitives, so each reads false when its key is
         * absent, the same as an explicit false.
         */
        private boolean closeAll;
        /**
         * Null when the JSON omits control; its ability string and its open and close objects each
         * need their own null check.
         */
        private ControlBean control;
        private String icon;
        private String marketCode;
        private String name;
        private boolean openAll;
        private boolean openClose;
        private String puid;
        private int totalRoad;
        private String version;
        /**
         * Null when absent; each array element becomes a SubsBean with the fields below.
         */
        private List<SubsBean> subs;

        public int getAddedRoad() {
            return addedRoad;
        }

        public int getAddr() {
            return addr;
        }

        public String getCategory() {
            return category;
        }

        public String getChipId() {
            return chipId;
        }

        public ControlBean getControl() {
            return control;
        }

        public String getIcon() {
            return icon;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public String getName() {
            return name;
        }

        public String getPuid() {
            return puid;
        }

        public List<SubsBean> getSubs() {
            return subs;
        }

        public int getTotalRoad() {
            return totalRoad;
        }

        public String getVersion() {
            return version;
        }

        public boolean isCloseAll() {
            return closeAll;
        }

        public boolean isOpenAll() {
            return openAll;
        }

        public boolean isOpenClose() {
            return openClose;
        }

        public void setAddedRoad(int addedRoad) {
            this.addedRoad = addedRoad;
        }

        public void setAddr(int addr) {
            this.addr = addr;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setChipId(String chipId) {
            this.chipId = chipId;
        }

        public void setCloseAll(boolean closeAll) {
            this.closeAll = closeAll;
        }

        public void setControl(ControlBean control) {
            this.control = control;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenAll(boolean openAll) {
            this.openAll = openAll;
        }

        public void setOpenClose(boolean openClose) {
            this.openClose = openClose;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public void setSubs(List<SubsBean> subs) {
            this.subs = subs;
        }

        public void setTotalRoad(int totalRoad) {
            this.totalRoad = totalRoad;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Groups ability with the open and close sub-objects; Gson creates it only when the JSON
         * has a control object.
         */
        public static class ControlBean {
            private String ability;
            private CloseBean close;
            private OpenBean open;

            public String getAbility() {
                return ability;
            }

            public CloseBean getClose() {
                return close;
            }

            public OpenBean getOpen() {
                return open;
            }

            public void setAbility(String ability) {
                this.ability = ability;
            }

            public void setClose(CloseBean close) {
                this.close = close;
            }

            public void setOpen(OpenBean open) {
                this.open = open;
            }

            /**
             * CloseBean and OpenBean have the same two int fields but are separate classes, so
             * code handling both must treat them as distinct types; a missing position or state
             * reads as 0.
             */
            public static class CloseBean {
                private int position;
                private int state;

                public int getPosition() {
                    return position;
                }

                public int getState() {
                    return state;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public void setState(int state) {
                    this.state = state;
                }
            }

            public static class OpenBean {
                private int position;
                private int state;

                public int getPosition() {
                    return position;
                }

                public int getState() {
                    return state;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public void setState(int state) {
                    this.state = state;
                }
            }
        }

        /**
         * One element of subs; Gson builds a new instance per array element, so the list keeps the
         * order of the JSON array.
         */
        public static class SubsBean {
            /**
             * canDelete, canRead and canWrite are Strings rather than booleans, so their JSON text
             * is kept as is and callers must compare the text themselves.
             */
            private String canDelete;
            private String canRead;
            private String canWrite;
            private String category;
            private String devName;
            private String devNameLs;
            private String devNo;
            private String icon;
            /**
             * Gson binds fields, not accessors, so this field maps to the JSON key isMine even
             * though its accessors are isMine() and setMine().
             */
            private boolean isMine;
            /**
             * myRooms and states are filled by Gson from nested JSON objects and stay null when
             * those keys are missing.
             */
            private MyRooms myRooms;
            private String roomName;
            /**
             * select and added are primitive booleans that start false when their keys are absent;
             * besides Gson, setSelect and setAdded are the only writers in this class.
             */
            private boolean select;
            private States states;
            private String tag;
            private boolean added;

            public String getCanDelete() {
                return canDelete;
            }

            public String getCanRead() {
                return canRead;
            }

            public String getCanWrite() {
                return canWrite;
            }

            public String getCategory() {
                return category;
            }

            public String getDevName() {
                return devName;
            }

            public String getDevNameLs() {
                return devNameLs;
            }

            public String getDevNo() {
                return devNo;
            }

            public String getIcon() {
                return icon;
            }

            public MyRooms getMyRooms() {
                return myRooms;
            }

            public String getRoomName() {
                return roomName;
            }

            public States getStates() {
                return states;
            }

            public String getTag() {
                return tag;
            }

            public boolean isAdded() {
                return added;
            }

            public boolean isMine() {
                return isMine;
            }

            public boolean isSelect() {
                return select;
            }

            public void setAdded(boolean added) {
                this.added = added;
            }

            public void setCanDelete(String canDelete) {
                this.canDelete = canDelete;
            }

            public void setCanRead(String canRead) {
                this.canRead = canRead;
            }

            public void setCanWrite(String canWrite) {
                this.canWrite = canWrite;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public void setDevNameLs(String devNameLs) {
                this.devNameLs = devNameLs;
            }

            public void setDevNo(String devNo) {
                this.devNo = devNo;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMine(boolean mine) {
                isMine = mine;
            }

            public void setMyRooms(MyRooms myRooms) {
                this.myRooms = myRooms;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setStates(States states) {
                this.states = states;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

        }
    }
}
