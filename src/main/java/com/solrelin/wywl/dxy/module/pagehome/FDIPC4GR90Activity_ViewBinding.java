/*
 * Connects each view field of FDIPC4GR90Activity to the view with the matching id in its layout.
 * Butter Knife's Utils helpers do the lookup and throw if an id is missing or holds the wrong view
 * type. unbind clears the same fields again, and the binding can only be cleared once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FDIPC4GR90Activity_ViewBinding implements Unbinder {
    private FDIPC4GR90Activity target;

    @UiThread
    public FDIPC4GR90Activity_ViewBinding(FDIPC4GR90Activity target) {
        // With no root given, ids are looked up under the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FDIPC4GR90Activity_ViewBinding(FDIPC4GR90Activity target, View source) {
        this.target = target;

        // The field-name text is used only in the error message when a lookup fails.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.player_view2, "field 'videoView'", VideoView.class);
        target.fl_container_switch = Utils.findRequiredViewAsType(source, R.id.fl_container_switch, "field 'fl_container_switch'", FrameLayout.class);
        target.fl_container_alarm = Utils.findRequiredViewAsType(source, R.id.fl_container_alarm, "field 'fl_container_alarm'", FrameLayout.class);
        target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
        // The underline views are bound as plain Views, so no type cast is checked for them.
        target.tv_switch_view = Utils.findRequiredView(source, R.id.tv_switch_view, "field 'tv_switch_view'");
        target.tv_alrm = Utils.findRequiredViewAsType(source, R.id.tv_alrm, "field 'tv_alrm'", TextView.class);
        target.tv_alrm_view = Utils.findRequiredView(source, R.id.tv_alrm_view, "field 'tv_alrm_view'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FDIPC4GR90Activity target = this.target;
        // A second call finds target already null and fails with "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the binding holds no reference to
        // the activity after unbinding.
        this.target = null;

        target.videoView = null;
        target.fl_container_switch = null;
        target.fl_container_alarm = null;
        target.tv_switch = null;
        target.tv_switch_view = null;
        target.tv_alrm = null;
        target.tv_alrm_view = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
    }
}
