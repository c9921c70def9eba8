package com.solrelin.wywl.dxy.bean;

/**
 * One attribute condition of a device linkage. min and max hold whatever the ability's option
 * carries (numbers or text), so they are Objects.
 */
public class AtttibuteConditionsBean {

    private Object min;
    private Object max;
    private int index;
    private String type;
    private String abilityIdentity;

    public Object getMin() {
        return min;
    }

    public void setMin(Object min) {
        this.min = min;
    }

    public Object getMax() {
        return max;
    }

    public void setMax(Object max) {
        this.max = max;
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
}
