package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The security centre's score arc: an ArcProgressBar without text of its own, since the layout
 * puts the score and its unit in TextViews over the arc.
 */
public class ArcProgressBar2 extends ArcProgressBar {

    public ArcProgressBar2(Context context) {
        this(context, null);
    }

    public ArcProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFirstText("");
    }
}
