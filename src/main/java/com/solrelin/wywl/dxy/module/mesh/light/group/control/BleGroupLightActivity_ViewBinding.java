/*
 * Binds the activity's title view by id, using the window's decor view as the root when none is
 * given. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.control;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BleGroupLightActivity_ViewBinding implements Unbinder {
    private BleGroupLightActivity target;

    @UiThread
    public BleGroupLightActivity_ViewBinding(BleGroupLightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BleGroupLightActivity_ViewBinding(BleGroupLightActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BleGroupLightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
