/*
 * Binds AqdActivity's annotated view fields to views in its layout and clears them again on
 * unbind. The constructor finds each view by id under a source view and writes it straight into
 * the activity's package-visible fields; unbind nulls those same fields and drops the activity
 * reference.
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

public class AqdActivity_ViewBinding implements Unbinder {
  private AqdActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public AqdActivity_ViewBinding(AqdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type fails here with the quoted field
   * name in the message. includeOutline is taken as a plain View since the activity only changes
   * its visibility.
   */
  @UiThread
  public AqdActivity_ViewBinding(AqdActivity target, View source) {
    this.target = target;

    target.ivQipao = Utils.findRequiredViewAsType(source, R.id.iv_qipao, "field 'ivQipao'", ImageView.class);
    target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    target.ivPmstatus = Utils.findRequiredViewAsType(source, R.id.iv_pmstatus, "field 'ivPmstatus'", ImageView.class);
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
    target.tvJq = Utils.findRequiredViewAsType(source, R.id.tv_jq, "field 'tvJq'", TextView.class);
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    target.tvTvoc = Utils.findRequiredViewAsType(source, R.id.tv_tvoc, "field 'tvTvoc'", TextView.class);
    target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    target.tvUpdatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tvUpdatetime'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ctContent = Utils.findRequiredViewAsType(source, R.id.ct_content, "field 'ctContent'", ConstraintLayout.class);
    target.includeOutline = Utils.findRequiredView(source, R.id.include_outline, "field 'includeOutline'");
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  /**
   * Clears the target first, so a second call throws instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AqdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQipao = null;
    target.tvPm25 = null;
    target.ivPmstatus = null;
    target.tvWd = null;
    target.tvSd = null;
    target.tvJq = null;
    target.tvCo2 = null;
    target.tvTvoc = null;
    target.tvPm10 = null;
    target.tvUpdatetime = null;
    target.tvHistory = null;
    target.ctContent = null;
    target.includeOutline = null;
    target.tvHelp = null;
  }
}
