/*
 * Butter Knife binder that fills the on/off screen's title, container and offline-overlay fields
 * from a root view and clears them on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothLnOnOffActivity_ViewBinding implements Unbinder {
    private BluetoothLnOnOffActivity target;

    @UiThread
    public BluetoothLnOnOffActivity_ViewBinding(BluetoothLnOnOffActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BluetoothLnOnOffActivity_ViewBinding(BluetoothLnOnOffActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout.
        target.lnTitle = Utils.findRequiredView(source, R.id.lnTitle, "field 'lnTitle'");
        target.lnOnOffContainer = Utils.findRequiredView(source, R.id.lnOnOffContainer, "field 'lnOnOffContainer'");
        target.offlineView = Utils.findRequiredView(source, R.id.include_outline, "field 'offlineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BluetoothLnOnOffActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnTitle = null;
        target.lnOnOffContainer = null;
        target.offlineView = null;
    }
}
