/*
 * Fills the fragment's seven view fields by looking each one up by id in the given root view, and
 * clears them again on unbind.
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

public class StaticsTotalData2Fragment_ViewBinding implements Unbinder {
  private StaticsTotalData2Fragment target;

  @UiThread
  public StaticsTotalData2Fragment_ViewBinding(StaticsTotalData2Fragment target, View source) {
    this.target = target;

    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'year'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.selectDataText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'selectDataText'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticsTotalData2Fragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the fragment no longer holds views after unbinding.
    this.target = null;

    target.room = null;
    target.line = null;
    target.month = null;
    target.year = null;
    target.recyclerView = null;
    target.selectDataText = null;
    target.tv_title = null;
  }
}
