/*
 * Tracks each gesture from its down event. Once horizontal travel passes the touch slop and
 * exceeds the vertical travel, it refuses to intercept for the rest of that gesture, so the child
 * keeps it. Every other event goes through SwipeRefreshLayout's own interception. The flag is
 * reset on down, up and cancel.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly sideways drags to its content (e.g. a horizontal list or
 * a swipe-to-delete row), so only a downward pull starts a refresh.
 */
public class SwipRefreshViewCommon extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragSideways;

    public SwipRefreshViewCommon(Context context) {
        this(context, null);
    }

    public SwipRefreshViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Device-scaled slop in pixels. Movement below it does not count as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once sideways, the parent stays out until the gesture ends, even if the finger
                // later turns vertical.
                if (dragSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 16, dx 20 and dy 10 is sideways. dx 20 and dy 25 is left to the
                // refresh layout.
                if (dx > touchSlop && dx > dy) {
                    dragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
