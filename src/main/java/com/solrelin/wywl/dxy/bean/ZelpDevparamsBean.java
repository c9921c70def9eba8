/*
 * Holds four switch settings as independent strings; none is validated or tied to another, and
 * each reads null until its setter runs.
 */
package com.solrelin.wywl.dxy.bean;

public class ZelpDevparamsBean {

    private String switch1;
    private String switch2;
    private String switch3;
    private String switch4;

    public String getSwitch1() {
        return switch1;
    }

    public String getSwitch2() {
        return switch2;
    }

    public String getSwitch3() {
        return switch3;
    }

    public String getSwitch4() {
        return switch4;
    }

    public void setSwitch1(String switch1) {
        this.switch1 = switch1;
    }

    public void setSwitch2(String switch2) {
        this.switch2 = switch2;
    }

    public void setSwitch3(String switch3) {
        this.switch3 = switch3;
    }

    public void setSwitch4(String switch4) {
        this.switch4 = switch4;
    }
}
