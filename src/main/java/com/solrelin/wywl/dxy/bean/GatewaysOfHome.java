package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class GatewaysOfHome {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A gateway of the home: the same record as any device, plus the newest firmware version the
     * server offers for it.
     */
    public static class DataBean extends DeviceDateBean {

        private String newVersion;

        public String getNewVersion() {
            return newVersion;
        }
    }
}
