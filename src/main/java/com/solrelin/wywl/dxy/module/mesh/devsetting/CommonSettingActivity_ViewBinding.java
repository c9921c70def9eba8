/*
 * Fills the view fields of CommonSettingActivity from the inflated layout when constructed, and
 * nulls the same fields in unbind, one pair per field. The target is held only between these two
 * calls. unbind drops the target first, so the binding cannot be used again.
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

/**
 * Binds the views of CommonSettingActivity by id (what ButterKnife generates for its @BindView fields). Each lookup
 * throws if the view is absent or has the wrong type.
 */
public class CommonSettingActivity_ViewBinding implements Unbinder {
  private CommonSettingActivity target;

  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target, View source) {
    this.target = target;

    // If an id is missing, binding stops at that line, and the thrown message names the field
    // given as the third argument, e.g. field 'tvLinkPanel'.
    target.tvLinkPanel = Utils.findRequiredViewAsType(source, R.id.tv_link_panel, "field 'tvLinkPanel'", TextView.class);
    // Bound as a plain View with no type check, as are meshGatewayLink and the two line fields
    // further down.
    target.line3 = Utils.findRequiredView(source, R.id.Line3, "field 'line3'");
    target.meshSettingAddressDevno = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressDevno, "field 'meshSettingAddressDevno'", TextView.class);
    target.meshSettingAddressContent = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressContent, "field 'meshSettingAddressContent'", TextView.class);
    target.meshSettingNameContent = Utils.findRequiredViewAsType(source, R.id.meshSettingNameContent, "field 'meshSettingNameContent'", TextView.class);
    target.meshSettingPositionContent = Utils.findRequiredViewAsType(source, R.id.meshSettingPositionContent, "field 'meshSettingPositionContent'", TextView.class);
    // The field name does not follow the id: tvMeshFirmPoint is looked up by tv_device_point, so a
    // layout change must keep that id.
    target.tvMeshFirmPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_point, "field 'tvMeshFirmPoint'", TextView.class);
    target.meshSettingNameTitle = Utils.findRequiredViewAsType(source, R.id.meshSettingNameTitle, "field 'meshSettingNameTitle'", TextView.class);
    target.meshSettingPosition = Utils.findRequiredViewAsType(source, R.id.meshSettingPosition, "field 'meshSettingPosition'", TextView.class);
    target.meshSettingClassIcon = Utils.findRequiredViewAsType(source, R.id.meshSettingClassIcon, "field 'meshSettingClassIcon'", ImageView.class);
    target.meshSettingDelete = Utils.findRequiredViewAsType(source, R.id.meshSettingDelete, "field 'meshSettingDelete'", TextView.class);
    target.tvGateWayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGateWayName'", TextView.class);
    target.meshGatewayLink = Utils.findRequiredView(source, R.id.cl_gateway_link, "field 'meshGatewayLink'");
    target.tvInstallationName = Utils.findRequiredViewAsType(source, R.id.tv_installation_name, "field 'tvInstallationName'", TextView.class);
    target.tvMeshInstallation = Utils.findRequiredViewAsType(source, R.id.tv_mesh_installation, "field 'tvMeshInstallation'", TextView.class);
    target.tvMeshLink = Utils.findRequiredViewAsType(source, R.id.tv_mesh_link, "field 'tvMeshLink'", TextView.class);
    target.tvMeshFirm = Utils.findRequiredViewAsType(source, R.id.tv_mesh_firm, "field 'tvMeshFirm'", TextView.class);
    target.tvLightManager = Utils.findRequiredViewAsType(source, R.id.tv_lightgroup_manager, "field 'tvLightManager'", TextView.class);
    // lightManagerLine and linkPanelLine are the layout's line5 and line6 views.
    target.lightManagerLine = Utils.findRequiredView(source, R.id.line5, "field 'lightManagerLine'");
    target.linkPanelLine = Utils.findRequiredView(source, R.id.line6, "field 'linkPanelLine'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // tvCopy is typed as ImageView here; the layout's tv_copy view must be one, or the lookup
    // throws.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", ImageView.class);
    target.tvConfigPanelTip = Utils.findRequiredViewAsType(source, R.id.tv_config_panel_tip, "field 'tvConfigPanelTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSettingActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity must not touch these
    // views after unbind.
    target.tvLinkPanel = null;
    target.line3 = null;
    target.meshSettingAddressDevno = null;
    target.meshSettingAddressContent = null;
    target.meshSettingNameContent = null;
    target.meshSettingPositionContent = null;
    target.tvMeshFirmPoint = null;
    target.meshSettingNameTitle = null;
    target.meshSettingPosition = null;
    target.meshSettingClassIcon = null;
    target.meshSettingDelete = null;
    target.tvGateWayName = null;
    target.meshGatewayLink = null;
    target.tvInstallationName = null;
    target.tvMeshInstallation = null;
    target.tvMeshLink = null;
    target.tvMeshFirm = null;
    target.tvLightManager = null;
    target.lightManagerLine = null;
    target.linkPanelLine = null;
    target.ivArrow = null;
    target.tvCopy = null;
    target.tvConfigPanelTip = null;
  }
}
