/*
 * Wires nine TextView fields of GroupLightSettingActivity to views in its layout, and later clears
 * them. One constructor starts the search at the window's decor view; the other starts at any root
 * view it is given. Both fill every field at once. unbind() reverses this exactly once, and the
 * instance can't be reused after that.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class GroupLightSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null means the bindings were already cleared.
   */
  private GroupLightSettingActivity target;

  @UiThread
  public GroupLightSettingActivity_ViewBinding(GroupLightSettingActivity target) {
    // Searching from the decor view requires the activity's content to be set already, or each
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLightSettingActivity_ViewBinding(GroupLightSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view found is not of the
    // given type. The quoted text names the field in that error.
    target.meshSettingDelete = Utils.findRequiredViewAsType(source, R.id.meshSettingDelete, "field 'meshSettingDelete'", TextView.class);
    target.meshSettingNameContent = Utils.findRequiredViewAsType(source, R.id.meshSettingNameContent, "field 'meshSettingNameContent'", TextView.class);
    target.meshSettingPositionContent = Utils.findRequiredViewAsType(source, R.id.meshSettingPositionContent, "field 'meshSettingPositionContent'", TextView.class);
    target.meshSettingNameTitle = Utils.findRequiredViewAsType(source, R.id.meshSettingNameTitle, "field 'meshSettingNameTitle'", TextView.class);
    target.meshSettingAddressDevno = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressDevno, "field 'meshSettingAddressDevno'", TextView.class);
    target.meshSettingPosition = Utils.findRequiredViewAsType(source, R.id.meshSettingPosition, "field 'meshSettingPosition'", TextView.class);
    // The field and id names differ here, so renaming either side needs a matching change on this
    // line.
    target.tvLightManager = Utils.findRequiredViewAsType(source, R.id.tv_lightgroup_manager, "field 'tvLightManager'", TextView.class);
    target.tvMeshLink = Utils.findRequiredViewAsType(source, R.id.tv_mesh_link, "field 'tvMeshLink'", TextView.class);
    target.tvGateWayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGateWayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLightSettingActivity target = this.target;
    // A second call to unbind() stops here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity even though the
    // assignments below then follow.
    this.target = null;

    // Nulling each field drops the activity's references to these views. This list must match the
    // fields bound in the constructor.
    target.meshSettingDelete = null;
    target.meshSettingNameContent = null;
    target.meshSettingPositionContent = null;
    target.meshSettingNameTitle = null;
    target.meshSettingAddressDevno = null;
    target.meshSettingPosition = null;
    target.tvLightManager = null;
    target.tvMeshLink = null;
    target.tvGateWayName = null;
  }
}
