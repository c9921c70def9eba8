/*
 * Connects SmokeWarningFragment's annotated fields to views in the inflated layout and sends
 * clicks on seven of them to the fragment's onClick; unbind reverses both. The constructor looks
 * up each id in source, failing if a required view is missing or has the wrong type. It keeps
 * references to the clickable views so their listeners can be removed later. unbind clears target
 * first, so it can be called only once; a second call throws.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SmokeWarningFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SmokeWarningFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View imageWifiView;
  private View tvWifiView;
  private View imageStateView;
  private View tvStateView;
  private View tvUpdatatimeView;
  private View tvHistoryView;
  private View silencingView;

  @UiThread
  public SmokeWarningFragment_ViewBinding(SmokeWarningFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is absent from source or the view is not
    // of the given class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ConstraintLayout.class);
    // Clickable views are found as plain Views, cast for the field, then given a
    // DebouncingOnClickListener that passes the click to target.onClick while dropping rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, R.id.image_wifi, "field 'imageWifi' and method 'onClick'");
    target.imageWifi = Utils.castView(view, R.id.image_wifi, "field 'imageWifi'", ImageView.class);
    imageWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'tvWifi' and method 'onClick'");
    target.tvWifi = Utils.castView(view, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    tvWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_state, "field 'imageState' and method 'onClick'");
    target.imageState = Utils.castView(view, R.id.image_state, "field 'imageState'", ImageView.class);
    imageStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updatatime, "field 'tvUpdatatime' and method 'onClick'");
    target.tvUpdatatime = Utils.castView(view, R.id.tv_updatatime, "field 'tvUpdatatime'", TextView.class);
    tvUpdatatimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.silencing, "field 'silencing' and method 'onClick'");
    target.silencing = Utils.castView(view, R.id.silencing, "field 'silencing'", TextView.class);
    silencingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl and tvTime have no click handler, so a typed lookup is enough.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmokeWarningFragment target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    target.btnBack = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.titleImageRight = null;
    target.commonTitle = null;
    target.imageWifi = null;
    target.tvWifi = null;
    target.imageState = null;
    target.tvState = null;
    target.tvUpdatatime = null;
    target.tvHistory = null;
    target.silencing = null;
    target.rl = null;
    target.tvTime = null;

    // Removing the listeners stops the views from keeping callbacks into the fragment after
    // unbinding.
    imageWifiView.setOnClickListener(null);
    imageWifiView = null;
    tvWifiView.setOnClickListener(null);
    tvWifiView = null;
    imageStateView.setOnClickListener(null);
    imageStateView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvUpdatatimeView.setOnClickListener(null);
    tvUpdatatimeView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    silencingView.setOnClickListener(null);
    silencingView = null;
  }
}
