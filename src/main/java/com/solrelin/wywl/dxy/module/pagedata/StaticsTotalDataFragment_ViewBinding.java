/*
 * Connects the fragment's view fields to the views of its inflated layout by ID, and releases them
 * again. The constructor looks up each view as a required view of the given type. unbind nulls the
 * target and every field, and it throws if called a second time.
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

public class StaticsTotalDataFragment_ViewBinding implements Unbinder {
  private StaticsTotalDataFragment target;

  @UiThread
  public StaticsTotalDataFragment_ViewBinding(StaticsTotalDataFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the ID is absent or the view has another
    // type.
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
    StaticsTotalDataFragment target = this.target;
    // A null target marks an earlier unbind, so a repeated call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
