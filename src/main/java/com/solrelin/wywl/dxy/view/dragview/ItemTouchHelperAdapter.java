/*
 * Receives drag moves so an adapter can reorder its items to match.
 */
package com.solrelin.wywl.dxy.view.dragview;

public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
}
