/*
 * A delay entry holding its order and a number of seconds, both ints that read 0 until set.
 */
package com.solrelin.wywl.dxy.bean;

public class DelayActionsBean {
    private int order;
    private int seconds;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
