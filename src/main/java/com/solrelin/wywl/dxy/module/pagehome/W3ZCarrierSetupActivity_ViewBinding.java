/*
 * Butter Knife view binding for the carrier screen: it finds the row layout and the carrier label
 * by id, either in the activity's decor view or in a given root, and stores them in ltSydlcx and
 * tvCarrier; unbind nulls both.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class W3ZCarrierSetupActivity_ViewBinding implements Unbinder {
  private W3ZCarrierSetupActivity target;

  @UiThread
  public W3ZCarrierSetupActivity_ViewBinding(W3ZCarrierSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3ZCarrierSetupActivity_ViewBinding(W3ZCarrierSetupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, naming the
    // field in the message.
    target.ltSydlcx = Utils.findRequiredViewAsType(source, R.id.lt_sydlcx, "field 'ltSydlcx'", LinearLayout.class);
    target.tvCarrier = Utils.findRequiredViewAsType(source, R.id.tv_carrier, "field 'tvCarrier'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ZCarrierSetupActivity target = this.target;
    // target is cleared before the fields so that calling unbind twice fails here rather than
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltSydlcx = null;
    target.tvCarrier = null;
  }
}
