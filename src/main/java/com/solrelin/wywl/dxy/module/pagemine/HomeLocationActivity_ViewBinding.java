/*
 * Binds the three view fields of `HomeLocationActivity` to views looked up by id under a root
 * view, and nulls them again on unbind. Each lookup fails at once if the id is missing or the view
 * has a different type.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.solrelin.wywl.dxy.R;

public class HomeLocationActivity_ViewBinding implements Unbinder {
    private HomeLocationActivity target;

    @UiThread
    public HomeLocationActivity_ViewBinding(HomeLocationActivity target) {
        // Uses the window's decor view as the search root, which covers the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeLocationActivity_ViewBinding(HomeLocationActivity target, View source) {
        this.target = target;

        // The field-name string is used only to describe the failure when the lookup fails.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.ivMylocation = Utils.findRequiredViewAsType(source, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
        target.tvMyhomelableText = Utils.findRequiredViewAsType(source, R.id.tv_myhomelable_text, "field 'tvMyhomelableText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLocationActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so that any later unbind call is detected by the
        // check above.
        this.target = null;

        target.mMapView = null;
        target.ivMylocation = null;
        target.tvMyhomelableText = null;
    }
}
