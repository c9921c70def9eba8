/*
 * Models a response with a code, a message, a total and a list of DataBean entries, each a flat
 * set of brand, category and model strings. Gson fills the fields by name; code, total and
 * unixtsms are primitives, so absent keys leave them at 0, while data and msg stay null.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class BrandsBean {

    private int code;
    /**
     * Null when the JSON has no data key and empty for an empty array; total is a separate field
     * and nothing here ties it to the list size.
     */
    private List<DataBean> data;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

    /**
     * Every field is a String, so values arrive exactly as text and stay null when their keys are
     * absent.
     */
    public static class DataBean {
        private String brandCN;
        private String brandEN;
        private String category;
        private String model;
        private String modelCode;

        public String getBrandCN() {
            return brandCN;
        }

        public String getBrandEN() {
            return brandEN;
        }

        public String getCategory() {
            return category;
        }

        public String getModel() {
            return model;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setBrandCN(String brandCN) {
            this.brandCN = brandCN;
        }

        public void setBrandEN(String brandEN) {
            this.brandEN = brandEN;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }
    }
}
