/*
 * Holds a code and message plus a list of DataBean entries, each with an id, ability type,
 * identity and name strings, config, data type, image, a list of options and a selected index. The
 * only behaviour beyond plain storage is the starting value of selectindex; everything else is
 * stored and returned unchanged.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class OutconditionBean {

    /**
     * Primitive int, so a missing code reads as 0 rather than null.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String abilityIdentity;
        private String abilityName;
        private int abilityType;
        private String config;
        private String dataType;
        private int id;
        private String image;
        /**
         * Inside DataBean the name OptionsBean resolves to the nested class declared below, not to
         * the top-level OptionsBean in this package, because a member type shadows a same-package
         * type of the same simple name; the nested one has no doDisable or select fields.
         */
        private List<OptionsBean> options;
        /**
         * Starts at -1, which no list position can equal, so a fresh entry reads as having no
         * option chosen until setSelectindex stores a real position, such as 0 for the first entry
         * of options.
         */
        private int selectindex = -1;

        public String getAbilityIdentity() {
            return abilityIdentity;
        }

        public String getAbilityName() {
            return abilityName;
        }

        public int getAbilityType() {
            return abilityType;
        }

        public String getConfig() {
            return config;
        }

        public String getDataType() {
            return dataType;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public int getSelectindex() {
            return selectindex;
        }

        public void setAbilityIdentity(String abilityIdentity) {
            this.abilityIdentity = abilityIdentity;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }

        public void setAbilityType(int abilityType) {
            this.abilityType = abilityType;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setSelectindex(int selectindex) {
            this.selectindex = selectindex;
        }

        /**
         * From outside this file, name it OutconditionBean.DataBean.OptionsBean so it is not
         * confused with the top-level class of the same simple name.
         */
        public static class OptionsBean {

            private int index;
            /**
             * Untyped like the top-level class's bounds, so callers must check the runtime type
             * before use.
             */
            private Object max;
            private Object min;
            private String specName;

            public int getIndex() {
                return index;
            }

            public Object getMax() {
                return max;
            }

            public Object getMin() {
                return min;
            }

            public String getSpecName() {
                return specName;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setMax(Object max) {
                this.max = max;
            }

            public void setMin(Object min) {
                this.min = min;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }
        }
    }
}
