/*
 * Lets an adapter ask its owner to start a drag for a given row.
 */
package com.solrelin.wywl.dxy.view.dragview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);


}
