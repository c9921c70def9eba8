/*
 * Carries the four app push switches under data: device alarms, faults, offline events and state
 * changes. Gson reads each value by the key named in its SerializedName annotation, not by the
 * Java field name.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

public class LogSettingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keys as the settings are sent (upper-case first letter). 0 means the push is on.
     */
    public static class DataBean {

        /**
         * These are boxed Integers, so Gson leaves a key that is absent from the reply as null
         * instead of 0, which here would mean the push is on.
         */
        @SerializedName("PushDeviceAlarmToApp")
        private Integer pushDeviceAlarmToApp;
        @SerializedName("PushDeviceFaultToApp")
        private Integer pushDeviceFaultToApp;
        @SerializedName("PushDeviceOffLineToApp")
        private Integer pushDeviceOffLineToApp;
        @SerializedName("PushDeviceStateToApp")
        private Integer pushDeviceStateToApp;

        public Integer getPushDeviceAlarmToApp() {
            return pushDeviceAlarmToApp;
        }

        public Integer getPushDeviceFaultToApp() {
            return pushDeviceFaultToApp;
        }

        public Integer getPushDeviceOffLineToApp() {
            return pushDeviceOffLineToApp;
        }

        public Integer getPushDeviceStateToApp() {
            return pushDeviceStateToApp;
        }
    }
}
