/*
 * Binds the container RelativeLayout and the ExpandableListView of the add-devices layout into
 * PadTouchAddDevicesActivity, and nulls them on unbind. rtContainer is the view that the activity
 * hands to VaryViewHelperUtils for its empty view. Because unbind clears target before the fields,
 * a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class PadTouchAddDevicesActivity_ViewBinding implements Unbinder {
    private PadTouchAddDevicesActivity target;

    @UiThread
    public PadTouchAddDevicesActivity_ViewBinding(PadTouchAddDevicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PadTouchAddDevicesActivity_ViewBinding(PadTouchAddDevicesActivity target, View source) {
        this.target = target;

        target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableLv, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PadTouchAddDevicesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rtContainer = null;
        target.expandableListView = null;
    }
}
