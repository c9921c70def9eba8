/*
 * Looks up the fragment's five views by id in the given root and stores them in its fields; Utils
 * throws if a required view is missing or has the wrong type. unbind nulls all five fields and the
 * target. Calling it again throws IllegalStateException, so each binding can be unbound only once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MeshCLightFragment_ViewBinding implements Unbinder {
    private MeshCLightFragment target;

    @UiThread
    public MeshCLightFragment_ViewBinding(MeshCLightFragment target, View source) {
        this.target = target;

        target.lightCLightness = Utils.findRequiredViewAsType(source, R.id.lightCLightness, "field 'lightCLightness'", SeekBar.class);
        target.mLightnessText = Utils.findRequiredViewAsType(source, R.id.mLightnessText, "field 'mLightnessText'", TextView.class);
        target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        // viewOffScreen is bound as a plain View with no type cast, because the fragment only
        // changes its visibility.
        target.viewOffScreen = Utils.findRequiredView(source, R.id.viewOffScreen, "field 'viewOffScreen'");
        target.tvDeviceNums = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvDeviceNums'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeshCLightFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lightCLightness = null;
        target.mLightnessText = null;
        target.ivSwitch = null;
        target.viewOffScreen = null;
        target.tvDeviceNums = null;
    }
}
