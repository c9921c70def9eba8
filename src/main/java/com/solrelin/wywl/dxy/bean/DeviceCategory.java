/*
 * Lists device categories, each a name with an icon string, and exposes only getters, so the
 * content cannot be changed through it.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceCategory {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
