/*
 * Binds the activity's annotated view fields by looking each id up under a root view. The fields
 * are ready once a constructor returns. unbind clears them all and throws if it is called a second
 * time.
 */
package com.solrelin.wywl.dxy.module.gateway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class BluGatewayBindListActivity_ViewBinding implements Unbinder {
  private BluGatewayBindListActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public BluGatewayBindListActivity_ViewBinding(BluGatewayBindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluGatewayBindListActivity_ViewBinding(BluGatewayBindListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so layout
    // mismatches fail at bind time.
    target.apadOnlineState = Utils.findRequiredViewAsType(source, R.id.apadOnlineState, "field 'apadOnlineState'", TextView.class);
    target.apadChildList = Utils.findRequiredViewAsType(source, R.id.apadChildList, "field 'apadChildList'", RecyclerView.class);
    target.apadChildContainer = Utils.findRequiredView(source, R.id.apadChildContainer, "field 'apadChildContainer'");
    target.apadName = Utils.findRequiredViewAsType(source, R.id.apadName, "field 'apadName'", TextView.class);
    target.apadId = Utils.findRequiredViewAsType(source, R.id.apadId, "field 'apadId'", TextView.class);
    target.ivDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev_icon, "field 'ivDevIcon'", ImageView.class);
  }

  /**
   * Clears target before nulling the fields, so any later call hits the "already cleared" check.
   */
  @Override
  @CallSuper
  public void unbind() {
    BluGatewayBindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apadOnlineState = null;
    target.apadChildList = null;
    target.apadChildContainer = null;
    target.apadName = null;
    target.apadId = null;
    target.ivDevIcon = null;
  }
}
