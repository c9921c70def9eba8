/*
 * Pairs one float reading with the text of its time; the constructor sets both, and the setters
 * can change them later.
 */
package com.solrelin.wywl.dxy.bean;

public class HeartRateBean {
    private float data;
    private String time;

    public HeartRateBean(float data, String time) {
        this.data=data;
        this.time=time;
    }
    public float getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setData(float data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
