/*
 * Holds a reply with a boxed code, a String id, a message and a DataDTO of six String settings,
 * all filled by Gson by field name. Every DataDTO value is a String, so numeric-looking values are
 * not parsed here and callers must convert them; absent keys leave fields null, including code.
 */
package com.solrelin.wywl.dxy.bean;

public class ConditionerIotkrBean {

    private Integer code;
    private DataDTO data;
    private String id;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        private String cmode;
        private String conoff;
        private String ctemp;
        private String cwind;
        private String cwinddir;
        /**
         * irdata is kept as an opaque String; nothing in this class decodes, splits or checks it.
         */
        private String irdata;

        public String getCmode() {
            return cmode;
        }

        public String getConoff() {
            return conoff;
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

        public String getIrdata() {
            return irdata;
        }

        public void setCmode(String cmode) {
            this.cmode = cmode;
        }

        public void setConoff(String conoff) {
            this.conoff = conoff;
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

        public void setIrdata(String irdata) {
            this.irdata = irdata;
        }
    }
}
