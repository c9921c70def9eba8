/*
 * Holds an int id, EventCode and EventType Strings, an int EventLevel, a devNo String and an int
 * index, each behind a plain getter and setter.
 */
package com.solrelin.wywl.dxy.bean;

public class Eventlinkages {
    private int id;
    /**
     * EventCode, EventType and EventLevel begin with capitals, so their setters can assign without
     * this; the lower-case parameter names do not shadow them.
     */
    private String EventCode;
    private String EventType;
    private int EventLevel;
    private String devNo;
    private int index;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getEventCode() {
        return EventCode;
    }

    public void setEventCode(String eventCode) {
        EventCode = eventCode;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public int getEventLevel() {
        return EventLevel;
    }

    public void setEventLevel(int eventLevel) {
        EventLevel = eventLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
