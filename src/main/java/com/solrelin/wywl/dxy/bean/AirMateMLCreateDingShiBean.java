/*
 * Holds three Integers: result, timeID and a timer count. Only allTimerCnt is annotated and read
 * from the key AllTimerCnt; result and timeID use their field names as keys.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

public class AirMateMLCreateDingShiBean {
    @SerializedName("AllTimerCnt")
    private Integer allTimerCnt;
    private Integer result;
    private Integer timeID;

    public Integer getAllTimerCnt() {
        return allTimerCnt;
    }

    public Integer getResult() {
        return result;
    }

    public Integer getTimeID() {
        return timeID;
    }

    public void setAllTimerCnt(Integer allTimerCnt) {
        this.allTimerCnt = allTimerCnt;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setTimeID(Integer timeID) {
        this.timeID = timeID;
    }
}
