/*
 * Screen that unbinds the selected mesh child devices from a gateway. It builds the same intent
 * extras as the bind screen and sends an "unbind" request for the checked devices through the base
 * class. On success it broadcasts a device refresh event, drops those devices from the grid and
 * shows a toast.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class MeshGatewayDeleteActivity extends MeshGatewayManagerActivity {

  public static Intent createStartIntent(Context context, String data, String gatewayNumber, String category) {
    Intent intent = new Intent(context, MeshGatewayDeleteActivity.class);
    intent.putExtra(MESH_DATA, data);
    intent.putExtra(MESH_GATEWAY_CATEGORY, category);
    intent.putExtra(MESH_GATEWAY_NO, gatewayNumber);
    return intent;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mesh_gateway_delete;
  }

  @Override
  protected void initView() {
    super.initView();
    findViewById(R.id.meshGatewayDelete).setOnClickListener(this);
  }

  @Override
  protected void onViewClick(View v) {
    super.onViewClick(v);
    if (v.getId() == R.id.meshGatewayDelete) {
      sendHandlerRequest("unbind", new MyCallback<CommonBean>() {

        @Override
        public void onComplete() {
          // Closes the dialog opened by sendHandlerRequest.
          MeshGatewayDeleteActivity.this.hideLoaddialog();
        }

        @Override
        public void onFailure(int code, String message) {
          UIUtils.showToast(message);
        }

        @Override
        public void onSuccess(CommonBean data) {
          // The event source is the anonymous callback, not the activity.
          TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
          // Removes devices by the check state at success time, not at the time of sending.
          removeItems(getCheckedItems());
          UIUtils.showToast("解绑成功");
        }
      });
    }
  }
}
