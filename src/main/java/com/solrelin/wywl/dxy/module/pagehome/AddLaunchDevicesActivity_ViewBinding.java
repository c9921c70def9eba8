/*
 * Connects the activity's five view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddLaunchDevicesActivity_ViewBinding implements Unbinder {
    private AddLaunchDevicesActivity target;

    @UiThread
    public AddLaunchDevicesActivity_ViewBinding(AddLaunchDevicesActivity target) {
        // With only the activity given, its window's decor view is the root, so ids anywhere in
        // its content are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLaunchDevicesActivity_ViewBinding(AddLaunchDevicesActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is missing or the
        // view has another type.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvAllscene = Utils.findRequiredViewAsType(source, R.id.tv_allscene, "field 'tvAllscene'", TextView.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLaunchDevicesActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tvAllscene = null;
        target.checkView = null;
        target.lvListview = null;
        target.ltContainer = null;
    }
}
