/*
 * Holds actionBegin and antionEnd, timeOfBegin and timeOfEnd, daysOfWeek, monthsOfYear,
 * weekDetail, header, uid, an enabled value and a type. Every time and calendar value is a plain
 * String, so no parsing, range or ordering check happens here. With no declared constructor, the
 * strings start null and the ints start 0.
 */
package com.solrelin.wywl.dxy.bean;

public class ItemsBeanTimes {

    private String actionBegin;
    private String antionEnd;
    private String daysOfWeek;
    /**
     * Stored as an int rather than a boolean, so any integer is accepted; an unset value reads 0.
     */
    private int enabled;
    private String header;
    private String monthsOfYear;
    /**
     * Begin and end times are Strings with no format check, so a timeOfEnd earlier than
     * timeOfBegin is not rejected here.
     */
    private String timeOfBegin;
    private String timeOfEnd;
    private int type;
    private String uid;
    private String weekDetail;

    public String getActionBegin() {
        return actionBegin;
    }

    public String getAntionEnd() {
        return antionEnd;
    }

    public String getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getHeader() {
        return header;
    }

    public String getMonthsOfYear() {
        return monthsOfYear;
    }

    public String getTimeOfBegin() {
        return timeOfBegin;
    }

    public String getTimeOfEnd() {
        return timeOfEnd;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getWeekDetail() {
        return weekDetail;
    }

    public void setActionBegin(String actionBegin) {
        this.actionBegin = actionBegin;
    }

    public void setAntionEnd(String antionEnd) {
        this.antionEnd = antionEnd;
    }

    public void setDaysOfWeek(String daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMonthsOfYear(String monthsOfYear) {
        this.monthsOfYear = monthsOfYear;
    }

    public void setTimeOfBegin(String timeOfBegin) {
        this.timeOfBegin = timeOfBegin;
    }

    public void setTimeOfEnd(String timeOfEnd) {
        this.timeOfEnd = timeOfEnd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeekDetail(String weekDetail) {
        this.weekDetail = weekDetail;
    }
}
