/*
 * Holds an int workmode, an int settime and a list of Integer periodtemp values, with plain
 * accessors and no checks on range or list length.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class FHTDevparamsConfig {

    private int workmode;
    private int settime;
    /**
     * setPeriodtemp keeps the passed list, so later edits to that list show through getPeriodtemp.
     */
    private List<Integer> periodtemp;

    public int getWorkmode() {
        return workmode;
    }

    public void setWorkmode(int workmode) {
        this.workmode = workmode;
    }

    public int getSettime() {
        return settime;
    }

    public void setSettime(int settime) {
        this.settime = settime;
    }

    public List<Integer> getPeriodtemp() {
        return periodtemp;
    }

    public void setPeriodtemp(List<Integer> periodtemp) {
        this.periodtemp = periodtemp;
    }
}
