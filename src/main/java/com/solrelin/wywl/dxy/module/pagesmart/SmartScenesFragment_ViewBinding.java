/*
 * ButterKnife binding for SmartScenesFragment. The constructor finds the pull-to-refresh view and
 * the swipe-menu list in the source view and stores them in the fragment's fields. unbind nulls
 * those fields and works only once.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class SmartScenesFragment_ViewBinding implements Unbinder {
    private SmartScenesFragment target;

    @UiThread
    public SmartScenesFragment_ViewBinding(SmartScenesFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, naming the quoted
        // field in the message.
        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.swipeMenu_listView, "field 'listView'", SwipeMenuListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartScenesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw.
        this.target = null;

        target.swipRefresh = null;
        target.listView = null;
    }
}
