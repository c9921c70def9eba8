/*
 * Butter Knife binder that assigns the single-light screen's offline overlay, switch image and
 * cover screen from a root view and nulls them on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluetoothSingleLightActivity_ViewBinding implements Unbinder {
    private BluetoothSingleLightActivity target;

    @UiThread
    public BluetoothSingleLightActivity_ViewBinding(BluetoothSingleLightActivity target) {
        // Uses the window's decor view as the root, so binding must follow setting the content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BluetoothSingleLightActivity_ViewBinding(BluetoothSingleLightActivity target, View source) {
        this.target = target;

        target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
        // The switch is looked up and cast to ImageView; a missing id throws at bind time.
        target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        target.meshRgbScreen = Utils.findRequiredView(source, R.id.meshRgbScreen, "field 'meshRgbScreen'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BluetoothSingleLightActivity target = this.target;
        // Unbinding twice throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the references so the activity no longer points at its views after unbinding.
        target.includeOutline = null;
        target.ivSwitch = null;
        target.meshRgbScreen = null;
    }
}
