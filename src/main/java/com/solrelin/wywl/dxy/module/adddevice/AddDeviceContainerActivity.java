/*
 * Hosts the add-device navigation flow. On creation it starts BLEService and copies the launching
 * intent's step data into a static field that child fragments read. It may also jump straight to
 * scanning, based on a value cached in SPutils. On destruction it stops the service, disconnects
 * and stops scanning through BluetoothController, and removes the cached wifiStrength entry.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.content.Intent;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.CheckPermissionsActivity;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.adddevice.bleutils.BluetoothController;
import com.solrelin.wywl.dxy.module.adddevice.service.BLEService;

public class AddDeviceContainerActivity extends CheckPermissionsActivity {

    /**
     * Static so AddDeviceGuideFragment can read it without the intent; it holds whatever value the
     * latest instance set.
     */
    public static String datastep;
    private Intent intentService;
    private String wifiStrength;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddevice_container;
    }

    private void initService() {
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
    }

    @Override
    protected void initData() {
        initService();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        datastep = intent.getStringExtra("datastep");
        wifiStrength = SPutils.get("wifiStrength");
        // Only the exact string "123" triggers the skip; a missing key or any other value keeps
        // the default start destination.
        if (null != wifiStrength && wifiStrength.equals("123")) {
            Navigation.findNavController(this, R.id.tv_confirm)
                    .navigate(R.id.fragment_start_scan);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopService(intentService);
        BluetoothController.getInstance().disconnect();
        BluetoothController.getInstance().stopScanBLE();
        SPutils.remove("wifiStrength");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled by the nav host fragment's controller.
        return NavHostFragment.findNavController(
                getSupportFragmentManager().findFragmentById(R.id.nav_fragment))
                .navigateUp();
    }
}
