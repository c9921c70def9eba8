/*
 * Pairs an int type with one InvitationListData.DataBean detail. The constructor stores both as
 * given, null included, and the setters can replace them later.
 */
package com.solrelin.wywl.dxy.bean;

public class PinnedSectionBean {
    private int type;
    private InvitationListData.DataBean detail;

    public PinnedSectionBean(int type, InvitationListData.DataBean detail) {
        this.type = type;
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InvitationListData.DataBean getDetail() {
        return detail;
    }

    public void setDetail(InvitationListData.DataBean detail) {
        this.detail = detail;
    }
}
