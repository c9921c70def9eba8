/*
 * Links the six view fields of AlarmTotalDataFragment to its inflated layout and later clears
 * them. The constructor looks up each id in source with findRequiredViewAsType, which fails when a
 * view is missing or has another type. unbind sets those fields and the stored target back to
 * null.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AlarmTotalDataFragment_ViewBinding implements Unbinder {
  private AlarmTotalDataFragment target;

  @UiThread
  public AlarmTotalDataFragment_ViewBinding(AlarmTotalDataFragment target, View source) {
    this.target = target;

    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'year'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.selectDataText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'selectDataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmTotalDataFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.room = null;
    target.line = null;
    target.month = null;
    target.year = null;
    target.recyclerView = null;
    target.selectDataText = null;
  }
}
