/*
 * Wraps one String, finish, which is null until set.
 */
package com.solrelin.wywl.dxy.bean;

public class Finish {
    /**
     * Has no access modifier, so code in the same package can read or write it directly.
     */
    String finish;

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
