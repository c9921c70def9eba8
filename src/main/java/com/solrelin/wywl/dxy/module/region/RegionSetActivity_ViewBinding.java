/*
 * ButterKnife binding for RegionSetActivity: it assigns the header text, the tab layout and the
 * pager from the activity's views, and nulls all three again in unbind. Each lookup requires the
 * view id to exist and the view to have the declared type, otherwise it throws with the field
 * named.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.ViewPagerSlide;

public class RegionSetActivity_ViewBinding implements Unbinder {
  private RegionSetActivity target;

  @UiThread
  public RegionSetActivity_ViewBinding(RegionSetActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSetActivity_ViewBinding(RegionSetActivity target, View source) {
    this.target = target;

    target.tvCurrentarea = Utils.findRequiredViewAsType(source, R.id.tv_currentarea, "field 'tvCurrentarea'", TextView.class);
    target.projectTablayout = Utils.findRequiredViewAsType(source, R.id.project_tablayout, "field 'projectTablayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSetActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentarea = null;
    target.projectTablayout = null;
    target.vpContent = null;
  }
}
