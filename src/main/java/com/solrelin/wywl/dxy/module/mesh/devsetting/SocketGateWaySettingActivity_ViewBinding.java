/*
 * Butter Knife binding for SocketGateWaySettingActivity. The constructor looks up each bound id in
 * a view tree and stores the typed view in the activity's package-private fields, and unbind
 * clears them again. The layout must already be set when binding happens, because
 * findRequiredViewAsType fails when an id is missing or has another view type.
 */
package com.solrelin.wywl.dxy.module.mesh.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SocketGateWaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SocketGateWaySettingActivity target;

  @UiThread
  public SocketGateWaySettingActivity_ViewBinding(SocketGateWaySettingActivity target) {
    // With no explicit source, views are searched from the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketGateWaySettingActivity_ViewBinding(SocketGateWaySettingActivity target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view reports which
    // field failed. The fields are package-private, which is why this class sits in the activity's
    // package.
    target.meshSettingDelete = Utils.findRequiredViewAsType(source, R.id.meshSettingDelete, "field 'meshSettingDelete'", TextView.class);
    target.meshSettingAddressContent = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressContent, "field 'meshSettingAddressContent'", TextView.class);
    target.meshSettingNameContent = Utils.findRequiredViewAsType(source, R.id.meshSettingNameContent, "field 'meshSettingNameContent'", TextView.class);
    target.meshSettingPositionContent = Utils.findRequiredViewAsType(source, R.id.meshSettingPositionContent, "field 'meshSettingPositionContent'", TextView.class);
    target.meshSettingClassIcon = Utils.findRequiredViewAsType(source, R.id.meshSettingClassIcon, "field 'meshSettingClassIcon'", ImageView.class);
    target.meshSettingNameTitle = Utils.findRequiredViewAsType(source, R.id.meshSettingNameTitle, "field 'meshSettingNameTitle'", TextView.class);
    target.meshSettingPosition = Utils.findRequiredViewAsType(source, R.id.meshSettingPosition, "field 'meshSettingPosition'", TextView.class);
    target.meshSettingAddressDevno = Utils.findRequiredViewAsType(source, R.id.meshSettingAddressDevno, "field 'meshSettingAddressDevno'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", ImageView.class);
    target.tvMeshLink = Utils.findRequiredViewAsType(source, R.id.tv_mesh_link, "field 'tvMeshLink'", TextView.class);
    target.tvGateWayLinks = Utils.findRequiredViewAsType(source, R.id.tv_gateway_links, "field 'tvGateWayLinks'", TextView.class);
    target.tvMeshFirm = Utils.findRequiredViewAsType(source, R.id.tv_mesh_firm, "field 'tvMeshFirm'", TextView.class);
    target.meshSettingContainer1 = Utils.findRequiredViewAsType(source, R.id.meshSettingContainer1, "field 'meshSettingContainer1'", LinearLayout.class);
    target.meshSettingEnergyStatistics = Utils.findRequiredViewAsType(source, R.id.meshSettingEnergyStatistics, "field 'meshSettingEnergyStatistics'", TextView.class);
    target.meshSettingEnergyOperationRecords = Utils.findRequiredViewAsType(source, R.id.meshSettingEnergyOperationRecords, "field 'meshSettingEnergyOperationRecords'", TextView.class);
    target.meshSettingEnergyControlRecords = Utils.findRequiredViewAsType(source, R.id.meshSettingEnergyControlRecords, "field 'meshSettingEnergyControlRecords'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketGateWaySettingActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity no longer refers to the view tree after unbinding.
    target.meshSettingDelete = null;
    target.meshSettingAddressContent = null;
    target.meshSettingNameContent = null;
    target.meshSettingPositionContent = null;
    target.meshSettingClassIcon = null;
    target.meshSettingNameTitle = null;
    target.meshSettingPosition = null;
    target.meshSettingAddressDevno = null;
    target.tvCopy = null;
    target.tvMeshLink = null;
    target.tvGateWayLinks = null;
    target.tvMeshFirm = null;
    target.meshSettingContainer1 = null;
    target.meshSettingEnergyStatistics = null;
    target.meshSettingEnergyOperationRecords = null;
    target.meshSettingEnergyControlRecords = null;
  }
}
