/*
 * Binds the activity's @BindView fields to views in its layout and clears them again on unbind.
 * The one-argument constructor looks the views up from the window's decor view, so the content
 * view must already be set. Each lookup is required and fails if the id is missing or the view has
 * another type.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ApadListActivity_ViewBinding implements Unbinder {
    private ApadListActivity target;

    @UiThread
    public ApadListActivity_ViewBinding(ApadListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApadListActivity_ViewBinding(ApadListActivity target, View source) {
        this.target = target;

        target.apadOnlineState = Utils.findRequiredViewAsType(source, R.id.apadOnlineState, "field 'apadOnlineState'", TextView.class);
        target.apadChildList = Utils.findRequiredViewAsType(source, R.id.apadChildList, "field 'apadChildList'", RecyclerView.class);
        // Bound as a plain View, since the activity only changes its visibility.
        target.apadChildContainer = Utils.findRequiredView(source, R.id.apadChildContainer, "field 'apadChildContainer'");
        target.apadName = Utils.findRequiredViewAsType(source, R.id.apadName, "field 'apadName'", TextView.class);
        target.apadId = Utils.findRequiredViewAsType(source, R.id.apadId, "field 'apadId'", TextView.class);
        target.ivDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev_icon, "field 'ivDevIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApadListActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the activity no longer holds them after unbind.
        target.apadOnlineState = null;
        target.apadChildList = null;
        target.apadChildContainer = null;
        target.apadName = null;
        target.apadId = null;
        target.ivDevIcon = null;
    }
}
