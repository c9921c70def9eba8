/*
 * Carries a code, a message and a list of DataBean entries, each with an id, a name, a type
 * number, an address and six counts. Entries compare by type number alone, so sorting the list
 * groups them by typeNum in ascending order while leaving other fields untouched.
 */
package com.solrelin.wywl.dxy.bean.region;

import java.util.List;

public class RegionAreaList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Ordering looks only at typeNum; two entries with equal typeNum compare as 0 even when every
     * other field differs, and a stable sort keeps their incoming order.
     */
    public static class DataBean implements Comparable<DataBean> {
        private int id;
        private String name;
        /**
         * Read by compareTo; changing it after a sort leaves the list in its old order until it is
         * sorted again.
         */
        private int typeNum;
        private String projectAddr;
        /**
         * The count fields are independent ints; nothing here makes devOnlineCount plus
         * devOfflineCount equal devCount.
         */
        private int projectCount;
        private int devCount;
        private int devOnlineCount;
        private int devOfflineCount;
        private int faultCount;
        private int alarmCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTypeNum() {
            return typeNum;
        }

        public void setTypeNum(int typeNum) {
            this.typeNum = typeNum;
        }

        public String getProjectAddr() {
            return projectAddr;
        }

        public void setProjectAddr(String projectAddr) {
            this.projectAddr = projectAddr;
        }

        public int getProjectCount() {
            return projectCount;
        }

        public void setProjectCount(int projectCount) {
            this.projectCount = projectCount;
        }

        public int getDevCount() {
            return devCount;
        }

        public void setDevCount(int devCount) {
            this.devCount = devCount;
        }

        public int getDevOnlineCount() {
            return devOnlineCount;
        }

        public void setDevOnlineCount(int devOnlineCount) {
            this.devOnlineCount = devOnlineCount;
        }

        public int getDevOfflineCount() {
            return devOfflineCount;
        }

        public void setDevOfflineCount(int devOfflineCount) {
            this.devOfflineCount = devOfflineCount;
        }

        public int getFaultCount() {
            return faultCount;
        }

        public void setFaultCount(int faultCount) {
            this.faultCount = faultCount;
        }

        public int getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(int alarmCount) {
            this.alarmCount = alarmCount;
        }

        // Regions (typeNum 1) before projects (typeNum 2)
        @Override
        public int compareTo(DataBean o) {
            // Subtraction gives the sign: typeNum 1 against 2 returns -1, so the first sorts
            // earlier; 2 against 1 returns 1, and equal values return 0. A null o throws
            // NullPointerException.
            return typeNum - o.typeNum;
        }
    }
}
