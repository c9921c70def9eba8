/*
 * Binds the views of the W3 device test layout to fields on W3DeviceTestActivity, and wires five
 * clickable views to its onClick method. The constructor finds each view by id under source, which
 * is the activity's decor view by default, and casts it to the type of its field. It also keeps a
 * private reference to each clickable view so that unbind can detach that view's listener. unbind
 * is meant to run once, after the constructor: it nulls the target reference first, so a second
 * call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.SlideButton;

import lecho.lib.hellocharts.view.ColumnChartView;

public class W3DeviceTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is also the marker
   * that the bindings were already cleared.
   */
  private W3DeviceTestActivity target;

  /**
   * These five View fields exist only so unbind can remove the click listeners they hold. The
   * matching fields on target are cleared separately.
   */
  private View tvMoreView;

  private View tvDingshiView;

  private View tvRizhiView;

  private View ll2View;

  private View tvSeeAllView;

  @UiThread
  public W3DeviceTestActivity_ViewBinding(W3DeviceTestActivity target) {
    // The single-argument form searches the whole window, because the decor view is the root that
    // holds the inflated content layout. The activity's layout must already be set, or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3DeviceTestActivity_ViewBinding(final W3DeviceTestActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also gets a listener, because those need the raw
    // View kept as well as the cast field.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'columnChartView'", ColumnChartView.class);
    target.btSlidebutton = Utils.findRequiredViewAsType(source, R.id.bt_slidebutton, "field 'btSlidebutton'", SlideButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    // For clickable views the lookup and the cast are separate steps. The uncast View is kept in
    // tvMoreView for unbind, and the cast TextView goes to target.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onClick once. All five listeners forward to the
    // same target.onClick, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.today_all_power = Utils.findRequiredViewAsType(source, R.id.today_all_power, "field 'today_all_power'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "field 'tvDingshi' and method 'onClick'");
    target.tvDingshi = Utils.castView(view, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    tvDingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "field 'tvRizhi' and method 'onClick'");
    target.tvRizhi = Utils.castView(view, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    tvRizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ltBg = Utils.findRequiredViewAsType(source, R.id.ltBg, "field 'ltBg'", LinearLayout.class);
    target.tvUpdatatime = Utils.findRequiredViewAsType(source, R.id.tv_updatatime, "field 'tvUpdatatime'", TextView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    target.tvRemote = Utils.findRequiredViewAsType(source, R.id.tv_remote, "field 'tvRemote'", TextView.class);
    target.tvStateSmall = Utils.findRequiredViewAsType(source, R.id.tv_state_small, "field 'tvStateSmall'", TextView.class);
    target.imWifi = Utils.findRequiredViewAsType(source, R.id.im_wifi, "field 'imWifi'", ImageView.class);
    target.tvCompany1 = Utils.findRequiredViewAsType(source, R.id.tv_company1, "field 'tvCompany1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvCompany2 = Utils.findRequiredViewAsType(source, R.id.tv_company2, "field 'tvCompany2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvDataNum1 = Utils.findRequiredViewAsType(source, R.id.tv_data_num1, "field 'tvDataNum1'", TextView.class);
    target.tvDataNum2 = Utils.findRequiredViewAsType(source, R.id.tv_data_num2, "field 'tvDataNum2'", TextView.class);
    target.tvCompany3 = Utils.findRequiredViewAsType(source, R.id.tv_company3, "field 'tvCompany3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvCompany4 = Utils.findRequiredViewAsType(source, R.id.tv_company4, "field 'tvCompany4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvDataNum3 = Utils.findRequiredViewAsType(source, R.id.tv_data_num3, "field 'tvDataNum3'", TextView.class);
    target.tvDataNum4 = Utils.findRequiredViewAsType(source, R.id.tv_data_num4, "field 'tvDataNum4'", TextView.class);
    target.tvAlarmsnum = Utils.findRequiredViewAsType(source, R.id.tv_alarmsnum, "field 'tvAlarmsnum'", TextView.class);
    // ll2 is cast to RelativeLayout. If the layout gives this id a different view class, castView
    // throws here.
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", RelativeLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.faultDetails = Utils.findRequiredViewAsType(source, R.id.fault_details, "field 'faultDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onClick'");
    target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    tvSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_Tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DeviceTestActivity target = this.target;
    // Guards against a second unbind: the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references into the view tree. Any activity code
    // that reads these fields after unbind sees null.
    target.columnChartView = null;
    target.btSlidebutton = null;
    target.scrollView = null;
    target.tvState = null;
    target.tvTitle = null;
    target.ll = null;
    target.tvElectric = null;
    target.tvMore = null;
    target.today_all_power = null;
    target.tvDingshi = null;
    target.tvRizhi = null;
    target.ltBg = null;
    target.tvUpdatatime = null;
    target.tvManual = null;
    target.tvRemote = null;
    target.tvStateSmall = null;
    target.imWifi = null;
    target.tvCompany1 = null;
    target.tvName1 = null;
    target.tvCompany2 = null;
    target.tvName2 = null;
    target.tvDataNum1 = null;
    target.tvDataNum2 = null;
    target.tvCompany3 = null;
    target.tvName3 = null;
    target.tvCompany4 = null;
    target.tvName4 = null;
    target.tvDataNum3 = null;
    target.tvDataNum4 = null;
    target.tvAlarmsnum = null;
    target.ll2 = null;
    target.faultDetails = null;
    target.tvSeeAll = null;
    target.tvTips = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvDingshiView.setOnClickListener(null);
    tvDingshiView = null;
    tvRizhiView.setOnClickListener(null);
    tvRizhiView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
  }
}
