/*
 * Fills the failure fragment's six view fields from the given root and nulls them on unbind; a
 * second unbind throws because the target reference is cleared first.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddDeviceFailerFragment_ViewBinding implements Unbinder {
  private AddDeviceFailerFragment target;

  @UiThread
  public AddDeviceFailerFragment_ViewBinding(AddDeviceFailerFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not the requested
    // class, so both error panels and their text views must exist in activity_homepage_failer even
    // while hidden.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvNexts = Utils.findRequiredViewAsType(source, R.id.tv_nexts, "field 'tvNexts'", TextView.class);
    target.llOthererr = Utils.findRequiredViewAsType(source, R.id.ll_othererr, "field 'llOthererr'", LinearLayout.class);
    target.llHomeerr = Utils.findRequiredViewAsType(source, R.id.ll_homeerr, "field 'llHomeerr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceFailerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvTips = null;
    target.tvTitles = null;
    target.tvNexts = null;
    target.llOthererr = null;
    target.llHomeerr = null;
  }
}
