/*
 * Describes one timer entry with enable, week, hour, min, params, timeID and IR code. It defines
 * value equality over all seven fields, so entries can be compared or kept in hash-based
 * collections. equals and hashCode use the same field set, so equal objects always have equal hash
 * codes.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AirMateMLDingShiListBean implements Serializable {

    private Integer enable;
    private Integer hour;
    private Integer week;
    private Integer min;
    private String params;
    private Integer timeID;
    /**
     * Gson reads and writes this field under the key IR_Code, while the accessors are named
     * getIR_Code and setIR_Code.
     */
    @SerializedName("IR_Code")
    private String iR_Code;

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Integer getTimeID() {
        return timeID;
    }

    public void setTimeID(Integer timeID) {
        this.timeID = timeID;
    }

    public String getIR_Code() {
        return iR_Code;
    }

    public void setIR_Code(String iR_Code) {
        this.iR_Code = iR_Code;
    }

    /**
     * An exact class check is used instead of instanceof, so a subclass instance never equals this
     * class. Objects.equals treats two nulls as equal, so beans whose unset fields are all null
     * compare equal. The first differing field returns false, and the order of the checks doesn't
     * change the result.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null || obj.getClass() != AirMateMLDingShiListBean.class){
            return false;
        }
        AirMateMLDingShiListBean bean = (AirMateMLDingShiListBean) obj;
        if (!Objects.equals(this.timeID, bean.timeID)){
            return false;
        }
        if (!Objects.equals(this.enable, bean.enable)){
            return false;
        }
        if (!Objects.equals(this.week, bean.week)){
            return false;
        }
        if (!Objects.equals(this.hour, bean.hour)){
            return false;
        }
        if (!Objects.equals(this.min, bean.min)){
            return false;
        }
        if (!Objects.equals(this.params, bean.params)){
            return false;
        }
        if (!Objects.equals(this.iR_Code, bean.iR_Code)){
            return false;
        }
        return true;
    }

    /**
     * Objects.hash over the same seven fields; a null field contributes 0. Because the fields are
     * mutable, changing one after the bean is stored in a HashSet or used as a HashMap key changes
     * its hash, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.timeID, this.enable, this.week, this.hour, this.min, this.params, this.iR_Code);
    }
}
