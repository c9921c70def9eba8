/*
 * Starts the add-mesh-device navigation graph and passes it the "datastep" intent extra as start
 * arguments. An int extra "name" controls what happens next. When it is absent or zero, the
 * graph's start destination stays on screen and no permission check is made. Otherwise the
 * activity checks permissions and navigates to the scan screen or to the enable-Bluetooth screen.
 * Pressing back dispatches the add-finished mesh event, and when the current destination has a
 * label it also pops to the guide screen and finishes.
 */
package com.solrelin.wywl.dxy.module.mesh.scan;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.CheckPermissionsActivity;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;

public class AddMeshDeviceActivity extends CheckPermissionsActivity {

    private static final String TAG = AddMeshDeviceActivity.class.getSimpleName();

    private String datastep;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_mesh;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The value may be null if the caller gave no extra; it goes unchanged into the bundle.
        datastep = getIntent().getStringExtra("datastep");
        Bundle bundle = new Bundle();
        bundle.putString("datastep",datastep);

        NavController navController = Navigation.findNavController(this, R.id.nav_one_fragment);
        // Setting the graph here, with the bundle, hands "datastep" to the start destination as
        // its argument.
        navController.setGraph(R.navigation.nav_add_mesh,bundle);

        // getIntExtra returns the default 0 when "name" is missing, so a missing extra takes the
        // early-return branch.
        if (getIntent().getIntExtra("name",0)!=0){
            checkPermissions(needPermissions);
        }else {
            // Sets the inherited flag to false and returns before any navigation.
            isNeedCheck = false;
            return;
        }

        // 跳转到对应的页面
        if (LeBluetooth.getInstance().enable(this)) {
            // 跳转到扫描蓝牙页面
            navController.navigate(R.id.start_scan);
        } else {
            // 跳转到开启蓝牙页面
            navController.navigate(R.id.ble_enable);
        }
        // Reached only on the nonzero "name" path, after navigation has been chosen.
        isNeedCheck = true;

    }


    @Override
    public void onBackPressed() {
        NavController controller = Navigation.findNavController(this, R.id.nav_one_fragment);
        // 返回到第一个页面
        if (!TextUtils.isEmpty(controller.getCurrentDestination().getLabel())) {
            // Passing true pops add_guide as well as every destination above it.
            controller.popBackStack(R.id.add_guide, true);
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
            finish();
        } else {
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
        }
        super.onBackPressed();
    }
}
