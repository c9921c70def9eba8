/*
 * Wires the views of a HumanExistTouchActivity layout into that activity's fields and clears them
 * again. The constructor looks up each id under a root view and stores the result in the matching
 * target field. It keeps the target until unbind, which nulls the same sixteen fields and drops
 * the target, so a second unbind fails.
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

public class HumanExistTouchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private HumanExistTouchActivity target;

  @UiThread
  public HumanExistTouchActivity_ViewBinding(HumanExistTouchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanExistTouchActivity_ViewBinding(HumanExistTouchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source, or, in the typed form, if the
    // view is not of the given class. The quoted text names the field in that error.
    target.ivQipao = Utils.findRequiredViewAsType(source, R.id.iv_qipao, "field 'ivQipao'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ctState = Utils.findRequiredViewAsType(source, R.id.ct_state, "field 'ctState'", ConstraintLayout.class);
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvJq = Utils.findRequiredViewAsType(source, R.id.tv_jq, "field 'tvJq'", TextView.class);
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    target.tvTvoc = Utils.findRequiredViewAsType(source, R.id.tv_tvoc, "field 'tvTvoc'", TextView.class);
    target.tvUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tvUpdatetime'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ctContent = Utils.findRequiredViewAsType(source, R.id.ct_content, "field 'ctContent'", ConstraintLayout.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    // The field view33 is filled from id tv333, so the field name and the id name differ here.
    target.view33 = Utils.findRequiredView(source, R.id.tv333, "field 'view33'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanExistTouchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call stops at the check
    // above instead of clearing again.
    this.target = null;

    target.ivQipao = null;
    target.tv1 = null;
    target.view0 = null;
    target.tv2 = null;
    target.ctState = null;
    target.tvWd = null;
    target.view1 = null;
    target.tvJq = null;
    target.tvCo2 = null;
    target.tvTvoc = null;
    target.tvUpdatetime = null;
    target.tvHistory = null;
    target.ctContent = null;
    target.includeOutline = null;
    target.tvHelp = null;
    target.view33 = null;
  }
}
