/*
 * Binds the replace-gateway activity's grid and tips layout by id under a root view, which
 * defaults to the window's decor view, and unbind nulls both fields. Each lookup throws if the
 * view is missing or of another class. A second unbind throws because the target is cleared first.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ReplaceGatewayActivity_ViewBinding implements Unbinder {
    private ReplaceGatewayActivity target;

    @UiThread
    public ReplaceGatewayActivity_ViewBinding(ReplaceGatewayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplaceGatewayActivity_ViewBinding(ReplaceGatewayActivity target, View source) {
        this.target = target;

        // The grid must be a GridView and the tips view a LinearLayout, or binding fails with the
        // field name in the message.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplaceGatewayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any later unbind call throw.
        this.target = null;

        target.gridView = null;
        target.llTips = null;
    }
}
