/*
 * Butter Knife view binder that assigns the summary screen's five fields from views in the given
 * root, failing if any of them is missing. unbind nulls all five fields and may be called only
 * once.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class EleEnergySetActivity_ViewBinding implements Unbinder {
  private EleEnergySetActivity target;

  @UiThread
  public EleEnergySetActivity_ViewBinding(EleEnergySetActivity target) {
    // The window's decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleEnergySetActivity_ViewBinding(EleEnergySetActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's id and type, so a layout missing one of these ids fails here
    // rather than later.
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.ltRoadset = Utils.findRequiredViewAsType(source, R.id.lt_roadset, "field 'ltRoadset'", LinearLayout.class);
    target.tvTariffset = Utils.findRequiredViewAsType(source, R.id.tv_tariffset, "field 'tvTariffset'", TextView.class);
    target.ltTariffset = Utils.findRequiredViewAsType(source, R.id.lt_tariffset, "field 'ltTariffset'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleEnergySetActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.tvRoad = null;
    target.ltRoadset = null;
    target.tvTariffset = null;
    target.ltTariffset = null;
    target.tvDelete = null;
  }
}
