/*
 * Holds a code, a message, an error code, current and total counts, a unixtsms value and a list of
 * DataBean entries. DataBean entries order themselves by addr, so Collections.sort or a sorted
 * collection puts the list in ascending address order. Nothing here checks or fills fields:
 * primitives read 0 and references read null until their setters run.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ControllerBean {

    private int code;
    private int current;
    /**
     * Typed as Object, so it accepts any assigned value without conversion, and callers must check
     * its runtime type before using it.
     */
    private Object errorcode;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * Null until setData runs, and the getter returns the stored list itself, so a change made
     * through one holder is seen by every other.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. Its natural order compares only addr, so two entries with equal addr
     * compare as 0 even when their other fields differ.
     */
    public static class DataBean implements Comparable<DataBean> {

        private int addedRoad;
        private int addr;
        private String category;
        private String name;
        private String puid;
        private int totalRoad;
        private String version;
        private String chipId;
        private String icon;
        private String marketCode;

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

        public String getIcon() {
            return icon;
        }

        public String getMarketCode() {
            // Replaces a null market code with an empty string and stores it. This getter
            // therefore never returns null, and reading it can change the field.
            if (marketCode == null) {
                marketCode = "";
            }
            return marketCode;
        }

        public String getName() {
            return name;
        }

        public String getPuid() {
            return puid;
        }

        public int getTotalRoad() {
            return totalRoad;
        }

        public String getVersion() {
            return version;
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

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public void setTotalRoad(int totalRoad) {
            this.totalRoad = totalRoad;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Ascending by addr. For this.addr 3 and o.addr 7 the result is -4, so this entry sorts
         * first.
         */
        @Override
        public int compareTo(DataBean o) {
            //顺序排列
            return addr - o.addr;
        }
    }
}
