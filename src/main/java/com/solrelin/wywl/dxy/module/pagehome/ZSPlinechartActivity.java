/*
 * Reads the device from the "data" extra and builds three chart fragments of one class, chosen by
 * category. Each fragment receives its page index under "fragment" and the device JSON under
 * "device". They go into a ViewPager linked to the TabLayout. The right title icon opens
 * DeviceSettingActivity. On return, a delete flag closes this screen; otherwise the returned bean
 * replaces databean and the title.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sensor's history charts (door, motion, water, light, SOS, temperature and humidity, PM2.5),
 * one page each for the day, the week and the month. Temperature/humidity sensors (ZST) get two
 * line charts, PM2.5 sensors (ZSPM) one, every other sensor a column chart. Opened with the
 * device's JSON in "data"; the title's right icon opens its settings.
 */
public class ZSPlinechartActivity extends BaseActivity {

    /**
     * Passed with the settings request; onActivityResult does not compare it, so any RESULT_OK
     * that carries data is handled.
     */
    private static final int REQUESTCODE = 111;

    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    @BindView(R.id.tb_tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;

    /**
     * Stays null if "data" is missing or fails to parse; then no pages are built and the settings
     * icon does nothing.
     */
    private DeviceDateBean databean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_zsplinechart;
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean == null) {
            // Returns early, so the pager gets no adapter and the title keeps its default text.
            return;
        }
        titleBar.titleMiddle.setText(databean.getDevName());
        // The device object is turned into JSON once and the same string is given to all three
        // fragments.
        String device = JsonUtils.parseBeantojson(databean.getDeviceObject());
        String[] titles = {UIUtils.getString(this, R.string.day), UIUtils.getString(this, R.string.week),
                UIUtils.getString(this, R.string.month)};
        List<Fragment> fragments = new ArrayList<>();
        // i is 0 for day, 1 for week and 2 for month, matching the order of titles; each fragment
        // reads it from the "fragment" key.
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment;
            // The category does not change inside the loop, so all three pages always use the same
            // fragment class.
            if ("ZST".equals(databean.getCategory())) {
                fragment = new ZspItemFragmentLine();
            } else if ("ZSPM".equals(databean.getCategory())) {
                fragment = new ZspItemFragmentLinePm();
            } else {
                fragment = new ZspItemFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("fragment", i);
            bundle.putString("device", device);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit equal to the page count keeps all three fragments alive while the user swipes
        // between tabs.
        viewpager.setOffscreenPageLimit(titles.length);
        viewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The null check stops the settings screen from opening when parsing failed.
        if (v.getId() == R.id.title_image_right && databean != null) {
            Intent intent = new Intent(this, DeviceSettingActivity.class);
            // Sends the whole bean, not only the device object the fragments received.
            intent.putExtra("data", JsonUtils.parseBeantojson(databean));
            UIUtils.startActivityForResult(intent, REQUESTCODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // A delete result closes this screen at once, without reading any returned data.
            if (data.getBooleanExtra("delete", false)) {
                finish();
                return;
            }
            // Only databean and the title are updated; the fragments keep the device JSON they
            // were built with.
            DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (bean != null) {
                databean = bean;
                titleBar.titleMiddle.setText(databean.getDevName());
            }
        }
    }
}
