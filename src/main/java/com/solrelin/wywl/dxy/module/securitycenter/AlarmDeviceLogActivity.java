/*
 * Shows the alarm-device screen as two swipeable pages, each a SecurityAlarmDeviceLogItemFragment
 * whose "data" argument tells it whether it is page 0 or page 1. initView sets the screen title
 * and the two tab titles. initData reads the starting page from the intent's "index" extra, builds
 * the pager and the tabs, and then selects that page. The tab strip and the pager each pass a
 * selection on to the other, so the two stay in step.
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
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警页面
 */

public class AlarmDeviceLogActivity extends BaseActivity {
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    private CommonFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[2];
    private SecurityAlarmDeviceLogItemFragment smartScenesFragment;
    private SecurityAlarmDeviceLogItemFragment smartLinkFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page to open first, taken from the intent; it is 0 when the "index" extra is missing.
     */
    private int TYPE;


    /**
     * Builds both pages and wires the tab strip and the pager together. tabTitles must already be
     * filled, because the adapter and every TabEntity take their titles from it; an unset slot
     * would still be null.
     */
    private void setTabListener() {
        fragments.clear();
        smartScenesFragment = new SecurityAlarmDeviceLogItemFragment();
        Bundle bundle = new Bundle();
        // The "data" argument is the index of the page the fragment is built for: 0 here and 1 for
        // the second fragment.
        bundle.putInt("data", 0);
        smartScenesFragment.setArguments(bundle);

        smartLinkFragment = new SecurityAlarmDeviceLogItemFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("data", 1);
        smartLinkFragment.setArguments(bundle1);

        fragments.add(smartScenesFragment);
        fragments.add(smartLinkFragment);


        adapter = new CommonFragmentPagerAdapter
                (getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }

        tablayout.setTabData(mTabEntities);
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager. When the user swipes instead, onPageSelected
                // below moves the tab.
                viewpager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // For example, an "index" extra of 1 opens the screen on the second tab.
        TYPE=getIntent().getIntExtra("index",0);
        setTabListener();

        // The selection is set only after setTabListener, because the tabs and the adapter do not
        // exist before it runs.
        tablayout.setCurrentTab(TYPE);
        viewpager.setCurrentItem(TYPE);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("告警设备");
        // The titles are stored here and read later by setTabListener, in the same order as the
        // fragments list.
        tabTitles[0] = "预警";
        tabTitles[1] = "故障";
        ViewUtils.setOnClickListeners(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // The back button in the title bar closes the screen.
            case R.id.rbt_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safecenter_alarm;
    }


}
