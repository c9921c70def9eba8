/*
 * Connects ConditionerConfigureActivity2 to its layout. It looks up the image, tv_off, tv_pattern
 * and tv_page views, stores each in the matching field, and routes clicks on all four to the
 * activity's onClick through a debouncing listener. It keeps the target and each clicked view so
 * unbind can clear the fields and remove the listeners, after which the views no longer reach the
 * activity.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ConditionerConfigureActivity2_ViewBinding implements Unbinder {
    private ConditionerConfigureActivity2 target;

    private View imageClickView;
    private View tvOffClickView;
    private View tvPatternClickView;
    private View tvPageClickView;

    /**
     * Uses the activity's decor view as the root, so the ids are searched in the whole window
     * content.
     */
    @UiThread
    public ConditionerConfigureActivity2_ViewBinding(ConditionerConfigureActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConditionerConfigureActivity2_ViewBinding(final ConditionerConfigureActivity2 target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is not under source; castView likewise fails
        // if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        imageClickView = view;
        // Debounced so a rapid second tap is dropped instead of triggering another onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onClick'");
        target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
        tvOffClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pattern, "field 'tvPattern' and method 'onClick'");
        target.tvPattern = Utils.castView(view, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
        tvPatternClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_page, "field 'tv_page' and method 'onClick'");
        target.tv_page = Utils.castView(view, R.id.tv_page, "field 'tv_page'", TextView.class);
        tvPageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConditionerConfigureActivity2 target = this.target;
        // A second unbind call is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvOff = null;
        target.tvPattern = null;
        target.tv_page = null;

        // Removing the listeners detaches the anonymous listeners, which hold the target, from the
        // views.
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        tvOffClickView.setOnClickListener(null);
        tvOffClickView = null;
        tvPatternClickView.setOnClickListener(null);
        tvPatternClickView = null;
        tvPageClickView.setOnClickListener(null);
        tvPageClickView = null;
    }
}
