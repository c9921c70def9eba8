/*
 * Fills the Bluetooth-prompt fragment's view fields from the given root view and clears them again
 * on unbind. It must be built after the layout is inflated. Unbind works once only: it drops the
 * target reference before nulling the fields, so a second call finds no target and throws.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class AddDeviceBluEnableFragment_ViewBinding implements Unbinder {
  private AddDeviceBluEnableFragment target;

  @UiThread
  public AddDeviceBluEnableFragment_ViewBinding(AddDeviceBluEnableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout that lacks any of these ids fails here at bind time rather than later with a null
    // field.
    target.btSettingBle = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_mesh_setting, "field 'btSettingBle'", Button.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RadioButton.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleImageRight = Utils.findRequiredViewAsType(source, R.id.title_image_right, "field 'titleImageRight'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceBluEnableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeat call hit the check above.
    this.target = null;

    target.btSettingBle = null;
    target.titleMiddle = null;
    target.btnBack = null;
    target.titleRight = null;
    target.titleImageRight = null;
    target.commonTitle = null;
  }
}
