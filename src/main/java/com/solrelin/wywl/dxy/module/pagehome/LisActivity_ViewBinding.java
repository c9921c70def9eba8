/*
 * Binds LisActivity's eight views from its layout into its fields, and unbind sets each back to
 * null. Each lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LisActivity_ViewBinding implements Unbinder {
  private LisActivity target;

  @UiThread
  public LisActivity_ViewBinding(LisActivity target) {
    // Defaults the search root to the window's decor view, which exists only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LisActivity_ViewBinding(LisActivity target, View source) {
    this.target = target;

    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.ivPmstatus = Utils.findRequiredViewAsType(source, R.id.iv_pmstatus, "field 'ivPmstatus'", ImageView.class);
    target.tvUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tvUpdatetime'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ctContent = Utils.findRequiredViewAsType(source, R.id.ct_content, "field 'ctContent'", ConstraintLayout.class);
    // includeOutline is looked up as a plain View, so no type check is made here; the other
    // lookups also check the class.
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  /**
   * The target reference is cleared before the fields, so a second unbind throws instead of
   * touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLight = null;
    target.tvLight = null;
    target.ivPmstatus = null;
    target.tvUpdatetime = null;
    target.tvHistory = null;
    target.ctContent = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}
