/*
 * Holds a device book grouped by area. Each entry names an area, its project and the project
 * address, and lists that area's devices with name, category name, market code and device number.
 * Every member is a getter, so the content cannot be changed through this class.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class AreaDeviceBookBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String areaName;
        private String projectName;
        private String projectAddr;
        /**
         * May be null or empty for an area without devices, so readers should check before
         * iterating.
         */
        private List<DevicesBean> devices;

        public String getAreaName() {
            return areaName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddr() {
            return projectAddr;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public static class DevicesBean {

            private String devname;
            private String categoryname;
            private String marketcode;
            private String devno;

            public String getDevname() {
                return devname;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public String getMarketcode() {
                return marketcode;
            }

            public String getDevno() {
                return devno;
            }
        }
    }
}
