/*
 * Binds an AddDevicesActivity to its layout views, filling rtContainer and expandableListView by
 * id, and clears both fields on unbind. The one-argument constructor searches the activity
 * window's decor view, so the views are found only once the layout has been set. unbind nulls the
 * target on its first call, so a second call throws.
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

public class AddDevicesActivity_ViewBinding implements Unbinder {
    private AddDevicesActivity target;

    @UiThread
    public AddDevicesActivity_ViewBinding(AddDevicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDevicesActivity_ViewBinding(AddDevicesActivity target, View source) {
        this.target = target;

        target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableLv, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDevicesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rtContainer = null;
        target.expandableListView = null;
    }
}
