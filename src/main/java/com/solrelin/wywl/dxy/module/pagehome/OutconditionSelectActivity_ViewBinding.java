/*
 * Binds the lv_listview list found under a root view into OutconditionSelectActivity.lvListview
 * and nulls it on unbind. The one-argument constructor searches from the activity window's decor
 * view. Because unbind clears target before the field, a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class OutconditionSelectActivity_ViewBinding implements Unbinder {
    private OutconditionSelectActivity target;

    @UiThread
    public OutconditionSelectActivity_ViewBinding(OutconditionSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutconditionSelectActivity_ViewBinding(OutconditionSelectActivity target, View source) {
        this.target = target;

        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutconditionSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvListview = null;
    }
}
