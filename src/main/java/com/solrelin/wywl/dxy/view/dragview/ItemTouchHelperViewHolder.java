/*
 * Hooks that let a drag callback highlight a row when it is picked up and restore it afterwards.
 */
package com.solrelin.wywl.dxy.view.dragview;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
