/*
 * Binds the activity's five view fields to their views by id, failing with a message naming the
 * field if a view is missing or of the wrong type, and sets them back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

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

public class MccbBHQTZHistoryActivity_ViewBinding implements Unbinder {
    private MccbBHQTZHistoryActivity target;

    @UiThread
    public MccbBHQTZHistoryActivity_ViewBinding(MccbBHQTZHistoryActivity target) {
        // Searches the window's decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MccbBHQTZHistoryActivity_ViewBinding(MccbBHQTZHistoryActivity target, View source) {
        this.target = target;

        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", PulltoRefreshview.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
        target.ivBefor = Utils.findRequiredViewAsType(source, R.id.iv_befor, "field 'ivBefor'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MccbBHQTZHistoryActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipRefresh = null;
        target.lvListview = null;
        target.ivBefor = null;
        target.ivNext = null;
        target.tvTime = null;
    }
}
