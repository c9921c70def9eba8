/*
 * Fills the ten @BindView fields of AddElectricRoadActivity with views found by id, and clears
 * them again. The one-argument constructor uses the activity window's decor view as the root. The
 * other constructor looks up each id under the given source view, where
 * Utils.findRequiredViewAsType fails if a view is missing or has a different type. unbind nulls
 * every field and the stored target, so it may only be called once.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddElectricRoadActivity_ViewBinding implements Unbinder {
  private AddElectricRoadActivity target;

  @UiThread
  public AddElectricRoadActivity_ViewBinding(AddElectricRoadActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddElectricRoadActivity_ViewBinding(AddElectricRoadActivity target, View source) {
    this.target = target;

    target.etBoxname = Utils.findRequiredViewAsType(source, R.id.et_boxname, "field 'etBoxname'", EditText.class);
    target.tvRoadtype = Utils.findRequiredViewAsType(source, R.id.tv_roadtype, "field 'tvRoadtype'", TextView.class);
    target.ltRoadtype = Utils.findRequiredViewAsType(source, R.id.lt_roadtype, "field 'ltRoadtype'", LinearLayout.class);
    target.etRoadnum = Utils.findRequiredViewAsType(source, R.id.et_roadnum, "field 'etRoadnum'", EditText.class);
    target.ltRoadnum = Utils.findRequiredViewAsType(source, R.id.lt_roadnum, "field 'ltRoadnum'", LinearLayout.class);
    target.tvUproad = Utils.findRequiredViewAsType(source, R.id.tv_uproad, "field 'tvUproad'", TextView.class);
    target.ltUproad = Utils.findRequiredViewAsType(source, R.id.lt_uproad, "field 'ltUproad'", LinearLayout.class);
    target.tvLinkdev = Utils.findRequiredViewAsType(source, R.id.tv_linkdev, "field 'tvLinkdev'", TextView.class);
    target.ltLinkdev = Utils.findRequiredViewAsType(source, R.id.lt_linkdev, "field 'ltLinkdev'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddElectricRoadActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so afterwards the binding keeps no reference to the
    // activity.
    this.target = null;

    target.etBoxname = null;
    target.tvRoadtype = null;
    target.ltRoadtype = null;
    target.etRoadnum = null;
    target.ltRoadnum = null;
    target.tvUproad = null;
    target.ltUproad = null;
    target.tvLinkdev = null;
    target.ltLinkdev = null;
    target.tvDelete = null;
  }
}
