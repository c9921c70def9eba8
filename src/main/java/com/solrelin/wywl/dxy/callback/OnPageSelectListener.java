/*
 * Single-method listener that is handed a position index through select.
 */
package com.solrelin.wywl.dxy.callback;

public interface OnPageSelectListener {
    void select(int position);
}
