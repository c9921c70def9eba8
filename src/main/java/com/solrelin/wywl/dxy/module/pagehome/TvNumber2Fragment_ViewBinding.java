/*
 * Binds TvNumber2Fragment's ten digit ImageViews and its down button to the views with ids iv0 to
 * iv9 and iv_down under a root view, and clears them again on unbind. The constructor must run
 * before the fragment touches any of these fields. unbind may run only once per binding.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class TvNumber2Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is what makes a second unbind throw.
   */
  private TvNumber2Fragment target;

  @UiThread
  public TvNumber2Fragment_ViewBinding(TvNumber2Fragment target, View source) {
    this.target = target;

    // Fields named tv1 to tv0 take ids iv1 to iv0, so the layout must use those ids with ImageView
    // types or the lookup throws.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'tv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'tv2'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'tv3'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'tv4'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'tv5'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'tv6'", ImageView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'tv7'", ImageView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'tv8'", ImageView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.iv9, "field 'tv9'", ImageView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'tv0'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvNumber2Fragment target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.ivDown = null;
  }
}
