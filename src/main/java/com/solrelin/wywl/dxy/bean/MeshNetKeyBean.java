/*
 * Holds the mesh network key and the application key under data, beside the reply's code and msg.
 * Both keys are kept as Strings exactly as given; nothing here checks their length or format.
 */
package com.solrelin.wywl.dxy.bean;

public class MeshNetKeyBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is null until it is set or read in, so check it before reading either key.
     */
    public static class DataBean {
        private String netKey;
        private String appKey;

        public String getNetKey() {
            return netKey;
        }

        public void setNetKey(String netKey) {
            this.netKey = netKey;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }
}
