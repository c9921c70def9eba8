/*
 * Connects PeopleSettingActivity's nine annotated view fields to views looked up by ID under a
 * root view, and clears them again. Each lookup uses ButterKnife's Utils.findRequiredViewAsType,
 * which checks that the view exists and has the expected type. unbind nulls every field and drops
 * the activity.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class PeopleSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null once unbind has run.
     */
    private PeopleSettingActivity target;

    @UiThread
    public PeopleSettingActivity_ViewBinding(PeopleSettingActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleSettingActivity_ViewBinding(PeopleSettingActivity target, View source) {
        this.target = target;

        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
        target.ltScene = Utils.findRequiredViewAsType(source, R.id.lt_scene, "field 'ltScene'", LinearLayout.class);
        target.ltLinkage = Utils.findRequiredViewAsType(source, R.id.lt_linkage, "field 'ltLinkage'", LinearLayout.class);
        target.ltDevice = Utils.findRequiredViewAsType(source, R.id.lt_device, "field 'ltDevice'", LinearLayout.class);
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleSettingActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.tvName = null;
        target.ltName = null;
        target.ltScene = null;
        target.ltLinkage = null;
        target.ltDevice = null;
        target.tvLable = null;
        target.tvSelectTime = null;
        target.tvDelete = null;
    }
}
