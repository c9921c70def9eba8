/*
 * Carries the result of a subscription action: the isSubType flag, an action number, and then
 * either a single macAdr with a success flag or lists of succeeded and failed addresses. The three
 * constructors choose which of these forms is filled. The remaining fields keep their defaults.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.bean;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceBean {
    private boolean isSubType;
    private int action;
    private String macAdr;
    private boolean isSubSuccess;
    /**
     * Both lists start empty, so the first two constructors leave getters that return empty lists
     * rather than null. The third constructor replaces both with the caller's lists, which may be
     * null.
     */
    private List<String> successAdrs = new ArrayList<>();
    private List<String> failAdrs = new ArrayList<>();

    /**
     * Single-device form: the address lists stay empty.
     */
    public SubDeviceBean(boolean isSubType, int action, String macAdr, boolean isSubSuccess) {
        this.isSubType = isSubType;
        this.action = action;
        this.macAdr = macAdr;
        this.isSubSuccess = isSubSuccess;
    }
    /**
     * macAdr stays null in this form, so callers of getMacAdr must handle null.
     */
    public SubDeviceBean(boolean isSubType, int action, boolean isSubSuccess) {
        this.isSubType = isSubType;
        this.action = action;
        this.isSubSuccess = isSubSuccess;
    }

    /**
     * List form: macAdr stays null and isSubSuccess stays false, so callers read the outcome from
     * the two lists.
     */
    public SubDeviceBean(boolean isSubType, int action, List<String> successAdrs, List<String> failAdrs) {
        this.isSubType = isSubType;
        this.action = action;
        this.successAdrs = successAdrs;
        this.failAdrs = failAdrs;
    }

    public int getAction() {
        return action;
    }

    public List<String> getFailAdrs() {
        return failAdrs;
    }

    public String getMacAdr() {
        return macAdr;
    }

    public List<String> getSuccessAdrs() {
        return successAdrs;
    }

    public boolean isSubSuccess() {
        return isSubSuccess;
    }

    public boolean isSubType() {
        return isSubType;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setFailAdrs(List<String> failAdrs) {
        this.failAdrs = failAdrs;
    }

    public void setMacAdr(String macAdr) {
        this.macAdr = macAdr;
    }

    public void setSubSuccess(boolean subSuccess) {
        isSubSuccess = subSuccess;
    }

    public void setSubType(boolean subType) {
        isSubType = subType;
    }

    public void setSuccessAdrs(List<String> successAdrs) {
        this.successAdrs = successAdrs;
    }
}
