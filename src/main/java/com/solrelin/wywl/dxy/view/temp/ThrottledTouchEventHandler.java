/*
 * Forwards touch events to its Updatable, dropping any that arrive within minInterval milliseconds
 * (16 here) of the last forwarded one, measured by the wall clock.
 */
package com.solrelin.wywl.dxy.view.temp;

import android.view.MotionEvent;

import com.solrelin.wywl.dxy.view.colorpickerview.Updatable;

/**
 * 限制处理触摸事件
 */
public class ThrottledTouchEventHandler {

    private int minInterval = 16;//ms
    private long lastPassedEventTime = 0;
    private Updatable updatable;

    public ThrottledTouchEventHandler(Updatable updatable) {
        this(16, updatable);
    }

    public void onTouchEvent(MotionEvent event) {
        if (updatable == null) return;
        long now = System.currentTimeMillis();
        // An event passes only when more than minInterval ms have elapsed. For example, after one
        // passes at 1000, an event at 1016 is dropped and one at 1017 passes. The initial 0 lets
        // the first event through.
        if (now - lastPassedEventTime <= minInterval) return;
        lastPassedEventTime = now;
        // Dropped events are simply discarded and never replayed later.
        updatable.update(event);
    }

    private ThrottledTouchEventHandler(int minInterval, Updatable updatable) {
        this.minInterval = minInterval;
        this.updatable = updatable;
    }

}
