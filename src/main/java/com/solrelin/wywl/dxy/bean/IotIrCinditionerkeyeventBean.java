/*
 * Holds an id, a code, a message and a DataDTO whose six String fields are cmode, ctemp, cwind,
 * cwinddir, conoff and irdata. Both the outer class and DataDTO implement Serializable, so an
 * instance together with its data can pass through Java object serialization.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing fields changes it and stops older serialized copies from reading back.
 */
public class IotIrCinditionerkeyeventBean implements Serializable {

    private String id;
    /**
     * Boxed Integer, so an unset code is null rather than 0, and unboxing it throws.
     */
    private Integer code;
    private String message;
    private DataDTO data;

    public String getId() {
        return id;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Must also be Serializable, because serializing the outer object with a non-null data field
     * would otherwise fail with NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private String cmode;
        private String ctemp;
        private String cwind;
        private String cwinddir;
        private String conoff;
        private String irdata;

        public String getCmode() {
            return cmode;
        }

        public String getCtemp() {
            return ctemp;
        }

        public String getCwind() {
            return cwind;
        }

        public String getCwinddir() {
            return cwinddir;
        }

        public String getConoff() {
            return conoff;
        }

        public String getIrdata() {
            return irdata;
        }

        public void setCmode(String cmode) {
            this.cmode = cmode;
        }

        public void setCtemp(String ctemp) {
            this.ctemp = ctemp;
        }

        public void setCwind(String cwind) {
            this.cwind = cwind;
        }

        public void setCwinddir(String cwinddir) {
            this.cwinddir = cwinddir;
        }

        public void setConoff(String conoff) {
            this.conoff = conoff;
        }

        public void setIrdata(String irdata) {
            this.irdata = irdata;
        }
    }
}
