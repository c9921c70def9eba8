/*
 * ButterKnife binding for RegionEditeActivity: it assigns the two @BindView fields from views
 * found in the window, and nulls them again when unbind is called.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class RegionEditeActivity_ViewBinding implements Unbinder {
  private RegionEditeActivity target;

  @UiThread
  public RegionEditeActivity_ViewBinding(RegionEditeActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionEditeActivity_ViewBinding(RegionEditeActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, naming the field
    // in the message.
    target.regionName = Utils.findRequiredViewAsType(source, R.id.region_name, "field 'regionName'", TextView.class);
    target.editeView = Utils.findRequiredView(source, R.id.edit_view, "field 'editeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionEditeActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionName = null;
    target.editeView = null;
  }
}
