/*
 * Holds the same group-and-states shape as Wdata, with boxed envelope numbers and an extra
 * errorcode and unixtsms. Its states keep both value and scaleFactor as raw text. No getter
 * converts anything, so callers parse numbers and handle null themselves. group is typed Object,
 * so it comes back with whatever runtime type was stored.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class Wdata2Bean {

    /**
     * Boxed Integer: null until set, and unboxing a null into an int throws NullPointerException.
     */
    private Integer code;
    private Integer current;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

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

        /**
         * Unlike Wdata's StatesBean, value is a String here and getScaleFactor returns the stored
         * text rather than a parsed float.
         */
        public static class StatesDTO {

            private String abilityIdentity;
            private Object group;
            private String image;
            private String name;
            private String scaleFactor;
            private String unit;
            private String value;

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            /**
             * Returns the stored object unconverted. Callers check its type before casting,
             * because a wrong cast throws ClassCastException.
             */
            public Object getGroup() {
                return group;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getScaleFactor() {
                return scaleFactor;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * Returned as text, so a caller turning it into a number must handle null, empty and
             * non-numeric strings itself.
             */
            public String getValue() {
                return value;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public void setGroup(Object group) {
                this.group = group;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScaleFactor(String scaleFactor) {
                this.scaleFactor = scaleFactor;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
