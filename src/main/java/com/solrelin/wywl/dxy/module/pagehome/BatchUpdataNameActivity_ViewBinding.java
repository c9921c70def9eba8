/*
 * Binds the batch-rename screen's views to fields on BatchUpdataNameActivity. Clicks on the
 * right-hand title image and on the tv_mould text go to the activity's onClick through debouncing
 * listeners. The constructor fills the fields and keeps the two clickable views so that unbind can
 * detach their listeners. Call unbind exactly once; it clears the target, the fields and the
 * views.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BatchUpdataNameActivity_ViewBinding implements Unbinder {
    private BatchUpdataNameActivity target;
    private View view7f0902f8;
    private View view7f090999;

    @UiThread
    public BatchUpdataNameActivity_ViewBinding(BatchUpdataNameActivity target) {
        // With no explicit root view, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchUpdataNameActivity_ViewBinding(final BatchUpdataNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so every bound id must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
        target.imageRight = Utils.castView(view, R.id.image_right, "field 'imageRight'", ImageView.class);
        view7f0902f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mould, "field 'tvMould' and method 'onClick'");
        target.tvMould = Utils.castView(view, R.id.tv_mould, "field 'tvMould'", TextView.class);
        view7f090999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchUpdataNameActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageRight = null;
        target.tvMould = null;
        target.recyclerview = null;

        // Removing the listeners matters because each anonymous click listener holds a reference
        // to the activity.
        view7f0902f8.setOnClickListener(null);
        view7f0902f8 = null;
        view7f090999.setOnClickListener(null);
        view7f090999 = null;
    }
}
