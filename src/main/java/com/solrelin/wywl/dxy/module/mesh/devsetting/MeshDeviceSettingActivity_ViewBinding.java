/*
 * Connects the fields of MeshDeviceSettingActivity to views in its layout: thirteen typed as
 * TextView or ImageView, plus three plain View containers. unbind() later clears them. The
 * constructor that takes only the activity roots the search at its window's decor view; the other
 * accepts any root. All seventeen lookups run in the constructor and fail as soon as one view is
 * missing. unbind() may run only once, and it nulls the same seventeen fields.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class MeshDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is how a repeated unbind() is
   * detected.
   */
  private MeshDeviceSettingActivity target;

  @UiThread
  public MeshDeviceSettingActivity_ViewBinding(MeshDeviceSettingActivity target) {
    // The decor view holds the content only after the activity's layout is set, so this binding
    // must be created after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshDeviceSettingActivity_ViewBinding(MeshDeviceSettingActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent below source or if the view has another type.
    // The quoted field name appears in that error message.
    target.meshSettingDelete = Utils.findRequiredViewAsType(source, R.id.meshSettingDelete, "field 'meshSettingDelete'", TextView.class);
    target.meshSettingAddressContent = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressContent, "field 'meshSettingAddressContent'", TextView.class);
    target.meshSettingNameContent = Utils.findRequiredViewAsType(source, R.id.meshSettingNameContent, "field 'meshSettingNameContent'", TextView.class);
    target.meshSettingPositionContent = Utils.findRequiredViewAsType(source, R.id.meshSettingPositionContent, "field 'meshSettingPositionContent'", TextView.class);
    target.meshSettingClassIcon = Utils.findRequiredViewAsType(source, R.id.meshSettingClassIcon, "field 'meshSettingClassIcon'", ImageView.class);
    // findRequiredView does no cast, so these two containers may be any kind of view in the
    // layout. They still must exist.
    target.meshSettingContainer1 = Utils.findRequiredView(source, R.id.meshSettingContainer1, "field 'meshSettingContainer1'");
    target.meshSettingContainer2 = Utils.findRequiredView(source, R.id.meshSettingContainer2, "field 'meshSettingContainer2'");
    target.meshSettingNameTitle = Utils.findRequiredViewAsType(source, R.id.meshSettingNameTitle, "field 'meshSettingNameTitle'", TextView.class);
    target.meshSettingPosition = Utils.findRequiredViewAsType(source, R.id.meshSettingPosition, "field 'meshSettingPosition'", TextView.class);
    target.meshSettingAddressDevno = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressDevno, "field 'meshSettingAddressDevno'", TextView.class);
    // tvCopy is bound as an ImageView despite its prefix. If the view at tv_copy is not an
    // ImageView, this lookup throws.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", ImageView.class);
    // This field takes its view from cl_gateway_link, an id that does not match its name, and
    // binds it untyped like the two containers.
    target.meshGatewayLink = Utils.findRequiredView(source, R.id.cl_gateway_link, "field 'meshGatewayLink'");
    target.tvMeshLink = Utils.findRequiredViewAsType(source, R.id.tv_mesh_link, "field 'tvMeshLink'", TextView.class);
    target.tvGateWayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGateWayName'", TextView.class);
    target.tvMeshFirm = Utils.findRequiredViewAsType(source, R.id.tv_mesh_firm, "field 'tvMeshFirm'", TextView.class);
    target.tvUpdatePoint = Utils.findRequiredViewAsType(source, R.id.tv_update_point, "field 'tvUpdatePoint'", TextView.class);
    // Last binding. Adding a field means adding a lookup here and a matching null assignment in
    // unbind().
    target.meshSettingEnergyControlRecords = Utils.findRequiredViewAsType(source, R.id.meshSettingEnergyControlRecords, "field 'meshSettingEnergyControlRecords'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshDeviceSettingActivity target = this.target;
    // Throws on a repeated call rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a later call takes the exception path above.
    this.target = null;

    // Nulling each view field lets the views be released with the activity's layout. These
    // seventeen lines mirror the constructor one for one.
    target.meshSettingDelete = null;
    target.meshSettingAddressContent = null;
    target.meshSettingNameContent = null;
    target.meshSettingPositionContent = null;
    target.meshSettingClassIcon = null;
    target.meshSettingContainer1 = null;
    target.meshSettingContainer2 = null;
    target.meshSettingNameTitle = null;
    target.meshSettingPosition = null;
    target.meshSettingAddressDevno = null;
    target.tvCopy = null;
    target.meshGatewayLink = null;
    target.tvMeshLink = null;
    target.tvGateWayName = null;
    target.tvMeshFirm = null;
    target.tvUpdatePoint = null;
    target.meshSettingEnergyControlRecords = null;
  }
}
