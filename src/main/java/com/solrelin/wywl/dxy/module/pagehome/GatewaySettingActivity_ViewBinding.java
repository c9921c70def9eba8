/*
 * Looks up the views of GatewaySettingActivity by id within a root view and assigns them to the
 * activity's fields; unbind sets those same fields back to null. The two constructors differ only
 * in the root, the one-argument form searching the activity window's decor view. Each binding is
 * required, so a layout lacking any of these ids, or holding a view of a different class under
 * one, fails in the constructor rather than later when a field is used.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrelin.wywl.dxy.R;

public class GatewaySettingActivity_ViewBinding implements Unbinder {

  private GatewaySettingActivity target;

  @UiThread
  public GatewaySettingActivity_ViewBinding(GatewaySettingActivity target) {
    // The decor view holds the layout only once the activity's content view is set, so this form
    // must be used after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewaySettingActivity_ViewBinding(GatewaySettingActivity target, View source) {
    // target is kept so unbind can reach the same instance; it is also what unbind checks to
    // detect a second call.
    this.target = target;

    // findRequiredViewAsType casts to the given class; its quoted string only names the field in
    // the exception message when the view is absent or of the wrong type.
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    target.ivGateway = Utils.findRequiredViewAsType(source, R.id.iv_gateway, "field 'ivGateway'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ltGujian = Utils.findRequiredViewAsType(source, R.id.lt_gujian, "field 'ltGujian'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvShengji = Utils.findRequiredViewAsType(source, R.id.tv_shengji, "field 'tvShengji'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tvPname'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvDevno = Utils.findRequiredViewAsType(source, R.id.tv_devno, "field 'tvDevno'", TextView.class);
    // Bound with findRequiredView, so the field is a plain View and no cast check is made; any
    // view class under this id is accepted.
    target.viewFrequency = Utils.findRequiredView(source, R.id.view_frequency, "field 'viewFrequency'");
    target.tvUpfrequencyTime = Utils.findRequiredViewAsType(source, R.id.tv_upfrequency_time, "field 'tvUpfrequencyTime'", TextView.class);
    target.ltUpfrequencyTime = Utils.findRequiredViewAsType(source, R.id.lt_upfrequency_time, "field 'ltUpfrequencyTime'", LinearLayout.class);
    target.tvKhnum = Utils.findRequiredViewAsType(source, R.id.tv_khnum, "field 'tvKhnum'", TextView.class);
    target.ivKhsearch = Utils.findRequiredViewAsType(source, R.id.iv_khsearch, "field 'ivKhsearch'", ImageView.class);
    target.ltWlwkh = Utils.findRequiredViewAsType(source, R.id.lt_wlwkh, "field 'ltWlwkh'", LinearLayout.class);
    target.tvXhqd = Utils.findRequiredViewAsType(source, R.id.tv_xhqd, "field 'tvXhqd'", TextView.class);
    target.ivXhqd = Utils.findRequiredViewAsType(source, R.id.iv_xhqd, "field 'ivXhqd'", ImageView.class);
    target.ltXhqd = Utils.findRequiredViewAsType(source, R.id.lt_xhqd, "field 'ltXhqd'", LinearLayout.class);
    target.ltTcxq = Utils.findRequiredViewAsType(source, R.id.lt_tcxq, "field 'ltTcxq'", LinearLayout.class);
    target.ltW3 = Utils.findRequiredViewAsType(source, R.id.lt_w3, "field 'ltW3'", LinearLayout.class);
    target.ltYjsz = Utils.findRequiredViewAsType(source, R.id.lt_yjsz, "field 'ltYjsz'", LinearLayout.class);
    target.dianlizhiwen = Utils.findRequiredViewAsType(source, R.id.dianlizhiwen, "field 'dianlizhiwen'", LinearLayout.class);
    target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tvRoomname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Like viewFrequency, taken as a plain View; only its presence is checked.
    target.topDp = Utils.findRequiredView(source, R.id.top_dp, "field 'topDp'");
    target.tvKhsearch = Utils.findRequiredViewAsType(source, R.id.tv_khsearch, "field 'tvKhsearch'", TextView.class);
    target.llGateway = Utils.findRequiredViewAsType(source, R.id.ll_gateway, "field 'llGateway'", LinearLayout.class);
    target.llDeviceMessage = Utils.findRequiredViewAsType(source, R.id.ll_device_message, "field 'llDeviceMessage'", LinearLayout.class);
    target.ltGateway = Utils.findRequiredViewAsType(source, R.id.lt_gateway, "field 'ltGateway'", LinearLayout.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.ltBox = Utils.findRequiredViewAsType(source, R.id.lt_box, "field 'ltBox'", LinearLayout.class);
    // The quoted description repeats the field name only for the error message; the assignment to
    // the field is what binds it.
    target.lt_socket = Utils.findRequiredViewAsType(source, R.id.lt_socket, "field 'lt_socket'", LinearLayout.class);
    target.llWifiStrength = Utils.findRequiredViewAsType(source, R.id.ll_wifi_strength, "field 'llWifiStrength'", LinearLayout.class);
    target.llWifiReplace = Utils.findRequiredViewAsType(source, R.id.ll_wifi_replace, "field 'llWifiReplace'", LinearLayout.class);
    // viewWifiStrength and viewWifiReplace are plain Views too, unlike the TextView and ImageView
    // bound next to them.
    target.viewWifiStrength = Utils.findRequiredView(source, R.id.view_wifi_strength, "field 'viewWifiStrength'");
    target.viewWifiReplace = Utils.findRequiredView(source, R.id.view_wifi_replace, "field 'viewWifiReplace'");
    target.tv_wifi_replace = Utils.findRequiredViewAsType(source, R.id.tv_wifi_replace, "field 'tv_wifi_replace'", TextView.class);
    target.iv__wifi_replace = Utils.findRequiredViewAsType(source, R.id.iv__wifi_replace, "field 'iv__wifi_replace'", ImageView.class);
    target.ltMatching = Utils.findRequiredViewAsType(source, R.id.lt_matching, "field 'ltMatching'", LinearLayout.class);
    target.tvMatching = Utils.findRequiredViewAsType(source, R.id.tv_matching, "field 'tvMatching'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy target to a local first so the field can be cleared before the views are released; a
    // second call then finds null and throws.
    GatewaySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of its layout after unbinding;
    // each field bound in the constructor has a matching null here, so a view added to one list
    // needs adding to the other.
    target.ltName = null;
    target.ivGateway = null;
    target.tvName = null;
    target.ltGujian = null;
    target.tvDelete = null;
    target.tvShengji = null;
    target.tvNew = null;
    target.tvCopy = null;
    target.tvPname = null;
    target.tvIp = null;
    target.tvDevno = null;
    target.viewFrequency = null;
    target.tvUpfrequencyTime = null;
    target.ltUpfrequencyTime = null;
    target.tvKhnum = null;
    target.ivKhsearch = null;
    target.ltWlwkh = null;
    target.tvXhqd = null;
    target.ivXhqd = null;
    target.ltXhqd = null;
    target.ltTcxq = null;
    target.ltW3 = null;
    target.ltYjsz = null;
    target.dianlizhiwen = null;
    target.tvRoomname = null;
    target.llTop = null;
    target.topDp = null;
    target.tvKhsearch = null;
    target.llGateway = null;
    target.llDeviceMessage = null;
    target.ltGateway = null;
    target.tvUpgrade = null;
    target.ltBox = null;
    target.lt_socket = null;
    target.llWifiStrength = null;
    target.llWifiReplace = null;
    target.viewWifiStrength = null;
    target.viewWifiReplace = null;
    target.tv_wifi_replace = null;
    target.iv__wifi_replace = null;
    target.ltMatching = null;
    target.tvMatching = null;
  }
}
