/*
 * Hosts the add-device flow in one container and picks its first step from the launching intent.
 * The "type" extra, defaulting to 0, chooses AddWifiDeviceFirstFragment with the "datastep" and
 * "pair" extras; any other value chooses AddWifiDeviceThreeFragment with "uuid".
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.base.CheckPermissionsActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class AddWifiContainerActivity extends CheckPermissionsActivity {
    private String datastep;
    private String pair;
    private int type;
    private String uuid;
    private BaseFragment firstFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_adddevicecontainer;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(R.string.add_devices));
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            datastep = getIntent().getStringExtra("datastep");
            pair = getIntent().getStringExtra("pair");
            firstFragment = new AddWifiDeviceFirstFragment();
        } else {
            uuid = getIntent().getStringExtra("uuid");
            firstFragment = new AddWifiDeviceThreeFragment();
        }

        // All three keys are always written; the ones not read for this type stay null in the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("datastep", datastep);
        bundle.putString("pair", pair);
        bundle.putString("uuid", uuid);
        firstFragment.setArguments(bundle);
        startToFragment(this, R.id.fl_container, firstFragment);
    }


    public void startToFragment(Context context, int frameId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first fragment is placed without a back-stack entry, so popping the whole back stack
        // from a later step returns to it.
        transaction.replace(frameId, fragment);
        transaction.commit();

    }
}
