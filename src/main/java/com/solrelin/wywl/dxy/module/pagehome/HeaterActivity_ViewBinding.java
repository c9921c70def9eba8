/*
 * Connects HeaterActivity's @BindView fields to views: the constructor looks up each required view
 * by id under a source view and assigns it into the activity's package-visible fields, and unbind
 * nulls them again. Binding must happen after the layout is set, and unbind can succeed only once
 * per binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class HeaterActivity_ViewBinding implements Unbinder {
    private HeaterActivity target;

    @UiThread
    public HeaterActivity_ViewBinding(HeaterActivity target) {
        // The default source is the window's decor view, so the content layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeaterActivity_ViewBinding(HeaterActivity target, View source) {
        this.target = target;

        // The quoted field description names the field when a required view is missing or has the
        // wrong type.
        target.rtInclude = Utils.findRequiredViewAsType(source, R.id.rt_include, "field 'rtInclude'", RelativeLayout.class);
        target.tvSettime = Utils.findRequiredViewAsType(source, R.id.tv_settime, "field 'tvSettime'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvBw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tvBw'", TextView.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaterActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the activity is no longer held, even before its
        // fields are nulled.
        this.target = null;

        target.rtInclude = null;
        target.tvSettime = null;
        target.tvTimes = null;
        target.tvWait = null;
        target.tvMode = null;
        target.tvAdd = null;
        target.tvDelete = null;
        target.tvBw = null;
        target.tvSet = null;
        target.tvOk = null;
        target.ivOpen = null;
        target.tvConfirm = null;
        target.tvNext = null;
    }
}
