/*
 * Binds the activity's light list and add button with ButterKnife from a root view, which defaults
 * to the window's decor view, and clears both fields on unbind.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class CreateLightGroupActivity_ViewBinding implements Unbinder {
    private CreateLightGroupActivity target;

    @UiThread
    public CreateLightGroupActivity_ViewBinding(CreateLightGroupActivity target) {
        // The one-argument form uses the whole window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateLightGroupActivity_ViewBinding(CreateLightGroupActivity target, View source) {
        this.target = target;

        target.rlvLightList = Utils.findRequiredViewAsType(source, R.id.rlv_light_list, "field 'rlvLightList'", RecyclerView.class);
        target.addLightGroup = Utils.findRequiredViewAsType(source, R.id.add_light_group, "field 'addLightGroup'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateLightGroupActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields on an
        // activity that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvLightList = null;
        target.addLightGroup = null;
    }
}
