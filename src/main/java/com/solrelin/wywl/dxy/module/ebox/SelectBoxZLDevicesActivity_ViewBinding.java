/*
 * Connects the fields of SelectBoxZLDevicesActivity to views of its layout through Butter Knife,
 * and later releases them. The constructor looks up fifteen views by resource id under a root
 * view. It casts each view to its declared widget type and stores it straight into the activity's
 * field. unbind must be called once afterwards: it nulls those same fields and drops the activity
 * reference.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class SelectBoxZLDevicesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is null afterwards, which is how a second unbind is
   * detected.
   */
  private SelectBoxZLDevicesActivity target;

  @UiThread
  public SelectBoxZLDevicesActivity_ViewBinding(SelectBoxZLDevicesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBoxZLDevicesActivity_ViewBinding(SelectBoxZLDevicesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.ltGateway = Utils.findRequiredViewAsType(source, R.id.lt_gateway, "field 'ltGateway'", LinearLayout.class);
    target.ltRoom = Utils.findRequiredViewAsType(source, R.id.lt_room, "field 'ltRoom'", LinearLayout.class);
    target.lt2 = Utils.findRequiredViewAsType(source, R.id.lt2, "field 'lt2'", LinearLayout.class);
    target.tvMakexnroad = Utils.findRequiredViewAsType(source, R.id.tv_makexnroad, "field 'tvMakexnroad'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.ivGatewaydown = Utils.findRequiredViewAsType(source, R.id.iv_gatewaydown, "field 'ivGatewaydown'", ImageView.class);
    target.ivRoomdown = Utils.findRequiredViewAsType(source, R.id.iv_roomdown, "field 'ivRoomdown'", ImageView.class);
    target.tvGateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.gvGateway = Utils.findRequiredViewAsType(source, R.id.gv_gateway, "field 'gvGateway'", GridView.class);
    target.gvRoom = Utils.findRequiredViewAsType(source, R.id.gv_room, "field 'gvRoom'", GridView.class);
    target.rtContainerPopup = Utils.findRequiredViewAsType(source, R.id.rt_container_popup, "field 'rtContainerPopup'", LinearLayout.class);
    target.all_select = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'all_select'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBoxZLDevicesActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer references its views once unbinding
    // is done.
    target.ltGateway = null;
    target.ltRoom = null;
    target.lt2 = null;
    target.tvMakexnroad = null;
    target.lvListview = null;
    target.btConfirm = null;
    target.ivGatewaydown = null;
    target.ivRoomdown = null;
    target.tvGateway = null;
    target.tvRoom = null;
    target.gvGateway = null;
    target.gvRoom = null;
    target.rtContainerPopup = null;
    target.all_select = null;
    target.checkbox = null;
  }
}
