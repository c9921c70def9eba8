/*
 * Binds DataFragment's two tab TextViews and its area TextView by looking each one up in the
 * inflated source view by id and required type, and clears them again in unbind.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DataFragment_ViewBinding implements Unbinder {

    private DataFragment target;

    @UiThread
    public DataFragment_ViewBinding(DataFragment target, View source) {
        this.target = target;

        target.energystatistics = Utils.findRequiredViewAsType(source, R.id.tab_item_text1, "field 'energystatistics'", TextView.class);
        target.alaimstatictics = Utils.findRequiredViewAsType(source, R.id.tab_item_text2, "field 'alaimstatictics'", TextView.class);
        target.quyuSelect = Utils.findRequiredViewAsType(source, R.id.tv_quyu_text, "field 'quyuSelect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataFragment target = this.target;
        // target is cleared before the fields, so a second call to unbind throws instead of
        // running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.energystatistics = null;
        target.alaimstatictics = null;
        target.quyuSelect = null;
    }
}
