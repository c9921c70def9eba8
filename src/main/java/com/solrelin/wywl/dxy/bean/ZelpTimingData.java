/*
 * Holds a timing response with the same envelope fields as ZelpCountdownTime around a list of
 * DataBean entries. Each entry has a title, a content string and a list of ItemsBeanTimes items.
 * Unlike ZelpCountdownTime, content comes back as stored text with no parsing, so it never throws
 * on non-numeric values.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ZelpTimingData {
    private int code;
    private int current;
    private List<DataBean> data;
    private String msg;
    private long unixtsms;
    private Object errorcode;
    private int total;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Distinct from ZelpCountdownTime.DataBean despite the shared simple name, so references must
     * name the right enclosing class.
     */
    public static class DataBean {
        private String title;
        private String content;
        private List<ItemsBeanTimes> items;
        public String getTitle() {
            return title;
        }

        /**
         * Plain text return. By contrast, ZelpCountdownTime.DataBean.getContent parses to an int.
         */
        public String getContent() {
            return content;
        }

        public List<ItemsBeanTimes> getItems() {
            return items;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setItems(List<ItemsBeanTimes> items) {
            this.items = items;
        }


    }
}
