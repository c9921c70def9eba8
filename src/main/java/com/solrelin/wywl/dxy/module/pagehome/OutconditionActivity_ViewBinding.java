/*
 * Binds an OutconditionActivity to its views. The two-argument constructor finds the city text,
 * the list view and the city row under a root view by resource id and writes them into the
 * activity's fields. unbind clears those fields again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class OutconditionActivity_ViewBinding implements Unbinder {
    private OutconditionActivity target;

    @UiThread
    public OutconditionActivity_ViewBinding(OutconditionActivity target) {
        // The decor view is the window's top view, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutconditionActivity_ViewBinding(OutconditionActivity target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
        target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutconditionActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws instead
        // of nulling the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.lvListview = null;
        target.rlCity = null;
    }
}
