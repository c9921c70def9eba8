/*
 * Butter Knife binding that looks up the panel RecyclerView in the activity's view tree and
 * assigns it to rlvPanels. unbind clears that field and may be called only once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SmartPanelListActivity_ViewBinding implements Unbinder {
    private SmartPanelListActivity target;

    @UiThread
    public SmartPanelListActivity_ViewBinding(SmartPanelListActivity target) {
        // The activity's window decor view is used as the source, so the content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartPanelListActivity_ViewBinding(SmartPanelListActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a RecyclerView.
        target.rlvPanels = Utils.findRequiredViewAsType(source, R.id.rlv_panel_list, "field 'rlvPanels'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartPanelListActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvPanels = null;
    }
}
