/*
 * Declares a single no-argument callback, onRefresh, for implementers to react to a refresh.
 */
package com.solrelin.wywl.dxy.view.pulltorefresh;

public interface RefreshListener {
    void onRefresh();
}
