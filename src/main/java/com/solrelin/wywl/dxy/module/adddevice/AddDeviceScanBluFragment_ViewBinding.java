/*
 * Looks up each bound view of AddDeviceScanBluFragment by id in the given root view when
 * constructed, and sets the fragment fields to null again on unbind. It keeps the target only
 * between those two calls.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

public class AddDeviceScanBluFragment_ViewBinding implements Unbinder {
  private AddDeviceScanBluFragment target;

  @UiThread
  public AddDeviceScanBluFragment_ViewBinding(AddDeviceScanBluFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails the bind instead of
    // leaving the field null.
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.cbtTime = Utils.findRequiredViewAsType(source, R.id.cbt_time, "field 'cbtTime'", CountdownButtonNumber.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    target.rtFinding = Utils.findRequiredViewAsType(source, R.id.rt_finding, "field 'rtFinding'", RelativeLayout.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.rtLvContainer = Utils.findRequiredViewAsType(source, R.id.rt_lvContainer, "field 'rtLvContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceScanBluFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.titleMiddle = null;
    target.cbtTime = null;
    target.ivAnimation = null;
    target.titleImageRight = null;
    target.rtFinding = null;
    target.lvListview = null;
    target.rtLvContainer = null;
  }
}
