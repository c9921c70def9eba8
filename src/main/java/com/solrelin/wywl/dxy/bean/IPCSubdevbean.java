/*
 * Models a paged response envelope whose data list holds DataBean device records. Each record
 * combines device identity (number, name, type, category, brand, tag), gateway, home, room and
 * scene placement, and state and parameter fields. Only Id and SceneID are ints; everything else,
 * including the state and remote-control fields, is kept as text, so any numeric or boolean
 * meaning must be parsed by the caller. The class does no validation or conversion of its own.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class IPCSubdevbean {

    /**
     * Primitive envelope fields read as 0 when absent, the same behaviour as in IPCPicbean and
     * HttpMeshDataBean.
     */
    private int code;
    private int current;
    private List<DataBean> data;
    private String errorcode;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

    /**
     * One device record with 32 fields whose names begin with capitals. Under a field-reflection
     * mapper such as Gson these exact spellings are the keys matched, so renaming a field silently
     * stops it from being filled.
     */
    public static class DataBean {

        private String Brand;
        private String Category;
        private String CategoryName;
        private String ClientId;
        private String ControlType;
        /**
         * Createtime is raw text, not parsed here.
         */
        private String Createtime;
        private String DevName;
        private String DevNo;
        /**
         * DevParams and DevParams2 are opaque strings; any structure inside them must be decoded
         * by the caller, and either may be null when the source omits it.
         */
        private String DevParams;
        private String DevParams2;
        /**
         * DevState and UserDevState are separate text fields with no link enforced between them;
         * setting one leaves the other unchanged.
         */
        private String DevState;
        private String DevTag;
        private String DevType;
        /**
         * A String rather than a boolean, so tests must compare text. Calling equals on a known
         * constant string, with this value as the argument, also yields false instead of throwing
         * when the value is null.
         */
        private String EnableRemoteControl;
        private String GatewayCategory;
        /**
         * GatewayNo and GatewayCategory are stored independently of DevNo and Category; nothing
         * here ties one pair to the other beyond these strings.
         */
        private String GatewayNo;
        /**
         * HomeId and RoomId are Strings while SceneID is an int, so mixing them in keys or
         * comparisons needs explicit conversion.
         */
        private String HomeId;
        private String HomeName;
        private String Icon;
        /**
         * Id and SceneID default to 0 when absent, so 0 cannot be told apart from a missing value.
         */
        private int Id;
        private String MarketCode;
        private String OwnerId;
        private String Pid;
        private String ProtoInfo;
        private String Puid;
        private String RoomId;
        private String RoomName;
        /**
         * SceneID, SceneName and SceneUID are three independent fields, and the bean does not keep
         * them consistent.
         */
        private int SceneID;
        private String SceneName;
        private String SceneUID;
        private String UserDevState;
        /**
         * Uuid, Puid and Pid are three separate identifier strings with no relation enforced here.
         */
        private String Uuid;

        public String getBrand() {
            return Brand;
        }

        public String getCategory() {
            return Category;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getClientId() {
            return ClientId;
        }

        public String getControlType() {
            return ControlType;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public String getDevName() {
            return DevName;
        }

        public String getDevNo() {
            return DevNo;
        }

        public String getDevParams() {
            return DevParams;
        }

        public String getDevParams2() {
            return DevParams2;
        }

        public String getDevState() {
            return DevState;
        }

        public String getDevTag() {
            return DevTag;
        }

        public String getDevType() {
            return DevType;
        }

        public String getEnableRemoteControl() {
            return EnableRemoteControl;
        }

        public String getGatewayCategory() {
            return GatewayCategory;
        }

        public String getGatewayNo() {
            return GatewayNo;
        }

        public String getHomeId() {
            return HomeId;
        }

        public String getHomeName() {
            return HomeName;
        }

        public String getIcon() {
            return Icon;
        }

        public int getId() {
            return Id;
        }

        public String getMarketCode() {
            return MarketCode;
        }

        public String getOwnerId() {
            return OwnerId;
        }

        public String getPid() {
            return Pid;
        }

        public String getProtoInfo() {
            return ProtoInfo;
        }

        public String getPuid() {
            return Puid;
        }

        public String getRoomId() {
            return RoomId;
        }

        public String getRoomName() {
            return RoomName;
        }

        public int getSceneID() {
            return SceneID;
        }

        public String getSceneName() {
            return SceneName;
        }

        public String getSceneUID() {
            return SceneUID;
        }

        public String getUserDevState() {
            return UserDevState;
        }

        public String getUuid() {
            return Uuid;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setClientId(String ClientId) {
            this.ClientId = ClientId;
        }

        public void setControlType(String ControlType) {
            this.ControlType = ControlType;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public void setDevName(String DevName) {
            this.DevName = DevName;
        }

        public void setDevNo(String DevNo) {
            this.DevNo = DevNo;
        }

        public void setDevParams(String DevParams) {
            this.DevParams = DevParams;
        }

        public void setDevParams2(String DevParams2) {
            this.DevParams2 = DevParams2;
        }

        public void setDevState(String DevState) {
            this.DevState = DevState;
        }

        public void setDevTag(String DevTag) {
            this.DevTag = DevTag;
        }

        public void setDevType(String DevType) {
            this.DevType = DevType;
        }

        public void setEnableRemoteControl(String EnableRemoteControl) {
            this.EnableRemoteControl = EnableRemoteControl;
        }

        public void setGatewayCategory(String GatewayCategory) {
            this.GatewayCategory = GatewayCategory;
        }

        public void setGatewayNo(String GatewayNo) {
            this.GatewayNo = GatewayNo;
        }

        public void setHomeId(String HomeId) {
            this.HomeId = HomeId;
        }

        public void setHomeName(String HomeName) {
            this.HomeName = HomeName;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMarketCode(String MarketCode) {
            this.MarketCode = MarketCode;
        }

        public void setOwnerId(String OwnerId) {
            this.OwnerId = OwnerId;
        }

        public void setPid(String Pid) {
            this.Pid = Pid;
        }

        public void setProtoInfo(String ProtoInfo) {
            this.ProtoInfo = ProtoInfo;
        }

        public void setPuid(String Puid) {
            this.Puid = Puid;
        }

        public void setRoomId(String RoomId) {
            this.RoomId = RoomId;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public void setSceneID(int SceneID) {
            this.SceneID = SceneID;
        }

        public void setSceneName(String SceneName) {
            this.SceneName = SceneName;
        }

        public void setSceneUID(String SceneUID) {
            this.SceneUID = SceneUID;
        }

        public void setUserDevState(String UserDevState) {
            this.UserDevState = UserDevState;
        }

        public void setUuid(String Uuid) {
            this.Uuid = Uuid;
        }
    }

}
