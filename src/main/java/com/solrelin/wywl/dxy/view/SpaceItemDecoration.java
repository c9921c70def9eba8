/*
 * Adds spacing around each RecyclerView item and handles first-row and last-row items as if the
 * list were a grid with column items per row. The one-argument constructor uses Integer.MAX_VALUE
 * as the column count. That makes every item count as both first row and last row, and skips the
 * horizontal split.
 */
package com.solrelin.wywl.dxy.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int column;

    private static final int DEFAULT_COLUMN = Integer.MAX_VALUE;

    public SpaceItemDecoration(int space) {
        this(space, DEFAULT_COLUMN);

    }

    public SpaceItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    boolean isInFirstRow(int pos) {
        return pos < column;
    }

    boolean isInLastRow(int pos, int adapterCount) {
        // An item counts as last row when no more than column items remain from it onward; for
        // example, with column 3 and a count of 9, positions 6, 7 and 8 qualify.
        return adapterCount - (pos) <= column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }
        outRect.top = space;
        int pos = parent.getChildLayoutPosition(view);
        int adapterCount = state.getItemCount();
        if (isInFirstRow(pos)) {
            outRect.top = space;
        }
        if (isInLastRow(pos, adapterCount)) {
            // Last-row items get a 1-pixel bottom gap instead of the full space.
            outRect.bottom = 1;
        }
        if (column != DEFAULT_COLUMN) {
            // Divides the horizontal gaps so every item gives up the same total width. With space
            // 30 and column 3, mSideMargin is 20: column 0 gets left 0 and right 20, column 1 gets
            // 10 and 10, and column 2 gets 20 and 0.
            float mSideMargin = (column - 1) * space * 1.0f / column;
            outRect.left = (int) (pos % column * (space - mSideMargin));
            outRect.right = (int) (mSideMargin - pos % column * (space - mSideMargin));
        }
    }
}
