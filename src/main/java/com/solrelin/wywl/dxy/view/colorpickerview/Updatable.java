package com.solrelin.wywl.dxy.view.colorpickerview;

import android.view.MotionEvent;

/**
 * A view that moves its selector to the point of a touch event.
 */
public interface Updatable {
    void update(MotionEvent event);
}
