/*
 * Pairs an int type tag with an InformationBean.DataDTO record; the only constructor takes both,
 * and setters can replace either later.
 */
package com.solrelin.wywl.dxy.bean;

public class InformationTyBean {

    private int type;
    private InformationBean.DataDTO detail;

    /**
     * A null detail is stored unchanged.
     */
    public InformationTyBean (int type, InformationBean.DataDTO detail) {
        this.type = type;
        this.detail = detail;
    }

    public InformationBean.DataDTO getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }

    public void setDetail(InformationBean.DataDTO detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
