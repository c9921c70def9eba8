/*
 * Holds a response that lists devices. It has top-level status fields and a list of DataDTO
 * entries, each describing one device with its permissions, names, home and room ids, a version
 * record and two empty state holders. Every number and flag uses a wrapper type (Integer, Long or
 * Boolean), so each stays null until set. Unboxing an unset one into a primitive throws
 * NullPointerException. Getters hand back the stored reference and setters replace it, with no
 * checks or copies.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class NewMyHomeDevicesBean {

    /**
     * code and current are Integer, so null means never set, which is distinct from 0.
     */
    private Integer code;
    private Integer current;
    /**
     * data is null until setData; getData returns the list itself, so changes through it show up
     * here.
     */
    private List<DataDTO> data;
    /**
     * errorcode is kept as text, separate from the numeric code field.
     */
    private String errorcode;
    private String msg;
    private Integer total;
    /**
     * unixtsms is a Long. Writing long t = getUnixtsms() throws NullPointerException when the
     * field was never set.
     */
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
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

    /**
     * One device entry. Its fields cover permissions, naming, gateway, home and room ids, linkage
     * flags, nested states and version data, and a list of abilities.
     */
    public static class DataDTO {

        /**
         * canDelete, canRead and canWrite are Strings, not booleans, so callers must compare their
         * text; this class converts nothing.
         */
        private String canDelete;
        private String canRead;
        private String canWrite;
        private String category;
        private String categoryName;
        private String circuitName;
        private String devName;
        private String devNo;
        /**
         * devParams2 is raw text; any structure inside it is not parsed here.
         */
        private String devParams2;
        private String devTag;
        private String gatewayCategory;
        private String gatewayNo;
        private String homeName;
        private String icon;
        private String marketCode;
        private String protoInfo;
        private String puid;
        private String roomName;
        /**
         * states and statesDisplay point to classes that have no fields. They can only be null or
         * non-null and carry no other data.
         */
        private StatesDTO states;
        private StatesDisplayDTO statesDisplay;
        private VersionDTO version;
        /**
         * These Boolean flags are null until set. A check such as Boolean.TRUE.equals(getOwned())
         * treats null as false without risking a NullPointerException.
         */
        private Boolean enableRemoteControl;
        private Boolean isLinkageAction;
        private Boolean isLinkageCondition;
        private Boolean isMine;
        private Boolean owned;
        private Integer devType;
        private Integer homeId;
        private Integer id;
        /**
         * indexId is a separate field from id, and nothing in this class relates them or checks
         * them for uniqueness across the list.
         */
        private Integer indexId;
        private Integer ownerId;
        private Integer roomId;
        /**
         * abilities is a List<?>. Elements read back as Object, and nothing except null can be
         * added through this reference, so callers that need typed elements must cast.
         */
        private List<?> abilities;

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

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCircuitName() {
            return circuitName;
        }

        public void setCircuitName(String circuitName) {
            this.circuitName = circuitName;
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

        public String getDevParams2() {
            return devParams2;
        }

        public void setDevParams2(String devParams2) {
            this.devParams2 = devParams2;
        }

        public String getDevTag() {
            return devTag;
        }

        public void setDevTag(String devTag) {
            this.devTag = devTag;
        }

        public Boolean getEnableRemoteControl() {
            return enableRemoteControl;
        }

        public void setEnableRemoteControl(Boolean enableRemoteControl) {
            this.enableRemoteControl = enableRemoteControl;
        }

        public String getGatewayCategory() {
            return gatewayCategory;
        }

        public void setGatewayCategory(String gatewayCategory) {
            this.gatewayCategory = gatewayCategory;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * The accessor keeps the Is inside its name, so bean introspection reports the property as
         * isLinkageAction rather than linkageAction. The same holds for getIsLinkageCondition and
         * getIsMine.
         */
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

        public String getMarketCode() {
            return marketCode;
        }

        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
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

        public String getPuid() {
            return puid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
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

        public VersionDTO getVersion() {
            return version;
        }

        public void setVersion(VersionDTO version) {
            this.version = version;
        }

        public Integer getDevType() {
            return devType;
        }

        public void setDevType(Integer devType) {
            this.devType = devType;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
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

        public Integer getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(Integer ownerId) {
            this.ownerId = ownerId;
        }

        public Integer getRoomId() {
            return roomId;
        }

        public void setRoomId(Integer roomId) {
            this.roomId = roomId;
        }

        public List<?> getAbilities() {
            return abilities;
        }

        public void setAbilities(List<?> abilities) {
            this.abilities = abilities;
        }

        /**
         * Has no fields. An instance carries no state, and since equals is not overridden, two
         * instances differ only by identity.
         */
        public static class StatesDTO {
        }

        /**
         * Also field-less, like StatesDTO, so it only marks whether statesDisplay was set.
         */
        public static class StatesDisplayDTO {
        }

        /**
         * Version record for a device. It holds category, devno, ip and version as text, plus
         * three Integer values that are each null until set.
         */
        public static class VersionDTO {

            private String category;
            private String devno;
            /**
             * ip is a plain String; no address parsing or validation happens here.
             */
            private String ip;
            private String version;
            /**
             * connected, gatewayType and time are Integer, so reading them into an int while they
             * are unset throws NullPointerException.
             */
            private Integer connected;
            private Integer gatewayType;
            private Integer time;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getDevno() {
                return devno;
            }

            public void setDevno(String devno) {
                this.devno = devno;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public Integer getConnected() {
                return connected;
            }

            public void setConnected(Integer connected) {
                this.connected = connected;
            }

            public Integer getGatewayType() {
                return gatewayType;
            }

            public void setGatewayType(Integer gatewayType) {
                this.gatewayType = gatewayType;
            }

            public Integer getTime() {
                return time;
            }

            public void setTime(Integer time) {
                this.time = time;
            }
        }
    }
}
