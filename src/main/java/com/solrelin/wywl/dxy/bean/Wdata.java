/*
 * Holds a response listing named groups, each with a list of states. A state carries an identity,
 * an image, a name, a unit, a numeric value and a scale factor. Everything is plain storage except
 * getScaleFactor, which turns the stored text into a float on each call. Primitive fields read 0
 * until set, while the text and list fields read null.
 */
package com.solrelin.wywl.dxy.bean;

import android.text.TextUtils;

import java.util.List;

public class Wdata {

    private int code;
    private int current;
    private String msg;
    private int total;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private List<StatesBean> states;

        public String getName() {
            return name;
        }

        public List<StatesBean> getStates() {
            return states;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStates(List<StatesBean> states) {
            this.states = states;
        }

        /**
         * value is stored as a double, while scaleFactor stays as text and is converted only when
         * read; combining the two is left to the caller.
         */
        public static class StatesBean {

            private String abilityIdentity;
            private String image;
            private String name;
            private String scaleFactor;
            private String unit;
            private double value;

            public String getAbilityIdentity() {
                return abilityIdentity;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns 0.0f when the text is null or empty, as judged by TextUtils.isEmpty.
             * Otherwise Float.parseFloat parses it, so "0.1" gives 0.1f. Text that is not a
             * number, including a string of only spaces, throws NumberFormatException, and every
             * call parses again.
             */
            public float getScaleFactor() {
                if(TextUtils.isEmpty(scaleFactor)){
                    return 0.0f;
                }
                return Float.parseFloat(scaleFactor);
            }

            public String getUnit() {
                return unit;
            }

            public double getValue() {
                return value;
            }

            public void setAbilityIdentity(String abilityIdentity) {
                this.abilityIdentity = abilityIdentity;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the text unchecked, so a bad value only shows up later, when getScaleFactor
             * parses it.
             */
            public void setScaleFactor(String scaleFactor) {
                this.scaleFactor = scaleFactor;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }
    }
}
