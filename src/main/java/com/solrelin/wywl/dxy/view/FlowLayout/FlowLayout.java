package com.solrelin.wywl.dxy.view.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAsListView;

/**
 * Lays its children out left to right, wrapping to a new line when the width is used up (the
 * measuring and placing of XXFlowAsListView).
 */
public class FlowLayout extends XXFlowAsListView {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
