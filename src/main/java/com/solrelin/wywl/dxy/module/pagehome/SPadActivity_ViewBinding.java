/*
 * Butter Knife binding that fills SPadActivity's two RecyclerViews and its add-device layout, and
 * clears them again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SPadActivity_ViewBinding implements Unbinder {
    private SPadActivity target;

    @UiThread
    public SPadActivity_ViewBinding(SPadActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SPadActivity_ViewBinding(SPadActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
        // quoted field name is used only in that error.
        target.recyclerviewDevice = Utils.findRequiredViewAsType(source, R.id.recyclerview_device, "field 'recyclerviewDevice'", RecyclerView.class);
        target.ltAdddevice = Utils.findRequiredViewAsType(source, R.id.lt_adddevice, "field 'ltAdddevice'", LinearLayout.class);
        target.recyclerviewKey = Utils.findRequiredViewAsType(source, R.id.recyclerview_key, "field 'recyclerviewKey'", RecyclerView.class);
    }

    /**
     * Can run only once: the target is cleared before the fields are nulled, so a second call
     * throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        SPadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewDevice = null;
        target.ltAdddevice = null;
        target.recyclerviewKey = null;
    }
}
