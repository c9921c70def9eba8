/*
 * Binds the views of the gateway settings screen onto SetGateWayActivity's fields and clears them
 * again. The two-argument constructor looks up each view under the given root by id and casts it
 * to the expected widget type. unbind() releases the activity and nulls those same fields, and it
 * may run only once per binding.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

/**
 * The single-argument constructor uses the activity's window decor view as the lookup root.
 */
public class SetGateWayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; a null value here marks the binding as already
     * cleared.
     */
    private SetGateWayActivity target;

    @UiThread
    public SetGateWayActivity_ViewBinding(SetGateWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetGateWayActivity_ViewBinding(SetGateWayActivity target, View source) {
        this.target = target;

        // The quoted field name is passed to findRequiredViewAsType, which takes the id, the
        // description and the expected class for the view it returns.
        target.tvUnlink = Utils.findRequiredViewAsType(source, R.id.tv_unlink, "field 'tvUnlink'", TextView.class);
        target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
        target.tvGatewayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGatewayName'", TextView.class);
        target.tvGatewayDevno = Utils.findRequiredViewAsType(source, R.id.tv_gateway_devno, "field 'tvGatewayDevno'", TextView.class);
        target.ivGatewayIcon = Utils.findRequiredViewAsType(source, R.id.iv_gateway_icon, "field 'ivGatewayIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetGateWayActivity target = this.target;
        // A second unbind() call fails here, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so even a partly finished unbind
        // counts as done.
        this.target = null;

        target.tvUnlink = null;
        target.titleMiddle = null;
        target.tvGatewayName = null;
        target.tvGatewayDevno = null;
        target.ivGatewayIcon = null;
    }
}
