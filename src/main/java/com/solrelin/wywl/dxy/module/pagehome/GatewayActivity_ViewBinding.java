/*
 * Binds the views of a GatewayActivity layout into its fields with Butter Knife helpers and wires
 * two of them, tv_room and tv_makebox, to the activity's onClick. The one-argument constructor
 * searches the window's decor view and delegates to the two-argument one, where each required
 * lookup throws IllegalStateException on a missing id or wrong type. The two clickable views are
 * also kept in this object's fields, because unbind nulls the activity's fields first and then
 * needs those stored views to detach the listeners it installed. unbind may run once; a second
 * call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

public class GatewayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null as already cleared.
   */
  private GatewayActivity target;

  /**
   * Held only so unbind can remove the listener set on tv_room.
   */
  private View viewTvRoom;

  /**
   * Held only so unbind can remove the listener set on tv_makebox.
   */
  private View viewTvMakebox;

  @UiThread
  public GatewayActivity_ViewBinding(GatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayActivity_ViewBinding(final GatewayActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", CommonTabLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    // Uses the uncast lookup, so ltBottom gets R.id.rt_bottom as a plain View; llBottom further
    // down is the field bound to R.id.lt_bottom.
    target.ltBottom = Utils.findRequiredView(source, R.id.rt_bottom, "field 'ltBottom'");
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", PulltoRefreshview.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvAllopen = Utils.findRequiredViewAsType(source, R.id.tv_allopen, "field 'tvAllopen'", TextView.class);
    target.tvAllclose = Utils.findRequiredViewAsType(source, R.id.tv_allclose, "field 'tvAllclose'", TextView.class);
    target.tvAlladd = Utils.findRequiredViewAsType(source, R.id.tv_alladd, "field 'tvAlladd'", TextView.class);
    // Looked up uncast, then cast in a separate step, so the same view can take the listener and
    // be stored in viewTvRoom.
    view = Utils.findRequiredView(source, R.id.tv_room, "field 'tvRoom' and method 'onClick'");
    target.tvRoom = Utils.castView(view, R.id.tv_room, "field 'tvRoom'", TextView.class);
    viewTvRoom = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one's
    // handling has been re-enabled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tv_room and tv_makebox call the same onClick; the view passed in is what tells them
        // apart.
        target.onClick(v);
      }
    });
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ConstraintLayout.class);
    target.rt1 = Utils.findRequiredViewAsType(source, R.id.rt1, "field 'rt1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_makebox, "field 'tvMakebox' and method 'onClick'");
    target.tvMakebox = Utils.castView(view, R.id.tv_makebox, "field 'tvMakebox'", TextView.class);
    viewTvMakebox = view;
    // Same wiring as for tv_room, sharing the one onClick entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.lt_bottom, "field 'llBottom'", LinearLayout.class);
    target.imageUpdataName = Utils.findRequiredViewAsType(source, R.id.image_updata_name, "field 'imageUpdataName'", ImageView.class);
    target.tvUpdataName = Utils.findRequiredViewAsType(source, R.id.tv_updata_name, "field 'tvUpdataName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here; a new binding needs a matching line.
    target.tvOnline = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvContent = null;
    target.smartTablayout = null;
    target.homeViewpager = null;
    target.ltBottom = null;
    target.swiprefresh = null;
    target.appBarLayout = null;
    target.tvAllopen = null;
    target.tvAllclose = null;
    target.tvAlladd = null;
    target.tvRoom = null;
    target.llWarning = null;
    target.btnBack = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.titleImageRight = null;
    target.commonTitle = null;
    target.rt1 = null;
    target.tvMakebox = null;
    target.viewLine = null;
    target.collapsingToolBar = null;
    target.llBottom = null;
    target.imageUpdataName = null;
    target.tvUpdataName = null;

    // The activity's tvRoom was just nulled, so the listener is removed through the stored view
    // instead.
    viewTvRoom.setOnClickListener(null);
    viewTvRoom = null;
    viewTvMakebox.setOnClickListener(null);
    viewTvMakebox = null;
  }
}
