/*
 * Pairs one devNo with a list of W3ZParamsBean.FreeListBean entries, reusing that nested type
 * rather than declaring its own; both are stored and returned unchanged.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SetFeeBean {
    private String devNo;
    private List<W3ZParamsBean.FreeListBean> freeList;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public List<W3ZParamsBean.FreeListBean> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<W3ZParamsBean.FreeListBean> freeList) {
        this.freeList = freeList;
    }
}
