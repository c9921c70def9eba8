package com.solrelin.wywl.dxy.utils;

import android.view.View;

public class ViewUtils {

    /**
     * Sets one click listener on every view given. Null views are skipped, since a layout may
     * lack some of them.
     */
    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
