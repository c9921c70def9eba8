/*
 * Carries a device result: an outer layer with int code, current and total, Object errorcode,
 * String msg and long unixtsms, plus one DataBean describing the device. DataBean records naming,
 * home and room placement, gateway, model and protocol fields. It also holds a list of CmdListBean
 * entries, each pairing cmd and code strings. Every accessor only stores or returns its field, but
 * two getters widen their return type to Object.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class AddIrSuccess {
    private int code;
    private int current;
    /**
     * Null until setData is called; unlike AddInfraredData, this holds the nested DataBean type
     * rather than DeviceDateBean.
     */
    private DataBean data;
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
         * The field name is capitalised. Bean introspection derives the property name brand from
         * getBrand and setBrand, while field reflection sees Brand as written, so both spellings
         * matter when renaming.
         */
        private String Brand;
        private String category;
        private String categoryName;
        private String devName;
        private String devNo;
        private String devParams;
        private String devTag;
        /**
         * devType and the int fields below (homeId, id, ModelCode, ownerId, roomId) read 0 when
         * never set, which can't be told apart from a real zero.
         */
        private int devType;
        private String gatewayCategory;
        private String gatewayNo;
        private int homeId;
        private String homeName;
        private String icon;
        private int id;
        /**
         * Capitalised like Brand: getModelCode exposes the property modelCode, while the field
         * itself is ModelCode. Stored as an int, so an unset value reads 0.
         */
        private int ModelCode;
        private int ownerId;
        private String protoInfo;
        private int roomId;
        private String roomName;
        /**
         * Command list stored by reference without a copy. Its accessors come after the other
         * setters but behave the same way.
         */
        private List<CmdListBean> cmdList;

        public String getBrand() {
            return Brand;
        }

        public String getCategory() {
            return category;
        }

        /**
         * Returns the String field typed as Object, so callers need a cast to use it as text,
         * while setCategoryName still accepts only a String.
         */
        public Object getCategoryName() {
            return categoryName;
        }

        public String getDevName() {
            return devName;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getDevParams() {
            return devParams;
        }

        /**
         * Like getCategoryName, this returns a String field as Object, so getter and setter types
         * differ and callers must cast.
         */
        public Object getDevTag() {
            return devTag;
        }

        public int getDevType() {
            return devType;
        }

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public int getHomeId() {
            return homeId;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getModelCode() {
            return ModelCode;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public String getProtoInfo() {
            return protoInfo;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setDevParams(String devParams) {
            this.devParams = devParams;
        }

        public void setDevTag(String devTag) {
            this.devTag = devTag;
        }

        public void setDevType(int devType) {
            this.devType = devType;
        }

        public void setGatewayCategory(String gatewayCategory) {
            this.gatewayCategory = gatewayCategory;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModelCode(int ModelCode) {
            this.ModelCode = ModelCode;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setProtoInfo(String protoInfo) {
            this.protoInfo = protoInfo;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public List<CmdListBean> getCmdList() {
            return cmdList;
        }

        public void setCmdList(List<CmdListBean> cmdList) {
            this.cmdList = cmdList;
        }

        /**
         * One command entry with two String fields, cmd and code. This is the same cmd and code
         * pair found in ActionsBean.DataBean, without its modelCode and name.
         */
        public static class CmdListBean {
            private String cmd;
            private String code;

            public String getCmd() {
                return cmd;
            }

            public String getCode() {
                return code;
            }

            public void setCmd(String cmd) {
                this.cmd = cmd;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
