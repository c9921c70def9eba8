/*
 * Looks up the four views LinkingWifiGatewayActivity uses from its layout, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LinkingWifiGatewayActivity_ViewBinding implements Unbinder {
  private LinkingWifiGatewayActivity target;

  @UiThread
  public LinkingWifiGatewayActivity_ViewBinding(LinkingWifiGatewayActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkingWifiGatewayActivity_ViewBinding(LinkingWifiGatewayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // message names the field.
    target.ivGiflink = Utils.findRequiredViewAsType(source, R.id.iv_giflink, "field 'ivGiflink'", ImageView.class);
    target.ltLinking = Utils.findRequiredViewAsType(source, R.id.lt_linking, "field 'ltLinking'", LinearLayout.class);
    target.ltError = Utils.findRequiredViewAsType(source, R.id.lt_error, "field 'ltError'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Can run only once: the target is cleared first, and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LinkingWifiGatewayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiflink = null;
    target.ltLinking = null;
    target.ltError = null;
    target.tvContent = null;
  }
}
