/*
 * Looks up the seven view fields of SearchActivity2 in a source view, casting each to its declared
 * type, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be set when it runs. unbind works once: it nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.xxflowlayout.XXFlowAsListView;

public class SearchActivity2_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SearchActivity2 target;

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
    this.target = target;

    // Each lookup fails at once with an IllegalStateException naming the field if the id is absent
    // from the source or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDeleteSearch = Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.ltSearch = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'ltSearch'", LinearLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", XXFlowAsListView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
    target.rtHistory = Utils.findRequiredViewAsType(source, R.id.rt_history, "field 'rtHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly finished unbind can't run twice.
    this.target = null;

    target.etSearch = null;
    target.ivDeleteSearch = null;
    target.tvCancle = null;
    target.ltSearch = null;
    target.flow = null;
    target.lvListview = null;
    target.rtHistory = null;
  }
}
