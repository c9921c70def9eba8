/*
 * Binds the seven @BindView fields of DisconnectActivity to views found by id under a given root
 * view, and clears them on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Every lookup goes through findRequiredViewAsType, so a missing id or a view
 * of the wrong type throws while the binding is constructed, and the error names the field.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrelin.wywl.dxy.R;

/**
 * 离线设备通知
 */
public class DisconnectActivity_ViewBinding implements Unbinder {
  private DisconnectActivity target;

  @UiThread
  public DisconnectActivity_ViewBinding(DisconnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisconnectActivity_ViewBinding(DisconnectActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when this lookup fails.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ConstraintLayout.class);
    target.lvRecyclerview = Utils.findRequiredViewAsType(source, R.id.lv_recyclerview, "field 'lvRecyclerview'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisconnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling the fields twice.
    this.target = null;

    // Nulling each field drops the activity's references to its views; they cannot be used again
    // until a new binding is made.
    target.btnBack = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.titleImageRight = null;
    target.commonTitle = null;
    target.lvRecyclerview = null;
    target.swipRefresh = null;
  }
}
