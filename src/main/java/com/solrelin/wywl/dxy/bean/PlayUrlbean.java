/*
 * Holds a stream address under data.HLSUrl, beside the reply's code and msg.
 */
package com.solrelin.wywl.dxy.bean;

public class PlayUrlbean {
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

    public static class DataBean {
        /**
         * The field name keeps its upper-case letters. A reader that maps keys by field name binds
         * it only to a key spelled HLSUrl exactly, so renaming the field breaks the match.
         */
        private String HLSUrl;

        public String getHLSUrl() {
            return HLSUrl;
        }

        public void setHLSUrl(String HLSUrl) {
            this.HLSUrl = HLSUrl;
        }
    }
}
