/*
 * Looks up four views of a LinkPanelActivity by resource id within a source view and stores them
 * in its fields, then clears those fields on unbind. The one-argument constructor searches the
 * activity's whole window, and unbind may run only once per binding.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LinkPanelActivity_ViewBinding implements Unbinder {
  private LinkPanelActivity target;

  @UiThread
  public LinkPanelActivity_ViewBinding(LinkPanelActivity target) {
    // The decor view is the window's root, so the layout must already be inflated or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkPanelActivity_ViewBinding(LinkPanelActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", TextView.class);
    target.tvLinkLightTip = Utils.findRequiredViewAsType(source, R.id.string_link_light_tip, "field 'tvLinkLightTip'", TextView.class);
    target.rlvPanelList = Utils.findRequiredViewAsType(source, R.id.rlv_panel_list, "field 'rlvPanelList'", RecyclerView.class);
    target.btCancelLink = Utils.findRequiredViewAsType(source, R.id.bt_cancel_link, "field 'btCancelLink'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkPanelActivity target = this.target;
    // A second unbind throws here, because the first one nulls the stored target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLinkTitle = null;
    target.tvLinkLightTip = null;
    target.rlvPanelList = null;
    target.btCancelLink = null;
  }
}
