package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round direction pad of the remote-control screens (TV, DVD, projector): a RoundMenuView whose
 * centre button also tells a listener when it is let go.
 */
public class RoundMenuViewTv extends RoundMenuView {

    public RoundMenuViewTv(Context context) {
        super(context);
    }

    public RoundMenuViewTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundMenuViewTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
