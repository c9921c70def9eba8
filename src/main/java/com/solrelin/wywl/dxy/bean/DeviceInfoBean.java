/*
 * Describes a record made of a status code, a message, an error value, the counters total and
 * current, a Long timestamp-named value and one device entry in the nested DataDTO. The outer
 * class only stores and returns these through get/set pairs. Every field is a boxed or reference
 * type, so any value never supplied stays null instead of defaulting. DataDTO repeats many
 * DeviceDateBean fields but keeps them nullable and adds bindPhone and statesDisplay. Its two
 * nested state classes declare no fields.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoBean implements Serializable {

    private Integer code;
    private DataDTO data;
    /**
     * Typed Object, so any value can be stored here. Callers must check its runtime type before
     * casting.
     */
    private Object errorcode;
    private String msg;
    private Integer total;
    /**
     * Boxed Long, so a missing value is null. Unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long unixtsms;
    private Integer current;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * All fields are boxed, so unlike DeviceDateBean's int getters these return null when a value
     * is absent. Boolean flags use getIsX and setIsX accessor names.
     */
    public static class DataDTO implements Serializable {

        /**
         * The element type is unbounded, so readers get Object elements and must cast each one
         * themselves.
         */
        private List<?> abilities;
        private String category;
        private String categoryName;
        private String devName;
        private String devNo;
        private Integer devType;
        private Boolean enableRemoteControl;
        private Integer homeId;
        private String icon;
        private Integer id;
        private Integer indexId;
        private Boolean isLinkageAction;
        private Boolean isLinkageCondition;
        private Boolean isMine;
        private Integer ownerId;
        private Boolean owned;
        /**
         * homeName and bindPhone have getters but no setters. In this code they can only be filled
         * by writing the field directly, as reflection-based mappers do.
         */
        private String homeName;
        private String bindPhone;
        private String protoInfo;
        private String puid;
        private Integer roomId;
        /**
         * Both nested state types are empty, so nothing under these keys can be kept in them.
         */
        private StatesDTO states;
        private StatesDisplayDTO statesDisplay;

        public List<?> getAbilities() {
            return abilities;
        }

        public void setAbilities(List<?> abilities) {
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

        public Integer getDevType() {
            return devType;
        }

        public void setDevType(Integer devType) {
            this.devType = devType;
        }

        public Boolean getEnableRemoteControl() {
            return enableRemoteControl;
        }

        public void setEnableRemoteControl(Boolean enableRemoteControl) {
            this.enableRemoteControl = enableRemoteControl;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIndexId() {
            return indexId;
        }

        public void setIndexId(Integer indexId) {
            this.indexId = indexId;
        }

        public Boolean getIsLinkageAction() {
            return isLinkageAction;
        }

        public void setIsLinkageAction(Boolean isLinkageAction) {
            this.isLinkageAction = isLinkageAction;
        }

        public Boolean getIsLinkageCondition() {
            return isLinkageCondition;
        }

        public void setIsLinkageCondition(Boolean isLinkageCondition) {
            this.isLinkageCondition = isLinkageCondition;
        }

        public Boolean getIsMine() {
            return isMine;
        }

        public void setIsMine(Boolean isMine) {
            this.isMine = isMine;
        }


        public Integer getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(Integer ownerId) {
            this.ownerId = ownerId;
        }

        public Boolean getOwned() {
            return owned;
        }

        public void setOwned(Boolean owned) {
            this.owned = owned;
        }

        public String getProtoInfo() {
            return protoInfo;
        }

        public void setProtoInfo(String protoInfo) {
            this.protoInfo = protoInfo;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getBindPhone() {
            return bindPhone;
        }

        public String getPuid() {
            return puid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public Integer getRoomId() {
            return roomId;
        }

        public void setRoomId(Integer roomId) {
            this.roomId = roomId;
        }

        public StatesDTO getStates() {
            return states;
        }

        public void setStates(StatesDTO states) {
            this.states = states;
        }

        public StatesDisplayDTO getStatesDisplay() {
            return statesDisplay;
        }

        public void setStatesDisplay(StatesDisplayDTO statesDisplay) {
            this.statesDisplay = statesDisplay;
        }

        /**
         * Declares no fields, so an instance carries no state values.
         */
        public static class StatesDTO implements Serializable {
        }

        /**
         * This class is empty and separate from DeviceDateBean.StatesDisplayDTO, which holds the
         * reading fields. Inside DataDTO the simple name StatesDisplayDTO refers to this class.
         */
        public static class StatesDisplayDTO implements Serializable {
        }
    }
}
