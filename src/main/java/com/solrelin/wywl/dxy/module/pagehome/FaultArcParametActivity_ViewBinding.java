/*
 * Binds FaultArcParametActivity's single checkbox field to the view with id cb_checkbox, failing
 * when that view is absent or is not a CheckBox, and clears the field on unbind. A second unbind
 * throws because target is already null.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FaultArcParametActivity_ViewBinding implements Unbinder {
    private FaultArcParametActivity target;

    @UiThread
    public FaultArcParametActivity_ViewBinding(FaultArcParametActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaultArcParametActivity_ViewBinding(FaultArcParametActivity target, View source) {
        this.target = target;

        target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaultArcParametActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbCheckbox = null;
    }
}
