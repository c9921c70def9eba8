/*
 * Maps AppBarLayout offset callbacks onto three states and calls onStateChanged only when the new
 * state differs from the last one seen. An offset of 0 means fully expanded, an absolute offset at
 * or beyond getTotalScrollRange means collapsed, and anything in between is intermediate.
 */
package com.solrelin.wywl.dxy.callback;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout状态改变监听器
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开状态
        COLLAPSED,//折叠状态
        INTERMEDIATE//中间状态
    }

    /**
     * Starts as INTERMEDIATE, so a first callback at a middle offset reports nothing, while a
     * first callback at offset 0 reports EXPANDED.
     */
    private State mCurrentState = State.INTERMEDIATE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.INTERMEDIATE) {
                onStateChanged(appBarLayout, State.INTERMEDIATE);
            }
            mCurrentState = State.INTERMEDIATE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
