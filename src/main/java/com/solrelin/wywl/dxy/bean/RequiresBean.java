/*
 * Holds one key/value string pair together with a pid string; all three are plain mutable fields
 * with no validation, and each stays null until its setter runs.
 */
package com.solrelin.wywl.dxy.bean;

public class RequiresBean {
    private String key;
    private String value;
    private String pid;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
