/*
 * Screen that binds the selected mesh child devices to a gateway. Its start intent carries the
 * device list JSON, gateway number and category under the keys read by the base class. A tap on
 * the bind button sends a "bind" request for the checked devices through the base class. On
 * success it broadcasts a device refresh event, removes the bound devices from the grid and shows
 * a toast.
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

public class MeshGatewayAddActivity extends MeshGatewayManagerActivity {
    /**
     * Extras are stored under the base class keys, so its init can read them back.
     */
    public static Intent createStartIntent(Context context, String data, String gatewayNumber, String category) {
        Intent intent = new Intent(context, MeshGatewayAddActivity.class);
        intent.putExtra(MESH_DATA, data);
        intent.putExtra(MESH_GATEWAY_CATEGORY, category);
        intent.putExtra(MESH_GATEWAY_NO, gatewayNumber);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_gateway_add;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.meshGatewayBind).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        // Base handling runs first; this class only adds the bind button.
        super.onViewClick(v);
        if (v.getId() == R.id.meshGatewayBind) {
            sendHandlerRequest("bind", new MyCallback<CommonBean>() {

                @Override
                public void onComplete() {
                    // Hides the loading dialog that sendHandlerRequest showed before sending.
                    MeshGatewayAddActivity.this.hideLoaddialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    UIUtils.showToast(message);
                }

                @Override
                public void onSuccess(CommonBean data) {
                    // Inside the anonymous callback, this is the callback object, so it, not the
                    // activity, is the event source.
                    TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
                    // Checked items are read again at success time, so the list reflects the check
                    // state at that moment.
                    removeItems(getCheckedItems());
                    UIUtils.showToast("绑定成功");
                }
            });
        }
    }
}
