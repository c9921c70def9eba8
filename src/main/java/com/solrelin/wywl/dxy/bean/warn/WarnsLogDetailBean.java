/*
 * Groups a time label, kept as a plain String, with the warning log entries under it; the list is
 * returned as stored, and both fields are null until set.
 */
package com.solrelin.wywl.dxy.bean.warn;

import java.util.List;

public class WarnsLogDetailBean {
    private String time;
    private List<WarnsNetBean.Logs> warnBeans;

    public String getTime() {
        return time;
    }

    public List<WarnsNetBean.Logs> getWarnBeans() {
        return warnBeans;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWarnBeans(List<WarnsNetBean.Logs> warnBeans) {
        this.warnBeans = warnBeans;
    }
}
