package com.solrelin.wywl.dxy.bean;

/**
 * Response wrapper with no errorcode field, unlike TuyaDecives.
 */
public class TuyaUpdateBean {

    private int code;
    private String msg;
    private DataBean data;
    private long unixtsms;
    private int total;
    private int current;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * The ints read 0 when unset, so an upgradeStatus or moduleType of 0 cannot be told from an
     * absent value. The Strings read null when unset.
     */
    public static class DataBean {

        private int upgradeStatus;
        private int moduleType;
        private String description;
        private String devId;

        public int getUpgradeStatus() {
            return upgradeStatus;
        }

        public int getModuleType() {
            return moduleType;
        }

        public String getDescription() {
            return description;
        }

        public String getDevId() {
            return devId;
        }

        public void setUpgradeStatus(int upgradeStatus) {
            this.upgradeStatus = upgradeStatus;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }
    }
}
