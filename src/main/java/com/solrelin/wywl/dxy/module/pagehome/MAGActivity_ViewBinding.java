/*
 * Binds MAGActivity's view fields to the views in its window and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given view. Each id goes through a required lookup, and the quoted field name appears in the
 * error raised when a view is missing or has the wrong type.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MAGActivity_ViewBinding implements Unbinder {
  private MAGActivity target;

  @UiThread
  public MAGActivity_ViewBinding(MAGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MAGActivity_ViewBinding(MAGActivity target, View source) {
    this.target = target;

    // includeOutline is kept as a plain View, so its lookup needs no type.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvMc = Utils.findRequiredViewAsType(source, R.id.tv_mc, "field 'tvMc'", TextView.class);
    target.tvMcstatus = Utils.findRequiredViewAsType(source, R.id.tv_mcstatus, "field 'tvMcstatus'", TextView.class);
    target.btOpen = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'btOpen'", Button.class);
    target.btLog = Utils.findRequiredViewAsType(source, R.id.bt_log, "field 'btLog'", Button.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvFix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tvFix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAGActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeOutline = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvMc = null;
    target.tvMcstatus = null;
    target.btOpen = null;
    target.btLog = null;
    target.tvHelp = null;
    target.tvFix = null;
  }
}
