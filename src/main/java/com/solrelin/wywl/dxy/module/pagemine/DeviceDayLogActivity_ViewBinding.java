/*
 * Connects a DeviceDayLogActivity to its layout. The constructor finds the refresh view, the list,
 * the two day arrows and the date label by id and stores them in the activity's fields, which
 * initView and initData then use. unbind sets them all back to null.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class DeviceDayLogActivity_ViewBinding implements Unbinder {

    private DeviceDayLogActivity target;

    @UiThread
    public DeviceDayLogActivity_ViewBinding(DeviceDayLogActivity target) {
        // Searches the whole window, so every id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDayLogActivity_ViewBinding(DeviceDayLogActivity target, View source) {
        this.target = target;

        // A view that is missing or of another class fails here with an exception naming the
        // quoted field.
        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
        target.ivBefor = Utils.findRequiredViewAsType(source, R.id.iv_befor, "field 'ivBefor'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDayLogActivity target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call and the second
        // one finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipRefresh = null;
        target.lvListview = null;
        target.ivBefor = null;
        target.ivNext = null;
        target.tvTime = null;
    }
}
