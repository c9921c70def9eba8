/*
 * Looks up three views of ConditionerConfigureActivity by id and type and stores them in its
 * fields; unbind clears them again. No click listeners are attached here, unlike the binding for
 * ConditionerConfigureActivity2.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ConditionerConfigureActivity_ViewBinding implements Unbinder {
    private ConditionerConfigureActivity target;

    @UiThread
    public ConditionerConfigureActivity_ViewBinding(ConditionerConfigureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConditionerConfigureActivity_ViewBinding(final ConditionerConfigureActivity target, View source) {
        this.target = target;

        // Each lookup fails with the given description if the id is missing under source or the
        // view has another type.
        target.ivDeleteSearch = Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
        target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionerConfigureActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDeleteSearch = null;
        target.rvRecyclerview = null;
        target.llSearch = null;
    }
}
