/*
 * Like HeartRateBean but holds two float readings, data1 and data2, that share one time text.
 */
package com.solrelin.wywl.dxy.bean;

public class HeartRateBean2 {
    private float data1;
    private float data2;
    private String time;

    /**
     * Argument order matters: swapping data1 and data2 still compiles, since both are float.
     */
    public HeartRateBean2(float data1,float data2, String time) {
        this.data1=data1;
        this.data2=data2;
        this.time=time;
    }
    public float getData1() {
        return data1;
    }
    public float getData2() {
        return data2;
    }
    public String getTime() {
        return time;
    }

    public void setData1(float data1) {
        this.data1 = data1;
    }
    public void setData2(float data2) {
        this.data2 = data2;
    }
    public void setTime(String time) {
        this.time = time;
    }
}
