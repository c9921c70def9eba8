/*
 * Binds the price screen's fields to its views: the constructor looks up each id in the given
 * view, which defaults to the window's decor view. It stores the results in the six annotated
 * fields of the activity (the two time labels, their two containers, the price input and the
 * delete label). unbind sets all of them back to null.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class PeakandValleyPriceSetActivity_ViewBinding implements Unbinder {
  private PeakandValleyPriceSetActivity target;

  @UiThread
  public PeakandValleyPriceSetActivity_ViewBinding(PeakandValleyPriceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeakandValleyPriceSetActivity_ViewBinding(PeakandValleyPriceSetActivity target,
      View source) {
    this.target = target;

    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.ltStart = Utils.findRequiredViewAsType(source, R.id.lt_start, "field 'ltStart'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.ltEnd = Utils.findRequiredViewAsType(source, R.id.lt_end, "field 'ltEnd'", LinearLayout.class);
    target.etBoxname = Utils.findRequiredViewAsType(source, R.id.et_boxname, "field 'etBoxname'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeakandValleyPriceSetActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStarttime = null;
    target.ltStart = null;
    target.tvEndtime = null;
    target.ltEnd = null;
    target.etBoxname = null;
    target.tvDelete = null;
  }
}
