/*
 * Hosts the control panel for an infrared appliance, placing one fragment in the container
 * according to the device type. initView reads the launch extras: either a "data" JSON describing
 * an existing device, which also shows the settings button, or separate fields for a device not
 * yet saved. initData copies those values into a bundle and picks TvControlFragment for types 0 to
 * 2 or AirFanFragment for type 3. The settings screen is opened for a result, and its reply either
 * closes this screen on delete or refreshes the title and button icon.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * 电视控制界面
 */
public class TvControlActivity extends BaseActivity {
    /**
     * Request code for the settings screen, checked again in onActivityResult.
     */
    private static final int REQUESTCODE = 256;
    private String data;
    private String tvname;
    private String category;
    private String icon;
    private String brandEn;
    private String modelCode;
    private int tvType;
    private String gatewayCategory;
    private String gatewayDevno;
    private DeviceDateBean databean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_infrared;
    }

    @Override
    protected void initData() {
        // Reads the fields filled in initView, so initView has to run first.
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(data)) {
            bundle.putString("category", category);
            bundle.putString("icon", icon);
            bundle.putString("tvname", tvname);
            bundle.putString("brandEn", brandEn);
            bundle.putString("modelCode", modelCode);
            bundle.putString("gatewayCategory", gatewayCategory);
            bundle.putString("gatewayDevno", gatewayDevno);
            bundle.putInt("tvType", tvType);
            bundle.putInt("tvType", tvType);
            bundle.putInt("tvType", tvType);
        } else {
            bundle.putString("data", data);
            bundle.putInt("tvType", tvType);
        }
        // Types 0, 1 and 2 share the TV panel and 3 gets the fan panel; any other type places no
        // fragment.
        switch (tvType) {
            case 0:
            case 1:
            case 2:
                TvControlFragment tvControlFragment = new TvControlFragment();
                tvControlFragment.setArguments(bundle);
                startToFragment(this, R.id.fl_container, tvControlFragment);
                break;
            case 3://风扇
                AirFanFragment airFanFragment = new AirFanFragment();
                airFanFragment.setArguments(bundle);
                startToFragment(this, R.id.fl_container, airFanFragment);
                break;
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        tvType = intent.getIntExtra("tvType", 0);
        // An empty or missing "data" extra means a new device described by separate extras.
        if (TextUtils.isEmpty(data)) {
            category = intent.getStringExtra("category");
            icon = intent.getStringExtra("icon");
            brandEn = intent.getStringExtra("brandEn");
            modelCode = intent.getStringExtra("modelCode");
            tvname = intent.getStringExtra("tvname");
            gatewayCategory = intent.getStringExtra("gatewayCategory");
            gatewayDevno = intent.getStringExtra("gatewayDevno");
        } else {
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            // If the JSON does not parse, tvname stays null, the title is set to null and the
            // settings button is not shown here.
            if (databean != null) {
                tvname = databean.getDevName();
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }
        }
        titleBar.titleMiddle.setText(tvname);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A delete result finishes the screen, but finish does not return, so the switch below
            // still parses the returned data.
            if (data.getBooleanExtra("delete", false)) {
                finish();
            }
            switch (requestCode) {
                case REQUESTCODE:
                    databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                    if (databean != null) {
                        titleBar.titleMiddle.setText(databean.getDevName());
                        // A home id of 0 shows the add icon; any other value shows the settings
                        // icon.
                        if (databean.getHomeId() == 0) {
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                        }
                    }
                    break;

            }
        }
    }

    public void startToFragment(Context context, int fl_container, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        fragmentTransaction.replace(fl_container, fragment);
        fragmentTransaction.commit();
    }
}
