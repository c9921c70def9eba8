/*
 * Binds AllSceneActivity's grid field to the view with id grid_view and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, and a second unbind throws
 * because target is already null.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AllSceneActivity_ViewBinding implements Unbinder {
    private AllSceneActivity target;

    @UiThread
    public AllSceneActivity_ViewBinding(AllSceneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllSceneActivity_ViewBinding(AllSceneActivity target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllSceneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
