/*
 * Builds a command payload through setters only. It has no getters, so its values leave only
 * through a serializer that reads fields.
 */
package com.solrelin.wywl.dxy.bean;

/**
 * Payload template of a command published over MQTT; serialized as
 * {"actionType":..,"actionTarget":..,"targetId":..,"data":..}.
 */
public class MqttPTBean {

    private String actionType;
    private String actionTarget;
    private String targetId;
    /**
     * The payload is carried as a String, so any nested payload must be encoded to text before
     * setData.
     */
    private String data;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setData(String data) {
        this.data = data;
    }
}
