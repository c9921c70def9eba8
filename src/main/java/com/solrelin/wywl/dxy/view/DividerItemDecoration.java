/*
 * Reserves and paints a divider strip after list items. getItemOffsets leaves dividerHeight pixels
 * below each item (VERTICAL) or to its right (HORIZONTAL). onDraw fills that gap with the paint
 * colour. Both go through hasDivider, so the last item is skipped in both only when lastDivider is
 * false.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;

/**
 * Draws a divider between the items of a list: below each item of a VERTICAL list, right of each
 * item of a HORIZONTAL one. Default thickness 1 px in the divider colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Aliases of the RecyclerView orientation constants; any value other than VERTICAL is treated
     * as horizontal.
     */
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    /**
     * Thickness in pixels, used both as the reserved offset and as the size of the painted
     * rectangle.
     */
    private final int dividerHeight;
    /**
     * Whether the last item gets a divider after it too.
     */
    private final boolean lastDivider;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1);
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight) {
        this(context, orientation, dividerHeight, R.color.uiv_divider);
    }

    /**
     * @param dividerColor a colour resource id
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, true);
    }

    /**
     * @param lastDivider false leaves the space after the last item empty
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, boolean lastDivider) {
        this(context, orientation, dividerHeight, R.color.uiv_divider, lastDivider);
    }

    private DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor,
                                  boolean lastDivider) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.lastDivider = lastDivider;
        // dividerColor is resolved as a colour resource id, so passing a colour value instead of
        // an id fails the lookup.
        paint.setColor(context.getResources().getColor(dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (lastDivider) {
            return true;
        }
        // A child that is being removed can report NO_POSITION (-1); this is below the last index,
        // so it still gets a divider.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter attached, every child gets a divider.
        return adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // No space is reserved, so onDraw also skips this child and nothing is left over.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Starts below the item's bottom margin, where the offset was reserved, and spans
                // the list width inside its padding. A child with bottom 200, margin 8 and height
                // 1 gets the strip y 208 to 209.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                // The same for horizontal lists: a strip to the right of the item's right margin,
                // spanning the height inside the padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
