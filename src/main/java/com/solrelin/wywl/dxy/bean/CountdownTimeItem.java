package com.solrelin.wywl.dxy.bean;

public class CountdownTimeItem {

    private String eventId;
    /**
     * Start time and time span are ints that read 0 when unset, and no conversion or range check
     * is applied to either.
     */
    private int starttime;
    private String status;
    private int timespan;
    private String todo;

    public String getEventId() {
        return eventId;
    }

    public int getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }

    public int getTimespan() {
        return timespan;
    }

    public String getTodo() {
        return todo;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimespan(int timespan) {
        this.timespan = timespan;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }
}
