package com.solrelin.wywl.dxy.bean;

/**
 * One parameter of a device action. value holds whatever the action carries (a number from
 * the action popups, the option's max, or its text), so it is an Object.
 */
public class ActionParamsBean {

    private String key;
    private Object value;
    private int index;
    private String type;
    private String abilityIdentity;
    private String devNo;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAbilityIdentity() {
        return abilityIdentity;
    }

    public void setAbilityIdentity(String abilityIdentity) {
        this.abilityIdentity = abilityIdentity;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }
}
