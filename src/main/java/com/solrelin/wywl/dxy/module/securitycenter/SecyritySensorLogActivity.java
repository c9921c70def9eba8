/*
 * Shows security sensors grouped into tabs, with one pager page per group. initData reads the
 * starting tab from the "index" extra and asks the presenter for the sensor groups of the current
 * home. The presenter answers through onSuccess, which hands the result to setTabListener. That
 * method builds one SensorItemFragment per group, passing the group's device list as JSON, then
 * fills the pager and the tab bar from the same titles array so that tab i and page i match. A
 * listener on each keeps tab and pager selections in step.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.bean.securitysensor.SensorBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：安防日志
 */
public class SecyritySensorLogActivity extends BaseMVPActivity<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {
    /**
     * Pages in group order; index i is the page for group i and for tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;

    private CommonFragmentPagerAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Tab to select once the tabs exist, taken from the "index" extra with default 0; for example,
     * index 1 opens on the second group.
     */
    private int TYPE = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_safecenter_sensor;
    }
    private void setTabListener(SensorBean data) {
        String[] titles = new String[data.getData().size()];

        for (int i = 0; i < data.getData().size(); i++) {
            titles[i] = data.getData().get(i).getGroupName();
            SensorItemFragment alarmLogItemFragment = new SensorItemFragment();
            Bundle bundle = new Bundle();
            // The fragment receives its devices only through this "data" argument, which
            // SensorItemFragment parses back into a list.
            bundle.putString("data", JsonUtils.parseBeantojson(data.getData().get(i).getDeviceList()));
            alarmLogItemFragment.setArguments(bundle);
            fragments.add(alarmLogItemFragment);
        }
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        // With no groups the title array is empty, so neither the tab bar nor the pager gets any
        // entries.
        tablayout.setTabData(mTabEntities);
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));

        tablayout.setCurrentTab(TYPE);
        viewpager.setCurrentItem(TYPE);
        // Tab clicks move the pager and page swipes move the tab bar; reselecting a tab does
        // nothing.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @Override
    protected void initData() {
        TYPE = getIntent().getIntExtra("index", 0);
        // The result arrives in onSuccess under HttpConstants.CODE_SENSORDEVICE, and the tabs are
        // built only then.
        myPresenter.sensordevice(ConstantData.HOOMID);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("安防传感");
        ViewUtils.setOnClickListeners(this);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rbt_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        switch (requestCode) {
            // The presenter's result object is cast to SensorBean here; other request codes are
            // ignored.
            case HttpConstants.CODE_SENSORDEVICE:
                SensorBean data = (SensorBean) obj;
                setTabListener(data);

                break;
        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        // A failed sensor request leaves the screen without tabs and only shows the message.
        UIUtils.showToast(msg);

    }

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }


}
