/*
 * Connects AddMeshGuideFragment's four view fields to the views with matching ids in an inflated
 * layout, and releases them through the Butterknife Unbinder contract. The constructor looks up
 * each id in source and casts it to the field's type. unbind nulls those fields and the stored
 * target, so the fragment keeps no view references once its view is gone.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddMeshGuideFragment_ViewBinding implements Unbinder {
  private AddMeshGuideFragment target;

  @UiThread
  public AddMeshGuideFragment_ViewBinding(AddMeshGuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view is not of the requested type.
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.tvTipDes = Utils.findRequiredViewAsType(source, R.id.tv_tip_des, "field 'tvTipDes'", TextView.class);
    target.ivAddGuide = Utils.findRequiredViewAsType(source, R.id.iv_add_guide, "field 'ivAddGuide'", ImageView.class);
    target.btAddNext = Utils.findRequiredViewAsType(source, R.id.add_ble_tip_next, "field 'btAddNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMeshGuideFragment target = this.target;
    // Unbinding twice is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddle = null;
    target.tvTipDes = null;
    target.ivAddGuide = null;
    target.btAddNext = null;
  }
}
