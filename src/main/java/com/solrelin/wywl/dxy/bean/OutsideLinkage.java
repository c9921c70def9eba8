/*
 * Holds a set of text values (air quality, humidity, temperature, weather condition, sun up or
 * down and a city for it) and two integer fields, id and index. The getters and setters pass
 * values through unchanged.
 */
package com.solrelin.wywl.dxy.bean;

public class OutsideLinkage {

    private String airQuality;
    private String humidity;
    /**
     * id and index are primitive ints, so both read as 0 until set, while every String field reads
     * as null.
     */
    private int id;
    private int index;
    /**
     * Set separately from sunUpOrDownCity below; nothing here keeps the two consistent.
     */
    private String sunUpOrDown;
    private String sunUpOrDownCity;
    private String temperature;
    private String weatherCondition;

    public String getAirQuality() {
        return airQuality;
    }

    public String getHumidity() {
        return humidity;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getSunUpOrDown() {
        return sunUpOrDown;
    }

    public String getSunUpOrDownCity() {
        return sunUpOrDownCity;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeatherCondition() {
        return weatherCondition;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSunUpOrDown(String sunUpOrDown) {
        this.sunUpOrDown = sunUpOrDown;
    }

    public void setSunUpOrDownCity(String sunUpOrDownCity) {
        this.sunUpOrDownCity = sunUpOrDownCity;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeatherCondition(String weatherCondition) {
        this.weatherCondition = weatherCondition;
    }
}
