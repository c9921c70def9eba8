/*
 * Looks up the ten view fields of SearchDeviceActivity by resource id and assigns them, then
 * clears them again on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument constructor, which fills each field with Utils.findRequiredViewAsType. The quoted
 * field text is what Butterknife puts in its error message when a required view is missing or has
 * the wrong type. unbind() can run only once per binding, because it drops the activity reference
 * before nulling each field.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAsListView;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  @UiThread
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target, View source) {
    // The reference is kept so that unbind() can later reach the same activity and null its
    // fields.
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDeleteSearch = Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ltSearch = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'ltSearch'", LinearLayout.class);
    // flow and pinlei_flow are both XXFlowAsListView instances but come from separate ids in the
    // same layout.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", XXFlowAsListView.class);
    target.pinlei_flow = Utils.findRequiredViewAsType(source, R.id.pinlei_flow, "field 'pinlei_flow'", XXFlowAsListView.class);
    target.rtHistory = Utils.findRequiredViewAsType(source, R.id.rt_history, "field 'rtHistory'", RelativeLayout.class);
    target.rt_pinlei = Utils.findRequiredViewAsType(source, R.id.rt_pinlei, "field 'rt_pinlei'", LinearLayout.class);
    target.device_list_framelayout = Utils.findRequiredViewAsType(source, R.id.device_list_framelayout, "field 'device_list_framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceActivity target = this.target;
    // A second unbind() call finds target already null and throws here, so bindings can't be
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds on to
    // the activity.
    this.target = null;

    target.etSearch = null;
    target.ivDeleteSearch = null;
    target.tvCancle = null;
    target.ivDelete = null;
    target.ltSearch = null;
    target.flow = null;
    target.pinlei_flow = null;
    target.rtHistory = null;
    target.rt_pinlei = null;
    target.device_list_framelayout = null;
  }
}
