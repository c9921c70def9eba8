/*
 * Binds the fragment's step, progress and countdown view fields from its inflated layout and
 * clears them on unbind, in the Butter Knife pattern where the binding class is named after its
 * target.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ArcProgressBar;

public class AddWifiDeviceThreeFragment_ViewBinding implements Unbinder {
    private AddWifiDeviceThreeFragment target;

    @UiThread
    public AddWifiDeviceThreeFragment_ViewBinding(AddWifiDeviceThreeFragment target, View source) {
        this.target = target;
        target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcProgressBar.class);
        target.tvTimecount = Utils.findRequiredViewAsType(source, R.id.tv_timecount, "field 'tvTimecount'", TextView.class);
        target.includeStep1 = Utils.findRequiredView(source, R.id.include_step1, "field 'includeStep1'");
        target.includeStep2 = Utils.findRequiredView(source, R.id.include_step2, "field 'includeStep2'");
        target.includeStep3 = Utils.findRequiredView(source, R.id.include_step3, "field 'includeStep3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWifiDeviceThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.arc = null;
        target.tvTimecount = null;
        target.includeStep1 = null;
        target.includeStep2 = null;
        target.includeStep3 = null;


    }
}
