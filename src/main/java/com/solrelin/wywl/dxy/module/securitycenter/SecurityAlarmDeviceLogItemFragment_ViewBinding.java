/*
 * Finds the fragment's refresh container and list by id under the given root view and assigns them
 * to its fields; unbind nulls both fields and the stored fragment.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class SecurityAlarmDeviceLogItemFragment_ViewBinding implements Unbinder {
    private SecurityAlarmDeviceLogItemFragment target;

    @UiThread
    public SecurityAlarmDeviceLogItemFragment_ViewBinding(SecurityAlarmDeviceLogItemFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the given root or the view has a different
        // class.
        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityAlarmDeviceLogItemFragment target = this.target;
        // A second unbind throws here because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipRefresh = null;
        target.lvListview = null;
    }
}
