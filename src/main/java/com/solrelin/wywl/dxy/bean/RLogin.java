/*
 * Wraps one relogin flag, fixed once the constructor sets it.
 */
package com.solrelin.wywl.dxy.bean;

public class RLogin {
    private boolean relogin;

    public RLogin(boolean relogin) {
        this.relogin = relogin;
    }
}
