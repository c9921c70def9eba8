/*
 * Holds a list of named groups, each with a list of StatesDTO readings. A reading carries
 * abilityIdentity, name and unit, its value, setval and scaleFactor as Strings, and warnTitle and
 * warnval typed as Object. The outer class also holds code, current, total, errorcode, msg and a
 * Long unixtsms. Every member is a plain getter or setter that stores what it receives.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class FireDeviceBean {

    /**
     * Boxed numeric fields read null when unset, and unboxing a null into an int or long throws
     * NullPointerException.
     */
    private Integer code;
    private Integer current;
    /**
     * setData keeps the passed list itself, not a copy.
     */
    private List<DataDTO> data;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    /**
     * One named group; states holds its readings in list order.
     */
    public static class DataDTO {

        private String name;
        private List<StatesDTO> states;

        public String getName() {
            return name;
        }

        public List<StatesDTO> getStates() {
            return states;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStates(List<StatesDTO> states) {
            this.states = states;
        }

        public static class StatesDTO {

            private String abilityIdentity;
            private String name;
            /**
             * scaleFactor, setval and value are Strings, so any arithmetic on them has to parse
             * them first.
             */
            private String scaleFactor;
            private String setval;
            private String unit;
            private String value;
            /**
             * Typed Object, so these accept any value that is set; a caller must check the type
             * before casting.
             */
            private Object warnTitle;
            private Object warnval;

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public String getName() {
                return name;
            }

            public String getScaleFactor() {
                return scaleFactor;
            }

            public String getSetval() {
                return setval;
            }

            public String getUnit() {
                return unit;
            }

            public String getValue() {
                return value;
            }

            public Object getWarnTitle() {
                return warnTitle;
            }

            public Object getWarnval() {
                return warnval;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScaleFactor(String scaleFactor) {
                this.scaleFactor = scaleFactor;
            }

            public void setSetval(String setval) {
                this.setval = setval;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setWarnTitle(Object warnTitle) {
                this.warnTitle = warnTitle;
            }

            public void setWarnval(Object warnval) {
                this.warnval = warnval;
            }
        }
    }
}
