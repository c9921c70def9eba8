/*
 * Holds three plain Strings (switch1, switch2 and name), each stored and returned unchanged; unset
 * fields read null.
 */
package com.solrelin.wywl.dxy.bean;

public class ApadOnOffBean {
    private String switch1;
    private String switch2;
    private String name;

    public String getSwitch1() {
        return switch1;
    }

    public void setSwitch1(String switch1) {
        this.switch1 = switch1;
    }

    public String getSwitch2() {
        return switch2;
    }

    public void setSwitch2(String switch2) {
        this.switch2 = switch2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
