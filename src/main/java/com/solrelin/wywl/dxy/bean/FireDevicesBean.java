/*
 * Flat record with the same eight fields and types as FireDeviceBean.DataDTO.StatesDTO, plus an
 * int stata and a String titleName, all behind plain getters and setters that store what they
 * receive.
 */
package com.solrelin.wywl.dxy.bean;

public class FireDevicesBean {

    private String abilityIdentity;
    private String name;
    private String scaleFactor;
    private String setval;
    private String unit;
    private String value;
    /**
     * Typed Object, so any value can be stored; callers need a type check before casting.
     */
    private Object warnTitle;
    private Object warnval;
    /**
     * stata is an int and reads 0 until setStata is called; titleName stays null until set.
     */
    private int stata;
    private String titleName;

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

    public int getStata() {
        return stata;
    }

    public String getTitleName() {
        return titleName;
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

    public void setStata(int stata) {
        this.stata = stata;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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
