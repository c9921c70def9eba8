/*
 * Holds a status reply whose data part lists warning icons and state readings. Each StatesBean
 * reading carries a name, an identity, a float value, a unit, an image and a scale factor kept as
 * text. The scale factor is the only field with logic. It is stored as the string passed to
 * setScaleFactor and parsed into a float only when getScaleFactor is called, so a bad string fails
 * when read rather than when set. All other getters return stored values unchanged.
 */
package com.solrelin.wywl.dxy.bean;

import android.text.TextUtils;

import java.util.List;

public class W1Status {

    private int code;
    private int total;
    private DataBean data;
    private String msg;
    private Object errorcode;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public static class DataBean {
        /**
         * Both lists stay null until set, so check for null before iterating.
         */
        private List<WarnIconsBean> warnIcons;
        private List<StatesBean> states;

        public List<WarnIconsBean> getWarnIcons() {
            return warnIcons;
        }

        public List<StatesBean> getStates() {
            return states;
        }

        public void setWarnIcons(List<WarnIconsBean> warnIcons) {
            this.warnIcons = warnIcons;
        }

        public void setStates(List<StatesBean> states) {
            this.states = states;
        }

        public static class StatesBean {

            private String name;
            private String abilityIdentity;
            /**
             * A float, so an unset value reads as 0.0f, the same as a real zero reading.
             */
            private float value;
            private String unit;
            private String image;
            /**
             * Stored as text. getScaleFactor is its only reader, and no getter returns the raw
             * string.
             */
            private String scaleFactor;

            public String getName() {
                return name;
            }

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public float getValue() {
                return value;
            }

            public String getUnit() {
                return unit;
            }

            public String getImage() {
                return image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public float getScaleFactor() {
                // TextUtils.isEmpty is true for both null and "", so an absent or blank factor
                // returns 0 instead of causing a parse error. For example, null gives 0 and ""
                // gives 0.
                if (TextUtils.isEmpty(scaleFactor)){
                    return 0;
                }else {
                    // Float.parseFloat trims surrounding whitespace and accepts input such as
                    // "0.1" (giving 0.1f) or "1e-2" (giving 0.01f). It throws
                    // NumberFormatException for text like "abc" or "1,5", and that exception
                    // propagates to the caller.
                    return Float.parseFloat(scaleFactor);
                }
            }

            /**
             * Takes a String even though the getter returns a float, so callers pass the textual
             * form, e.g. "0.01".
             */
            public void setScaleFactor(String scaleFactor) {
                this.scaleFactor = scaleFactor;
            }

            public void setValue(float value) {
                this.value = value;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class WarnIconsBean {
            private String icon;
            /**
             * type is a free-form String, and nothing here checks it against a fixed set of
             * values.
             */
            private String type;

            public String getIcon() {
                return icon;
            }

            public String getType() {
                return type;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
