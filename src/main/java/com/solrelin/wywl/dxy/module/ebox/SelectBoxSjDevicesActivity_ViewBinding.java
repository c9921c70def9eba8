/*
 * Connects the views of the upper-line box selection screen to the matching fields of a
 * SelectBoxSjDevicesActivity, and later clears them. The constructor looks each view up by id
 * under a root view, checks its type and stores it on the activity. unbind sets those fields back
 * to null and can run only once.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectBoxSjDevicesActivity_ViewBinding implements Unbinder {
    private SelectBoxSjDevicesActivity target;

    @UiThread
    public SelectBoxSjDevicesActivity_ViewBinding(SelectBoxSjDevicesActivity target) {
        // The search starts at the window's decor view, so the activity's content view has to be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBoxSjDevicesActivity_ViewBinding(SelectBoxSjDevicesActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup fail at once, with the quoted
        // field name in the error.
        target.tvGateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
        target.ivGatewaydown = Utils.findRequiredViewAsType(source, R.id.iv_gatewaydown, "field 'ivGatewaydown'", ImageView.class);
        target.ltGateway = Utils.findRequiredViewAsType(source, R.id.lt_gateway, "field 'ltGateway'", LinearLayout.class);
        target.lt1 = Utils.findRequiredViewAsType(source, R.id.lt1, "field 'lt1'", LinearLayout.class);
        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
        target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", ListView.class);
        target.rtContainerPopup = Utils.findRequiredViewAsType(source, R.id.rt_container_popup, "field 'rtContainerPopup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBoxSjDevicesActivity target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGateway = null;
        target.ivGatewaydown = null;
        target.ltGateway = null;
        target.lt1 = null;
        target.lvListview = null;
        target.lvProject = null;
        target.rtContainerPopup = null;
    }
}
