/*
 * Holds a device-data reply: a status envelope plus a list of named DataDTO groups, each with a
 * list of StatesDTO readings. Every reading field here, value and scaleFactor included, is a
 * String returned exactly as set. Callers that need numbers must parse them and handle empty or
 * non-numeric text themselves. Unset boxed envelope fields read as null, and setters store the
 * list references they receive rather than copies.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class W3DeviceDataBean {

    private Integer code;
    private Integer total;
    private Integer current;
    private String msg;
    private String errorcode;
    private Long unixtsms;
    /**
     * Stays null until set, so check for null as well as for an empty list before reading the
     * first group.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorcode() {
        return errorcode;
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

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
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

        public static class StatesDTO {

            private String abilityIdentity;
            private String name;
            /**
             * A String rather than a number, so "", null and non-numeric text all reach the caller
             * unchanged.
             */
            private String value;
            private String unit;
            private String image;
            /**
             * A free-form String; nothing in this class sorts or groups readings by it.
             */
            private String group;
            /**
             * getScaleFactor returns this as stored, without parsing. For example, "0.1" comes
             * back as the text "0.1", not as a float.
             */
            private String scaleFactor;

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getUnit() {
                return unit;
            }

            public String getImage() {
                return image;
            }

            public String getGroup() {
                return group;
            }

            public String getScaleFactor() {
                return scaleFactor;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public void setScaleFactor(String scaleFactor) {
                this.scaleFactor = scaleFactor;
            }
        }
    }
}
