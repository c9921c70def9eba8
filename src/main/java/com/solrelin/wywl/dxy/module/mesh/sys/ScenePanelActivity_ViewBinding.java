/*
 * ButterKnife binding for ScenePanelActivity: the constructor looks up each required view by id
 * and assigns it to the activity's field. unbind clears those fields and this object's reference
 * to the activity, so it can run only once.
 */
package com.solrelin.wywl.dxy.module.mesh.sys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class ScenePanelActivity_ViewBinding implements Unbinder {
  private ScenePanelActivity target;

  @UiThread
  public ScenePanelActivity_ViewBinding(ScenePanelActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenePanelActivity_ViewBinding(ScenePanelActivity target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent, and the typed ones also check the view's
    // class.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.clKeyVertical = Utils.findRequiredViewAsType(source, R.id.clKey_vertical, "field 'clKeyVertical'", ConstraintLayout.class);
    target.clKeyHorizontal = Utils.findRequiredViewAsType(source, R.id.clKey_horizontal, "field 'clKeyHorizontal'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line21 = Utils.findRequiredView(source, R.id.line21, "field 'line21'");
    target.line22 = Utils.findRequiredView(source, R.id.line22, "field 'line22'");
    target.line23 = Utils.findRequiredView(source, R.id.line23, "field 'line23'");
    target.includeVertical = Utils.findRequiredView(source, R.id.include_vertical, "field 'includeVertical'");
    target.includeHorizontal = Utils.findRequiredView(source, R.id.include_horizontal, "field 'includeHorizontal'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenePanelActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.tvTip = null;
    target.clKeyVertical = null;
    target.clKeyHorizontal = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line21 = null;
    target.line22 = null;
    target.line23 = null;
    target.includeVertical = null;
    target.includeHorizontal = null;
  }
}
