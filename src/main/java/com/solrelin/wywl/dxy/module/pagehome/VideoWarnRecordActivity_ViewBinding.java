/*
 * Finds the refresh layout and the record list of a VideoWarnRecordActivity in a view tree, writes
 * them into its two fields, and nulls them on unbind. unbind may run once per binding; a second
 * call throws.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.view.SwipRefreshViewCommon;
import com.solrelin.wywl.dxy.R;

/**
 * Binds the views of VideoWarnRecordActivity that carry @BindView. A missing id or a wrong view type throws
 * IllegalStateException naming the field.
 */
public class VideoWarnRecordActivity_ViewBinding implements Unbinder {
  private VideoWarnRecordActivity target;

  @UiThread
  public VideoWarnRecordActivity_ViewBinding(VideoWarnRecordActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWarnRecordActivity_ViewBinding(VideoWarnRecordActivity target, View source) {
    this.target = target;

    // swip_refresh must be a SwipRefreshViewCommon and lv_listview a RecyclerView; a missing id or
    // another type throws at once.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipRefresh'", SwipRefreshViewCommon.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The member is nulled before the fields are cleared, which makes a repeat unbind fail fast.
    VideoWarnRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipRefresh = null;
    target.lvListview = null;
  }
}
