/*
 * Wraps one int, silencing, which reads 0 until setSilencing is called.
 */
package com.solrelin.wywl.dxy.bean;

public class FaultArcParemsBean {
    private int silencing;

    public int getSilencing() {
        return silencing;
    }

    public void setSilencing(int silencing) {
        this.silencing = silencing;
    }
}
