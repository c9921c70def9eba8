/*
 * Holds an id, a code, a message and a DataDTO carrying kfid, keyvalue, rtype, brand and a keylist
 * of strings. Unlike IotIrCinditionerkeyeventBean, neither class implements Serializable, so
 * instances cannot go through Java object serialization.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class IotIrConditionerKeyListBean {

    /**
     * Boxed Integer, so an unset code stays null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer code;
    private String message;
    private String id;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it is created on its own without an outer instance; all its fields
     * start null.
     */
    public static class DataDTO {

        private String kfid;
        private String keyvalue;
        private String rtype;
        private String brand;
        /**
         * Null until set; callers must tell a missing list apart from an empty one.
         */
        private List<String> keylist;

        public String getKfid() {
            return kfid;
        }

        public String getKeyvalue() {
            return keyvalue;
        }

        public String getRtype() {
            return rtype;
        }

        public String getBrand() {
            return brand;
        }

        public List<String> getKeylist() {
            return keylist;
        }

        public void setKfid(String kfid) {
            this.kfid = kfid;
        }

        public void setKeyvalue(String keyvalue) {
            this.keyvalue = keyvalue;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setKeylist(List<String> keylist) {
            this.keylist = keylist;
        }
    }
}
