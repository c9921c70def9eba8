/*
 * Shows a device's logs as three swipeable tabs, each a DeviceLogWebFragment given the device
 * number, the category and its tab index. initView fills the three tab titles and hides the
 * settings icon. initData reads the extras and calls setTabListener, which builds the fragments
 * and tab entries from those titles, so the titles must be set before initData runs. The tab bar
 * and the pager each listen to the other to stay in step.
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

/**
 * Device log
 */
public class DeviceLogActivity extends BaseActivity  {

    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.btn_back)
    RadioButton rbtBack;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    /**
     * Tab fragments
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonFragmentPagerAdapter adapter;
    /**
     * Title data
     */
    private String[] tabTitles = new String[3];
    /**
     * Filled by setTabListener, which appends one entry per title without clearing the list first.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String category;
    private String devno;
    private int stategateway;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_messagealarm;
    }

    private void setTabListener() {
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment gets its own Bundle; position 0, 1 or 2 tells it which tab it serves.
            Bundle bundle = new Bundle();
            bundle.putString("devno", devno);
            bundle.putInt("position", i);
            bundle.putString("category", category);
            Fragment fragment = new DeviceLogWebFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        // Adapter, pager and tab bar all receive the same title order, so index i means the same
        // tab everywhere.
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        tablayout.setTabData(mTabEntities);
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager; the page listener below moves the tab back in step when
                // the user swipes.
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
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // Defaults to 0 when the extra is absent.
        stategateway = getIntent().getIntExtra("stategateway", 0);
        setTabListener();

    }

    @Override
    protected void initView() {
        tabTitles[0] = "告警";
        tabTitles[1] = "设备状态";
        tabTitles[2] = "操作";
        // The settings icon is hidden, though it still gets the click handler below.
        ivSet.setVisibility(View.GONE);

        ViewUtils.setOnClickListeners(this, rbtBack, ivSet);

    }

}
