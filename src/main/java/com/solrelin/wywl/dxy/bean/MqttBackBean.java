package com.solrelin.wywl.dxy.bean;

/**
 * One message a gateway or device sends back over MQTT: what it answers (actionType,
 * actionTarget) and its payload in data, Base64-encoded JSON.
 */
public class MqttBackBean {

    private String actionType;
    private String actionTarget;
    private String data;

    public String getActionType() {
        return actionType;
    }

    public String getActionTarget() {
        return actionTarget;
    }

    public String getData() {
        return data;
    }
}
