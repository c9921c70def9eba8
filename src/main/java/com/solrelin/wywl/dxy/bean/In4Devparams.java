/*
 * Wraps a single int ioTriggerType, which reads 0 until it is set or filled from input.
 */
package com.solrelin.wywl.dxy.bean;

public class In4Devparams {

    private int ioTriggerType;

    public int getIoTriggerType() {
        return ioTriggerType;
    }

    public void setIoTriggerType(int ioTriggerType) {
        this.ioTriggerType = ioTriggerType;
    }

}
