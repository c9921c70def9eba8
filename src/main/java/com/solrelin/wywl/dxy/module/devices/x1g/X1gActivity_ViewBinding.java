/*
 * Connects X1gActivity's view fields to the views in a source view and clears them in unbind. Each
 * required id is found and cast to the field's type, and a missing or mistyped view throws an
 * IllegalStateException naming the field. The line-state and state text views also get click
 * listeners that pass the clicked view to the activity's onClick. Those two views are kept in
 * fields of their own, so unbind can remove their listeners after the activity's fields are
 * nulled. unbind works once, and a second call throws.
 */
package com.solrelin.wywl.dxy.module.devices.x1g;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class X1gActivity_ViewBinding implements Unbinder {
  private X1gActivity target;

  /**
   * Kept apart from the activity's fields, which unbind nulls first, so the listeners can still be
   * removed afterwards.
   */
  private View tvLineStateView;
  private View tvStateView;

  @UiThread
  public X1gActivity_ViewBinding(X1gActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X1gActivity_ViewBinding(final X1gActivity target, View source) {
    this.target = target;

    View view;
    target.imageWifi = Utils.findRequiredViewAsType(source, R.id.image_wifi, "field 'imageWifi'", ImageView.class);
    // Found and cast in two steps, because the raw view is needed for both the field and the
    // listener. The message names the field and onClick, so a missing id points to both.
    view = Utils.findRequiredView(source, R.id.tv_line_state, "field 'tvLineState' and method 'onClick'");
    target.tvLineState = Utils.castView(view, R.id.tv_line_state, "field 'tvLineState'", TextView.class);
    tvLineStateView = view;
    // The debouncing listener drops a quick repeat click before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onClick's switch can tell the two views apart by id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
    target.tvStateNum = Utils.findRequiredViewAsType(source, R.id.tv_state_num, "field 'tvStateNum'", TextView.class);
    target.tvWarningNum = Utils.findRequiredViewAsType(source, R.id.tv_warning_num, "field 'tvWarningNum'", TextView.class);
    target.tvFaultNum = Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tvFaultNum'", TextView.class);
    target.tvJiankong = Utils.findRequiredViewAsType(source, R.id.tv_jiankong, "field 'tvJiankong'", TextView.class);
    target.tvAVoltage = Utils.findRequiredViewAsType(source, R.id.tv_aVoltage, "field 'tvAVoltage'", TextView.class);
    target.tvBVoltage = Utils.findRequiredViewAsType(source, R.id.tv_bVoltage, "field 'tvBVoltage'", TextView.class);
    target.tvCVoltage = Utils.findRequiredViewAsType(source, R.id.tv_cVoltage, "field 'tvCVoltage'", TextView.class);
    target.tvAVoltageNum = Utils.findRequiredViewAsType(source, R.id.tv_aVoltage_num, "field 'tvAVoltageNum'", TextView.class);
    target.tvBVoltageNum = Utils.findRequiredViewAsType(source, R.id.tv_bVoltage_num, "field 'tvBVoltageNum'", TextView.class);
    target.tvCVoltageNum = Utils.findRequiredViewAsType(source, R.id.tv_cVoltage_num, "field 'tvCVoltageNum'", TextView.class);
    target.tvAflow = Utils.findRequiredViewAsType(source, R.id.tv_aflow, "field 'tvAflow'", TextView.class);
    target.tvBflow = Utils.findRequiredViewAsType(source, R.id.tv_bflow, "field 'tvBflow'", TextView.class);
    target.tvCflow = Utils.findRequiredViewAsType(source, R.id.tv_cflow, "field 'tvCflow'", TextView.class);
    target.tvAflowNum = Utils.findRequiredViewAsType(source, R.id.tv_aflow_num, "field 'tvAflowNum'", TextView.class);
    target.tvBflowNum = Utils.findRequiredViewAsType(source, R.id.tv_bflow_num, "field 'tvBflowNum'", TextView.class);
    target.tvCflowNum = Utils.findRequiredViewAsType(source, R.id.tv_cflow_num, "field 'tvCflowNum'", TextView.class);
    target.tvLixianNum = Utils.findRequiredViewAsType(source, R.id.tv_lixian_num, "field 'tvLixianNum'", TextView.class);
    target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tv_connected, "field 'tvConnected'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iamgeIcon = Utils.findRequiredViewAsType(source, R.id.iamge_icon, "field 'iamgeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X1gActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind call hits the check above and throws.
    this.target = null;

    target.imageWifi = null;
    target.tvLineState = null;
    target.tvState = null;
    target.tvWarning = null;
    target.tvFault = null;
    target.tvStateNum = null;
    target.tvWarningNum = null;
    target.tvFaultNum = null;
    target.tvJiankong = null;
    target.tvAVoltage = null;
    target.tvBVoltage = null;
    target.tvCVoltage = null;
    target.tvAVoltageNum = null;
    target.tvBVoltageNum = null;
    target.tvCVoltageNum = null;
    target.tvAflow = null;
    target.tvBflow = null;
    target.tvCflow = null;
    target.tvAflowNum = null;
    target.tvBflowNum = null;
    target.tvCflowNum = null;
    target.tvLixianNum = null;
    target.tvConnected = null;
    target.ll = null;
    target.iamgeIcon = null;

    // The listeners hold the final target, so removing them keeps the views from pointing back to
    // the unbound activity.
    tvLineStateView.setOnClickListener(null);
    tvLineStateView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
  }
}
