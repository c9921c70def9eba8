/*
 * Fills GatewayFragment's annotated widget fields by looking up each id in the given root view and
 * casting it to the field's type, and sets them back to null on unbind.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class GatewayFragment_ViewBinding implements Unbinder {
  private GatewayFragment target;

  @UiThread
  public GatewayFragment_ViewBinding(GatewayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", GridView.class);
    target.rtContainer = Utils.findRequiredViewAsType(source, R.id.rt_container, "field 'rtContainer'", RelativeLayout.class);
    target.tvAlldevice = Utils.findRequiredViewAsType(source, R.id.tv_alldevice, "field 'tvAlldevice'", TextView.class);
    target.tvOnlinedevice = Utils.findRequiredViewAsType(source, R.id.tv_onlinedevice, "field 'tvOnlinedevice'", TextView.class);
    target.tvUnlinedevice = Utils.findRequiredViewAsType(source, R.id.tv_unlinedevice, "field 'tvUnlinedevice'", TextView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.gvGridview = null;
    target.rtContainer = null;
    target.tvAlldevice = null;
    target.tvOnlinedevice = null;
    target.tvUnlinedevice = null;
    target.ltContainer = null;
  }
}
