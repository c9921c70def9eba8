/*
 * Lists firmware modules. Each gives its type and description, the version it runs, the version it
 * can move to and an upgrade status.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class FirmDate {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getters keep the underscore names of the fields, unlike the camel case used by the
         * other records.
         */
        private int module_type;
        private String module_desc;
        private String current_version;
        private String upgrade_version;
        /**
         * An int whose values carry no meaning in this class and which reads 0 when unset.
         */
        private int upgrade_status;

        public int getModule_type() {
            return module_type;
        }

        public String getModule_desc() {
            return module_desc;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getUpgrade_version() {
            return upgrade_version;
        }

        public int getUpgrade_status() {
            return upgrade_status;
        }
    }
}
