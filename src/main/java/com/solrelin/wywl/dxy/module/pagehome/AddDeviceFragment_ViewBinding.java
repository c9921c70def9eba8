/*
 * Connects an AddDeviceFragment to the views under a given root. The constructor finds the left
 * list, the recycler view and the container by id and stores them in the fragment's fields, and
 * unbind later clears them. unbind works only once: it nulls the target, so a second call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddDeviceFragment_ViewBinding implements Unbinder {
    private AddDeviceFragment target;

    @UiThread
    public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here at bind
        // time instead of leaving a null field.
        target.classLvleft = Utils.findRequiredViewAsType(source, R.id.class_lvleft, "field 'classLvleft'", ListView.class);
        target.classRecycleview = Utils.findRequiredViewAsType(source, R.id.class_recycleview, "field 'classRecycleview'", RecyclerView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classLvleft = null;
        target.classRecycleview = null;
        target.ltContainer = null;
    }
}
