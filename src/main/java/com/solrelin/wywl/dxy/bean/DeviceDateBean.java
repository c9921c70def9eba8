/*
 * Holds one device record: identity, category, home and room placement, ownership and permission
 * strings, a state object, an ability list, infrared command pairs and a set of loose public
 * Integer and String fields. Most members are get/set pairs over private fields, while several
 * others are public fields reachable both directly and through accessors. Boxed numbers read back
 * as 0 when unset, and instances sort by indexId through compareTo. getStates and getDeviceObject
 * share one states field, the latter creating it on demand for the PAD category. Two nested
 * classes carry cmd/code pairs and a block of display readings kept as strings.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Ordering uses indexId alone and cloning is the shallow Object.clone. Java serialization of an
 * instance also needs every non-null referenced object, such as DeviceObject, VersionBean or
 * MyRooms, to be serializable.
 */
public class DeviceDateBean implements Comparable<DeviceDateBean>, Cloneable, Serializable {

    private String category;
    private String categoryName;
    private String devName;
    private String devNameLs;
    private String devNo;
    /**
     * Several numeric fields are boxed so they can stay null, yet their getters return int.
     * getDevType, getRoomId, getHomeId, getState, getOwnerId and getId return 0 when the value was
     * never set.
     */
    private Integer devType;
    private String protoInfo;
    private String puid;
    private Integer roomId;
    private Integer homeId;
    private Integer state;
    private String roomName;
    private String homeName;
    /**
     * Plain boolean read through isSelect and kept apart from isCheck, so it starts false and can
     * never be null.
     */
    private boolean select;

    private String circuitName;

