/*
 * Holds one boolean flag, hasnew, which is false until setHasnew is called.
 */
package com.solrelin.wywl.dxy.bean;

public class NewHome {

    private boolean hasnew;

    public boolean isHasnew() {
        return hasnew;
    }

    public void setHasnew(boolean hasnew) {
        this.hasnew = hasnew;
    }
}
