/*
 * Hosts the add-mesh-device navigation flow and picks its first screen from the Bluetooth state.
 * initData requests the permissions, then navigates to the scan screen or to the enable-Bluetooth
 * screen. Pressing back dispatches the add-finished mesh event through the application in every
 * case. When the current destination has a label, it also pops back to the guide screen and
 * finishes the activity.
 */
package com.solrelin.wywl.dxy.module.mesh.scan;

import android.text.TextUtils;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.CheckPermissionsActivity;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.utils.LeBluetooth;

public class AddMeshDevice0Activity extends CheckPermissionsActivity {

    private static final String TAG = AddMeshDevice0Activity.class.getSimpleName();


    /**
     * 判断蓝牙是否开启，如果开启，跳转到扫描页面，否则跳转到开启蓝牙页面
     */
    private void checkBle2NextFragment() {
        // The nav host fragment with id nav_one_fragment must already be in the layout from
        // getLayoutId, or this lookup cannot find a controller.
        NavController navController = Navigation.findNavController(this, R.id.nav_one_fragment);
        // The result of enable(this) decides the branch: true leads to the scan destination, and
        // any other result leads to the enable-Bluetooth destination.
        if (LeBluetooth.getInstance().enable(this)) {
            // 跳转到扫描蓝牙页面
            navController.navigate(R.id.start_scan);

        } else {
            // 跳转到开启蓝牙页面
            navController.navigate(R.id.ble_enable);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_mesh0;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The permission request starts before navigation, and the navigation then goes ahead
        // without waiting for the request's result.
        checkPermissions(needPermissions);
        checkBle2NextFragment();
    }


    @Override
    public void onBackPressed() {
        // Takes the label of the current destination; a null or empty label goes to the else
        // branch.
        NavController controller = Navigation.findNavController(this, R.id.nav_one_fragment);
        // 返回到第一个页面
        if (!TextUtils.isEmpty(controller.getCurrentDestination().getLabel())) {
            // Passing true also pops add_guide itself, so every screen of the flow leaves the back
            // stack.
            controller.popBackStack(R.id.add_guide, true);
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
            finish();
        } else {
            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_ADD_FINISH", null));
        }
        // Runs on both paths, after finish() in the labelled case.
        super.onBackPressed();
    }
}
