/*
 * Describes a parameter change: a target, an event id and a list of changed entries, each pairing
 * an int sid with an int value and an enabled flag.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class DeviceSetParametersBean {
    private String actionTarget;
    /**
     * The setter keeps the list reference it is given and the getter returns that same list, so
     * later changes to it show through here; null until set.
     */
    private List<ChangedBean> changed;
    private String eventId;

    public String getActionTarget() {
        return actionTarget;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    public List<ChangedBean> getChanged() {
        return changed;
    }

    public void setChanged(List<ChangedBean> changed) {
        this.changed = changed;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Static, so entries can be created without an enclosing instance; enabled starts false and
     * sid and value start 0.
     */
    public static class ChangedBean {
        private boolean enabled;
        private int sid;
        private int value;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
