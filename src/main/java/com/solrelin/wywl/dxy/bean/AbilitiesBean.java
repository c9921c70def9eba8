/*
 * Holds one ability record: its identity, name, numeric type, config, data type, id, and payload
 * and topic template strings. It also holds a list of OptionsBeanX entries, each describing one
 * option with its own bounds and a nested option list. Both classes implement Serializable, so
 * whole instances can be written with Java serialization when the list elements are serializable
 * too. Apart from setMax and setMin, every accessor only stores or returns its field.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AbilitiesBean implements Serializable {
    private String abilityIdentity;
    private String abilityName;
    private int abilityType;
    private String config;
    private String dataType;
    private int id;
    /**
     * Stored by reference with no copy, so later changes to the caller's list show here; the field
     * stays null until setOptions is called.
     */
    private List<OptionsBeanX> options;
    private String payloadTemplate;
    private String topicTemplate;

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

    public List<OptionsBeanX> getOptions() {
        return options;
    }

    public String getPayloadTemplate() {
        return payloadTemplate;
    }

    public String getTopicTemplate() {
        return topicTemplate;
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

    public void setOptions(List<OptionsBeanX> options) {
        this.options = options;
    }

    public void setPayloadTemplate(String payloadTemplate) {
        this.payloadTemplate = payloadTemplate;
    }

    public void setTopicTemplate(String topicTemplate) {
        this.topicTemplate = topicTemplate;
    }

    /**
     * One option of an ability. max and min are typed Object because different number types can be
     * passed in, and their setters turn a Double into a Long.
     */
    public static class OptionsBeanX implements Serializable {
        private String abilityIdentity;
        private String abilityName;
        private String dataType;
        private int index;
        /**
         * Holds whatever setMax passed on: a Long when a Double was given, otherwise the original
         * object, including null.
         */
        private Object max;
        private Object min;
        private List<OptionsBean> options;
        private boolean select;
        private String specName;

        public String getAbilityIdentity() {
            return abilityIdentity;
        }

        public String getAbilityName() {
            return abilityName;
        }

        public String getDataType() {
            return dataType;
        }

        public int getIndex() {
            return index;
        }

        public Object getMax() {
            return max;
        }

        public Object getMin() {
            return min;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getSpecName() {
            return specName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAbilityIdentity(String abilityIdentity) {
            this.abilityIdentity = abilityIdentity;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * A Double is replaced by its whole-number part through BigDecimal.longValue, which
         * truncates toward zero: 100.0 becomes 100L, 25.9 becomes 25L and -3.5 becomes -3L. Values
         * beyond the long range keep only the low 64 bits. Any other type, such as Integer, String
         * or null, is stored as is, so getMax may return a Long or the original type.
         */
        public void setMax(Object max) {
            if (max instanceof Double) {
                max = new BigDecimal((Double) max).longValue();
            }
            this.max = max;
        }

        /**
         * Same conversion as setMax: a Double 12.7 is stored as 12L and 0.0 as 0L; non-Double
         * values and null are kept unchanged.
         */
        public void setMin(Object min) {
            if (min instanceof Double) {
                min = new BigDecimal((Double) min).longValue();
            }
            this.min = min;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }
    }
}
