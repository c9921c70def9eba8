/*
 * Holds an id, a code, a message and a list of DataDTO entries, each with a bn string, a boxed
 * Integer id and a kfid string.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class IotIrConditionerModeBean {

    private Integer code;
    private String message;
    private String id;
    /**
     * Null until set; callers should check before iterating.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String bn;
        /**
         * Boxed Integer, so a missing id is null, not 0.
         */
        private Integer id;
        /**
         * The same field name kfid appears in IotIrConditionerKeyListBean.DataDTO; both are plain
         * strings with no link between the classes here.
         */
        private String kfid;

        public String getBn() {
            return bn;
        }

        public Integer getId() {
            return id;
        }

        public String getKfid() {
            return kfid;
        }

        public void setBn(String bn) {
            this.bn = bn;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setKfid(String kfid) {
            this.kfid = kfid;
        }
    }
}
