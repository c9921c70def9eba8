/*
 * Shows a device's logs as three swipeable pages under a tab strip, one DeviceLogWebFragment2 per
 * title. initView fills the three fixed titles and hides the settings icon. initData copies the
 * launching intent's extras into fields and then calls setTabListener. setTabListener reads
 * tabTitles and those fields, so it must run after both have been set. Tapping a tab moves the
 * pager and swiping the pager highlights the tab, which keeps the two in step.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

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

public class DeviceLogActivity2 extends BaseActivity {
    private CommonFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Its length of three sets how many pages and tabs setTabListener builds; each index is also
     * the page's position argument.
     */
    private String[] tabTitles = new String[3];
    /**
     * One entry per title, in title order, handed to the tab strip; it is appended to and never
     * cleared here.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.btn_back)
    RadioButton rbtBack;

    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    /**
     * Filled from intent extras in initData; category, devno and data are copied into every page's
     * arguments.
     */
    private String category;
    private String devno;
    private String data;
    private int stategateway;

    /**
     * Builds the pages and links the tab strip and the pager both ways. It clears only the
     * fragment list before rebuilding it.
     */
    private void setTabListener() {
        fragments.clear();

        for (int i = 0; i < tabTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("devno", devno);
            // Each page gets the same device values but its own index (0, 1 or 2), matching the
            // title at that index.
            bundle.putInt("position", i);
            bundle.putString("category", category);
            bundle.putString("data", data);
            Fragment fragment = new DeviceLogWebFragment2();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        // The adapter shares the fragment list and titles, so pager position n matches tab entity
        // n.
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        tablayout.setTabData(mTabEntities);
        // 11 dp converted to pixels for the indicator width.
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));
        // A tab tap moves the pager to the same index; a reselect does nothing.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe highlights the matching tab, the reverse of the tab listener above.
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
    protected int getLayoutId() {
        return R.layout.activity_pagemine_messagealarm3;
    }

    @Override
    protected void initData() {
        // A missing string extra arrives as null and is passed on into the page bundles as null.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        data = getIntent().getStringExtra("data");
        // Defaults to 0 when absent; it is stored and not passed to the pages.
        stategateway = getIntent().getIntExtra("stategateway", 0);
        setTabListener();
    }

    @Override
    protected void initView() {
        // Title order fixes page order: index 0 here becomes position 0 in setTabListener.
        tabTitles[0] = "告警";
        tabTitles[1] = "设备状态";
        tabTitles[2] = "操作";
        ivSet.setVisibility(View.GONE);
        ViewUtils.setOnClickListeners(this, rbtBack, ivSet);
    }
}
