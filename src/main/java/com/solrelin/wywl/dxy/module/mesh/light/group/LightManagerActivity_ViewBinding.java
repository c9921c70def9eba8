/*
 * Finds LightManagerActivity's list and create-group views by id and stores them in its fields.
 * unbind clears both fields again and may run only once.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class LightManagerActivity_ViewBinding implements Unbinder {
  private LightManagerActivity target;

  @UiThread
  public LightManagerActivity_ViewBinding(LightManagerActivity target) {
    // Searches the activity's whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightManagerActivity_ViewBinding(LightManagerActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has a different type.
    target.rlvLightGroupManager = Utils.findRequiredViewAsType(source, R.id.rlv_lightgroup_manager, "field 'rlvLightGroupManager'", RecyclerView.class);
    target.tvCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_group, "field 'tvCreateGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightManagerActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLightGroupManager = null;
    target.tvCreateGroup = null;
  }
}
