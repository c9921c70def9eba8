/*
 * Pairs a warning log entry with an int type tag; the constructor sets both, either can be
 * replaced later through its setter, and nothing here checks the tag's value or that the entry is
 * non-null.
 */
package com.solrelin.wywl.dxy.bean.warn;

public class WarningLogTyBean {
    private int type;
    private WarnsNetBean.Logs detail;

    public WarningLogTyBean(int type, WarnsNetBean.Logs detail) {
        this.type = type;
        this.detail = detail;
    }

    public WarnsNetBean.Logs getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }

    public void setDetail(WarnsNetBean.Logs detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
