/*
 * Binds the fragment's white-light views with ButterKnife: the constructor finds the temperature
 * wheel, the lightness seek bar and its text label in the given root view and stores them on the
 * fragment. unbind then clears those three fields.
 */
package com.solrelin.wywl.dxy.module.mesh.light.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.temp.TempWheelView;

public class MeshWhiteLightFragment_ViewBinding implements Unbinder {
    private MeshWhiteLightFragment target;

    @UiThread
    public MeshWhiteLightFragment_ViewBinding(MeshWhiteLightFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type, so a layout change shows up here rather than as a later null.
        target.meshWhitePick = Utils.findRequiredViewAsType(source, R.id.meshWhitePick, "field 'meshWhitePick'", TempWheelView.class);
        target.meshWhiteLightness = Utils.findRequiredViewAsType(source, R.id.meshWhiteLightness, "field 'meshWhiteLightness'", SeekBar.class);
        target.meshWhiteLightnessText = Utils.findRequiredViewAsType(source, R.id.meshWhiteLightnessText, "field 'meshWhiteLightnessText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeshWhiteLightFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meshWhitePick = null;
        target.meshWhiteLightness = null;
        target.meshWhiteLightnessText = null;
    }
}
