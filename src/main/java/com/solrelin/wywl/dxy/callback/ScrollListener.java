/*
 * Single-method listener that receives two int values through onScrollChanged.
 */
package com.solrelin.wywl.dxy.callback;

public interface ScrollListener {

    void onScrollChanged(int l, int t);

}
