/*
 * Groups a list of InvitationListData.DataBean entries under one time label, kept as a String.
 * details is null until it is set, so check it before iterating.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class PinnedSectionBeanTwolist {
    private String time;
    private List<InvitationListData.DataBean> details;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<InvitationListData.DataBean> getDetails() {
        return details;
    }

    public void setDetails(List<InvitationListData.DataBean> details) {
        this.details = details;
    }
}
