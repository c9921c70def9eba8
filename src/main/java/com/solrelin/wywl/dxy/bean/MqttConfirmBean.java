package com.solrelin.wywl.dxy.bean;

/**
 * A device's confirmation of a command sent with an evtId: the same evtId and result 1 on
 * success. result stays null when the reply carries none.
 */
public class MqttConfirmBean {

    private String evtId;
    private Integer result;

    public String getEvtId() {
        return evtId;
    }

    public Integer getResult() {
        return result;
    }
}
