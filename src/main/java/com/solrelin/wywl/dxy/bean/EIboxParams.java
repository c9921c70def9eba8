/*
 * Holds an int SetUse and two Strings, EIBoxLPWD and EIBoxSPWD, behind plain accessors with no
 * checks; SetUse reads 0 until it is set.
 */
package com.solrelin.wywl.dxy.bean;

public class EIboxParams {
    private int SetUse;
    private String EIBoxLPWD;
    private String EIBoxSPWD;

    public int getSetUse() {
        return SetUse;
    }

    public void setSetUse(int setUse) {
        SetUse = setUse;
    }

    public String getEIBoxLPWD() {
        return EIBoxLPWD;
    }

    public void setEIBoxLPWD(String EIBoxLPWD) {
        this.EIBoxLPWD = EIBoxLPWD;
    }

    public String getEIBoxSPWD() {
        return EIBoxSPWD;
    }

    public void setEIBoxSPWD(String EIBoxSPWD) {
        this.EIBoxSPWD = EIBoxSPWD;
    }
}
