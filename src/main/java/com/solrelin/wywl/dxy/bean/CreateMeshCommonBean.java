/*
 * Holds a code, a message, a total, a unixtsms value and a list of ErrData entries, each carrying
 * category, devno, errorType, info and type strings. No field is checked or derived: primitives
 * read 0 and references read null until set. The data list is stored and returned as the same
 * object.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class CreateMeshCommonBean {

    private int code;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * Can be null or empty, and nothing here substitutes an empty list, so callers that iterate it
     * must handle both cases.
     */
    private List<ErrData> data;

    public int getCode() {
        return code;
    }

    public List<ErrData> getData() {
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

    public void setData(List<ErrData> data) {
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
     * One entry in data holding five independent strings. Nothing ties errorType to type or
     * requires any of them to be present.
     */
    public static class ErrData {

        private String category;
        private String devno;
        private String errorType;
        private String info;
        private String type;

        public String getCategory() {
            return category;
        }

        public String getDevno() {
            return devno;
        }

        public String getErrorType() {
            return errorType;
        }

        public String getInfo() {
            return info;
        }

        public String getType() {
            return type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
