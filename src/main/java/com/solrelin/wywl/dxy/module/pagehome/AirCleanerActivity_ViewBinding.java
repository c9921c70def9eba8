/*
 * Binds the eleven views of AirCleanerActivity to their fields by id, ten text and image controls
 * plus the include layout, and sets all of them back to null on unbind. Lookups use ButterKnife's
 * required-view helper, so a missing id or a view of the wrong type fails during binding instead
 * of later.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AirCleanerActivity_ViewBinding implements Unbinder {
  private AirCleanerActivity target;

  /**
   * Uses the activity window's decor view as the root to search, so any view in the activity's
   * content can be found.
   */
  @UiThread
  public AirCleanerActivity_ViewBinding(AirCleanerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled from source, in the same order as the unbind method clears them.
   */
  @UiThread
  public AirCleanerActivity_ViewBinding(AirCleanerActivity target, View source) {
    this.target = target;

    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvSettime = Utils.findRequiredViewAsType(source, R.id.tv_settime, "field 'tvSettime'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvBw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tvBw'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rtInclude = Utils.findRequiredViewAsType(source, R.id.rt_include, "field 'rtInclude'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirCleanerActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvSettime = null;
    target.tvTimes = null;
    target.tvWait = null;
    target.tvBw = null;
    target.tvSet = null;
    target.tvOk = null;
    target.ivOpen = null;
    target.tvConfirm = null;
    target.tvNext = null;
    target.rtInclude = null;
  }
}