    public String getGatewayNo() {
        return gatewayNo;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    private String gatewayNo;

    public List<IrCmdViewModel> getCmdLis() {
        return cmdLis;
    }

    public void setCmdLis(List<IrCmdViewModel> cmdLis) {
        this.cmdLis = cmdLis;
    }

    /**
     * Each entry pairs a cmd string with a code string. The getter returns the stored list itself,
     * so a caller that edits it changes this bean's list too.
     */
    private List<IrCmdViewModel> cmdLis;

    private Integer ownerId;

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    private String marketCode;
    private boolean isVirtual;

    private String devParams;
    /**
     * The field is public and also wrapped by getDevParams2 and setDevParams2. Both routes touch
     * the same field, so writes may arrive either way.
     */
    public String devParams2;
    private String devTag;

    public boolean enableRemoteControl;
    private boolean isCheck = false;

    public VersionBean version;

    private Boolean owned;

    public String productId;


    public String getDevParams2() {
        return devParams2;
    }

    public void setDevParams2(String devParams2) {
        this.devParams2 = devParams2;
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

    public String getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Permissions are kept as strings rather than booleans and are returned exactly as stored.
     */
    private String canRead;
    private String canWrite;
    private String canDelete;
    /**
     * These public fields and the ones just after have no accessors here. The Integer ones stay
     * null until assigned, so callers must check for null before unboxing.
     */
    public Integer whiteBright;
    public Integer temp;
    public Integer color;
    public String gatewayName;
    public Integer workState;

    public boolean isEnableRemoteControl() {
        return enableRemoteControl;
    }

    public void setEnableRemoteControl(boolean enableRemoteControl) {
        this.enableRemoteControl = enableRemoteControl;
    }

    private boolean isMine;

    private String busid;
    /**
     * Both brand fields start with a capital letter. A name-based JSON mapper, such as Gson with
     * default naming, would therefore look for the keys Brand and BrandCN.
     */
    private String Brand;

    public String getBrandCN() {
        return BrandCN;
    }

    public void setBrandCN(String brandCN) {
        BrandCN = brandCN;
    }

    private String BrandCN;

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    /**
     * Like whiteBright, this is a public nullable Integer with no accessor.
     */
    public Integer colorBright;


    public String getGatewayCategory() {
        return gatewayCategory;
    }

    public void setGatewayCategory(String gatewayCategory) {
        this.gatewayCategory = gatewayCategory;
    }

    private String gatewayCategory;

    public int getOwnerId() {
        return ownerId == null ? 0 : ownerId;
    }

    /**
     * The setter takes a primitive, so once it is called the field is never null again. The 0
     * fallback in the getter only applies when the field was never set or was written directly.
     */
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    public String getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(String parentCategory) {
        this.parentCategory = parentCategory;
    }

    private String parentCategory;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Backing field for both getStates/setStates and getDeviceObject/setDeviceObject. Only
     * getDeviceObject may create it.
     */
    private DeviceObject states;
    private List<AbilitiesBean> abilities;

    /**
     * Returns the field as is, without the on-demand creation that getDeviceObject performs. It
     * can therefore still return null for a PAD device that getDeviceObject would fill.
     */
    public DeviceObject getStates() {
        return states;
    }

    public void setStates(DeviceObject states) {
        this.states = states;
    }


    public String getDevTag() {
        return devTag;
    }

    public void setDevTag(String devTag) {
        this.devTag = devTag;
    }


    public String getDevParams() {
        return devParams;
    }

    public void setDevParams(String devParams) {
        this.devParams = devParams;
    }


    // PAD devices get an empty state object bound to their device number on first access
    public DeviceObject getDeviceObject() {
        // category must be set before this call, since equals is invoked on it. The new object is
        // stamped with whatever devNo holds at this moment and does not follow later setDevNo
        // calls. For category "PAD" with no states, the first call creates the object and later
        // calls return that same instance. For any other category with no states, the method
        // returns null.
        if (category.equals("PAD") && states == null) {
            states = new DeviceObject();
            states.setDevno(devNo);
        }
        return states;
    }

    /**
     * Writes the same field as setStates. Passing null lets a PAD device receive a fresh object on
     * its next getDeviceObject call.
     */
    public void setDeviceObject(DeviceObject states) {
        this.states = states;
    }

    public List<AbilitiesBean> getAbilities() {
        return abilities;
    }

    public void setAbilities(List<AbilitiesBean> abilities) {
        this.abilities = abilities;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public int getDevType() {
        return devType == null ? 0 : devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }





    public String getProtoInfo() {
        return protoInfo;
    }

    public void setProtoInfo(String protoInfo) {
        this.protoInfo = protoInfo;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    private boolean isLinkageAction;
    private boolean isLinkageCondition;

    private MyRooms myRooms;

    /**
     * Public nullable Integer with no accessor, like the readings above.
     */
    public Integer onoffState;

    public MyRooms getMyRooms() {
        return myRooms;
    }

    public void setMyRooms(MyRooms myRooms) {
        this.myRooms = myRooms;
    }

    public int getRoomId() {
        return roomId == null ? 0 : roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getHomeId() {
        return homeId == null ? 0 : homeId;
    }

    public void setHomeId(int homeId) {

        this.homeId = homeId;
    }

    public int getState() {
        return state == null ? 0 : state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLinkageAction() {
        return isLinkageAction;
    }

    public void setLinkageAction(boolean linkageAction) {
        isLinkageAction = linkageAction;
    }

    public boolean isLinkageCondition() {
        return isLinkageCondition;
    }

    public void setLinkageCondition(boolean linkageCondition) {
        isLinkageCondition = linkageCondition;
    }


    /**
     * Shallow copy via Object.clone: primitives and boxed values are copied, but cmdLis,
     * abilities, states, version, myRooms and other references are shared. Adding to abilities on
     * the copy therefore changes the original as well. The class implements Cloneable, so the
     * exception is not thrown here, yet callers must still catch it and cast the Object result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDevNameLs() {
        return devNameLs;
    }

    public void setDevNameLs(String devNameLs) {
        this.devNameLs = devNameLs;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String icon;

    public int getId() {
        return id == null ? 0 : id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private Integer id;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    /**
     * Primitive, so a record whose index was never set holds 0 and sorts together with every other
     * record at 0.
     */
    private int indexId;


    /**
     * Orders ascending by indexId. For indexes 3 and 7 it returns 3 - 7 = -4, placing the first
     * record earlier. Equal indexes return 0 whatever the other fields hold.
     */
    @Override
    public int compareTo(DeviceDateBean o) {
        return this.indexId - o.indexId;
    }

    /**
     * Pairs a cmd string with a code string. Both fields are public and are also exposed through
     * accessors.
     */
    public static class IrCmdViewModel {

        public String cmd;
        public String code;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public static class StatesDisplayDTO{
        private String allele;
        private String allpow;
        private String allpowerfactor;
        private String allpowt;
        private String ctemp;
        private String frequency;
        private String gndcurrent;
        private String leakagecurrent;
        private String rpower;
        private String tempn;

        @SerializedName("UIa")
        private String uIa;
        @SerializedName("UIb")
        private String uIb;
        @SerializedName("UIc")
        private String uIc;
        @SerializedName("Uab")
        private String uab;
        @SerializedName("Uac")
        private String uac;
        @SerializedName("Ubc")
        private String ubc;

        public String getAllele() {
            return allele;
        }

        public void setAllele(String allele) {
            this.allele = allele;
        }

        public String getAllpow() {
            return allpow;
        }

        public void setAllpow(String allpow) {
            this.allpow = allpow;
        }

        public String getAllpowerfactor() {
            return allpowerfactor;
        }

        public void setAllpowerfactor(String allpowerfactor) {
            this.allpowerfactor = allpowerfactor;
        }

        public String getAllpowt() {
            return allpowt;
        }

        public void setAllpowt(String allpowt) {
            this.allpowt = allpowt;
        }

        public String getCtemp() {
            return ctemp;
        }

        public void setCtemp(String ctemp) {
            this.ctemp = ctemp;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getGndcurrent() {
            return gndcurrent;
        }

        public void setGndcurrent(String gndcurrent) {
            this.gndcurrent = gndcurrent;
        }

        public String getLeakagecurrent() {
            return leakagecurrent;
        }

        public void setLeakagecurrent(String leakagecurrent) {
            this.leakagecurrent = leakagecurrent;
        }

        public String getRpower() {
            return rpower;
        }

        public void setRpower(String rpower) {
            this.rpower = rpower;
        }

        public String getTempn() {
            return tempn;
        }

        public void setTempn(String tempn) {
            this.tempn = tempn;
        }

        /**
         * Accessor names follow the JSON key casing, as in getUIa, rather than the field name uIa.
         */
        public String getUIa() {
            return uIa;
        }

        public void setUIa(String uIa) {
            this.uIa = uIa;
        }

        public String getUIb() {
            return uIb;
        }

        public void setUIb(String uIb) {
            this.uIb = uIb;
        }

        public String getUIc() {
            return uIc;
        }

        public void setUIc(String uIc) {
            this.uIc = uIc;
        }

        public String getUab() {
            return uab;
        }

        public void setUab(String uab) {
            this.uab = uab;
        }

        public String getUac() {
            return uac;
        }

        public void setUac(String uac) {
            this.uac = uac;
        }

        public String getUbc() {
            return ubc;
        }

        public void setUbc(String ubc) {
            this.ubc = ubc;
        }
    }
}
