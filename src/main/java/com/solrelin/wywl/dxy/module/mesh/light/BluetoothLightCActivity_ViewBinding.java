/*
 * Butter Knife binder that looks up the light screen's five views in the given root and assigns
 * them to the activity's fields, then nulls those fields again on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothLightCActivity_ViewBinding implements Unbinder {
    private BluetoothLightCActivity target;

    @UiThread
    public BluetoothLightCActivity_ViewBinding(BluetoothLightCActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BluetoothLightCActivity_ViewBinding(BluetoothLightCActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, so a layout missing any of these views
        // fails on bind rather than later on use.
        target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
        target.lightCSwitch = Utils.findRequiredViewAsType(source, R.id.lightCSwitch, "field 'lightCSwitch'", ImageView.class);
        target.meshLightCScreen = Utils.findRequiredView(source, R.id.meshLightCScreen, "field 'meshLightCScreen'");
        target.lightCLightness = Utils.findRequiredViewAsType(source, R.id.lightCLightness, "field 'lightCLightness'", SeekBar.class);
        target.mLightnessText = Utils.findRequiredViewAsType(source, R.id.mLightnessText, "field 'mLightnessText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BluetoothLightCActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the references so the activity no longer points at its views after unbinding.
        target.includeOutline = null;
        target.lightCSwitch = null;
        target.meshLightCScreen = null;
        target.lightCLightness = null;
        target.mLightnessText = null;
    }
}
