/*
 * Connects DeviceLimitsActivity's three view fields to views found by id and disconnects them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Utils.findRequiredViewAsType fails when a view is
 * missing or has the wrong type.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class DeviceLimitsActivity_ViewBinding implements Unbinder {
    private DeviceLimitsActivity target;

    @UiThread
    public DeviceLimitsActivity_ViewBinding(DeviceLimitsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceLimitsActivity_ViewBinding(DeviceLimitsActivity target, View source) {
        this.target = target;

        target.tvAllscene = Utils.findRequiredViewAsType(source, R.id.tv_allscene, "field 'tvAllscene'", TextView.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceLimitsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently nulling the fields
        // again.
        this.target = null;

        target.tvAllscene = null;
        target.checkView = null;
        target.lvListview = null;
    }
}
