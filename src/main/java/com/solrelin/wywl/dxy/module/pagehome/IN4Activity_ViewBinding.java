/*
 * Binds the six views IN4Activity reads into its fields and later releases them. The constructor
 * resolves each id under a root view and keeps the target. unbind nulls the same fields and
 * forgets the target, so calling unbind twice throws.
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

public class IN4Activity_ViewBinding implements Unbinder {
  private IN4Activity target;

  @UiThread
  public IN4Activity_ViewBinding(IN4Activity target) {
    // Using the decor view as the root lets the lookups span the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IN4Activity_ViewBinding(IN4Activity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes this throw with the quoted field name in
    // the message.
    target.tvTodaynum = Utils.findRequiredViewAsType(source, R.id.tv_todaynum, "field 'tvTodaynum'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IN4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTodaynum = null;
    target.ivStatus = null;
    target.tvTime = null;
    target.tvHistory = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}
