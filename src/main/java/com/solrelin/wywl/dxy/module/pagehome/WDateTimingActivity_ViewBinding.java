/*
 * Binds WDateTimingActivity's view fields by looking up each view ID in a source view, casting it
 * to the field's type, and clears those fields again in unbind. With butterknife's findRequired
 * helpers, a missing or wrongly typed view fails the binding at once instead of leaving a null
 * field.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;

public class WDateTimingActivity_ViewBinding implements Unbinder {
  private WDateTimingActivity target;

  @UiThread
  public WDateTimingActivity_ViewBinding(WDateTimingActivity target) {
    // Without an explicit source, views are searched under the activity window's decor view, which
    // covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDateTimingActivity_ViewBinding(WDateTimingActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // viewLine is a plain View, so it needs no type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", TabLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.grid_view1, "field 'gridView1'", GridView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDateTimingActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivImage = null;
    target.viewLine = null;
    target.smartTablayout = null;
    target.gridView = null;
    target.gridView1 = null;
    target.tvTime = null;
  }
}
