/*
 * Holds eight string values (brand, model, mode, on/off state, temperature, wind speed, kfid and
 * rType), each with a plain getter and setter that does no checking or conversion.
 */
package com.solrelin.wywl.dxy.bean;

public class ConditionerStateBean {
    private String brand;
    private String kfid;
    private String mode;
    private String model;
    private String onoffState;
    /**
     * Temperature and wind speed are kept as text, not numbers, so a caller doing arithmetic must
     * parse them and handle null, which every field holds until its setter runs.
     */
    private String temperature;
    private String windSpeed;
    private String rType;

    public String getBrand() {
        return brand;
    }

    public String getKfid() {
        return kfid;
    }

    public String getMode() {
        return mode;
    }

    public String getModel() {
        return model;
    }

    public String getOnoffState() {
        return onoffState;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindSpeed() {
        return windSpeed;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setKfid(String kfid) {
        this.kfid = kfid;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOnoffState(String onoffState) {
        this.onoffState = onoffState;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }


    /**
     * These accessors keep the lower-case r from the field name, so callers must use getrType and
     * setrType exactly as spelled.
     */
    public String getrType() {
        return rType;
    }

    public void setrType(String rType) {
        this.rType = rType;
    }

}
