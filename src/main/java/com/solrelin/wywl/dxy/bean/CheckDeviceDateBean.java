/*
 * Pairs a DeviceDateBean reference, fixed once in the constructor, with a mutable check flag that
 * starts false until setCheck changes it.
 */
package com.solrelin.wywl.dxy.bean;

public class CheckDeviceDateBean {
    public final DeviceDateBean deviceDateBean;
    private boolean check;

    public CheckDeviceDateBean(DeviceDateBean deviceDateBean) {
        this.deviceDateBean = deviceDateBean;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
