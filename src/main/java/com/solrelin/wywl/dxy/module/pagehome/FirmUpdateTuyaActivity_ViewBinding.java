/*
 * Looks up the loading image and three text views FirmUpdateTuyaActivity uses by id, stores them
 * in its fields, and clears them on unbind.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class FirmUpdateTuyaActivity_ViewBinding implements Unbinder {
  private FirmUpdateTuyaActivity target;

  @UiThread
  public FirmUpdateTuyaActivity_ViewBinding(FirmUpdateTuyaActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmUpdateTuyaActivity_ViewBinding(FirmUpdateTuyaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvVersionNow = Utils.findRequiredViewAsType(source, R.id.tv_version_now, "field 'tvVersionNow'", TextView.class);
    target.tvVersionNew = Utils.findRequiredViewAsType(source, R.id.tv_version_new, "field 'tvVersionNew'", TextView.class);
    target.tvUpdateing = Utils.findRequiredViewAsType(source, R.id.tv_updateing, "field 'tvUpdateing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmUpdateTuyaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
    target.tvVersionNow = null;
    target.tvVersionNew = null;
    target.tvUpdateing = null;
  }
}
