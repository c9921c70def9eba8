/*
 * Swipe-to-refresh container that lets mostly horizontal drags pass through to its children
 * instead of treating them as a pull to refresh. onInterceptTouchEvent records where the finger
 * went down. Once a move goes past the touch slop horizontally and further horizontally than
 * vertically, it stops intercepting for the rest of that gesture. setViewGroup can point
 * canChildScrollUp at an AbsListView, so a pull starts only when that list is scrolled to its top.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrelin.wywl.dxy.R;

/**
 * 不拦截横向滑动的下拉刷新自定义控件
 */
public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The system's scaled touch slop in pixels; a horizontal move must exceed it before the
     * gesture counts as sideways.
     */
    private int mTouchSlop;//滑动的距离

    private float startX, startY;// 记录按下时的坐标
    /**
     * Latched once a gesture is judged horizontal, and cleared on each down, up and cancel, so the
     * decision lasts exactly one gesture.
     */
    private boolean mIsVpDragger;

    private View view;

    public SimpleSwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 设置下拉圆圈上的颜色
        setColorSchemeResources(R.color.themcolor);
    }

    @Override
    public boolean canChildScrollUp() {

        // With no view set, or a view that is not an AbsListView, the stock SwipeRefreshLayout
        // check decides.
        if (view == null || !(view instanceof AbsListView)) {
            return super.canChildScrollUp();
        }
        final AbsListView absListView = (AbsListView) view;
        // The list can still scroll up if its first visible item is past position 0, or if the
        // first child's top lies above the top padding; for example, a top of 4 with padding 10
        // means row 0 is partly hidden. An empty list counts as being at the top.
        return absListView.getChildCount() > 0
                && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取按下时的坐标
                startY = e.getY();
                startX = e.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;// 不要拦截
                }
                float endY = e.getY();// 当前的y坐标
                float endX = e.getX();
                float xDistance = Math.abs(endX - startX);// 移动的距离
                float yDistance = Math.abs(endY - startY);// 移动的距离
                // With a slop of 8, a move of dx 20 and dy 5 returns false and latches the flag;
                // dx 6 and dy 2 stays under the slop and falls through to the normal check.
                if (xDistance > mTouchSlop && xDistance > yDistance) {
                    mIsVpDragger = true;
                    return false;// 不要拦截
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        // Down, up, cancel and vertical moves still reach the parent's logic, so its own drag
        // tracking stays consistent.
        return super.onInterceptTouchEvent(e);
    }

    public void setViewGroup(View view) {
        this.view = view;
    }
}
