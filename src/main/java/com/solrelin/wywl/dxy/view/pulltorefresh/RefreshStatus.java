package com.solrelin.wywl.dxy.view.pulltorefresh;

public enum RefreshStatus {
    /**
     * 没有任何状态
     */
    NONE,
    /**
     * 下拉刷新(未满足刷新条件)
     */
    PULL,
    /**
     * 上拉加载更多（未满足加载条件）
     */
    PULLMORE,

    /**
     * 正在刷新
     */
    REFRESHING,

    /**
     * 释放立即刷新(满足下拉刷新条件)  or  释放立即加载更多（满足上拉加载更多条件）
     */
    RELEASE,

    /**
     * 刷新完成
     */
    COMPLETE;

    /**
     * Enum constructors are implicitly private; this one adds no state.
     */
    private RefreshStatus() {
    }
}
