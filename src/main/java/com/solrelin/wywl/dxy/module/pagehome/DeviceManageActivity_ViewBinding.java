/*
 * Connects DeviceManageActivity's annotated view fields to the views in its layout and later
 * releases them. The one-argument constructor searches the activity's window decor view; the
 * two-argument one takes any root view. unbind clears the stored target and every bound field so
 * the activity stops holding its views. A second unbind call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class DeviceManageActivity_ViewBinding implements Unbinder {
    private DeviceManageActivity target;

    @UiThread
    public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
        this.target = target;

        // Each lookup must find a view with the given id and type. A missing or mismatched view
        // fails here, with the quoted field name in the message.
        target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", GridView.class);
        target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
        target.tvAlldevice = Utils.findRequiredViewAsType(source, R.id.tv_alldevice, "field 'tvAlldevice'", TextView.class);
        target.tvOnlinedevice = Utils.findRequiredViewAsType(source, R.id.tv_onlinedevice, "field 'tvOnlinedevice'", TextView.class);
        target.tvUnlinedevice = Utils.findRequiredViewAsType(source, R.id.tv_unlinedevice, "field 'tvUnlinedevice'", TextView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", ConstraintLayout.class);
        target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", PulltoRefreshview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the null check above reject any repeated call.
        this.target = null;

        target.gvGridview = null;
        target.rtContainer = null;
        target.tvAlldevice = null;
        target.tvOnlinedevice = null;
        target.tvUnlinedevice = null;
        target.ltContainer = null;
        target.swiprefresh = null;
    }
}
