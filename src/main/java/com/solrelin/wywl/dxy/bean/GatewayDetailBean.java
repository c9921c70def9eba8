package com.solrelin.wywl.dxy.bean;

public class GatewayDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The detail of one gateway: the same record as an entry of the home's gateway list.
     */
    public static class DataBean extends GatewaysOfHome.DataBean {
    }
}
