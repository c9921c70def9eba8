/*
 * Binds the title bar, list and refresh views of a DeviceStatesActivity to its fields by resource
 * id, and clears them again. The one-argument constructor looks views up under the activity
 * window's decor view. The two-argument constructor performs every lookup through
 * Utils.findRequiredViewAsType, which names the quoted field if a required view cannot be bound.
 * unbind may run once per binding; a second call throws.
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

public class DeviceStatesActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private DeviceStatesActivity target;

  @UiThread
  public DeviceStatesActivity_ViewBinding(DeviceStatesActivity target) {
    // The decor view is the root of the search, so the activity's content view must already be set
    // or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStatesActivity_ViewBinding(DeviceStatesActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so swipRefresh needs a SmartRefreshLayout under
    // swip_refresh and commonTitle a ConstraintLayout.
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
    // The target is copied to a local and the field nulled before any view is cleared, so a
    // repeated unbind fails at the null check.
    DeviceStatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.titleImageRight = null;
    target.commonTitle = null;
    target.lvRecyclerview = null;
    target.swipRefresh = null;
  }
}
