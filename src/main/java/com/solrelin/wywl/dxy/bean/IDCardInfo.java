/*
 * Carries an int CSQ and a String ICCID with plain accessors; CSQ reads 0 and ICCID null until
 * set.
 */
package com.solrelin.wywl.dxy.bean;

public class IDCardInfo {

    private int CSQ;
    private String ICCID;

    public int getCSQ() {
        return CSQ;
    }

    public String getICCID() {
        return ICCID;
    }

    public void setCSQ(int CSQ) {
        this.CSQ = CSQ;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

}
