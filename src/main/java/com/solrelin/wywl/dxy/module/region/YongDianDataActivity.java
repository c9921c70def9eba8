/*
 * Shows electricity data in one of two modes chosen by the "type" intent extra. For
 * "W3DeviceActivity" or "MCCBActivity", a single EnergyDataFragment sits directly in the frame
 * container under the inherited title bar. With no type or an empty type, a ViewPager holds a
 * security-centre page and an energy page, and listeners keep it in step with a CommonTabLayout in
 * both directions. initView wires both back buttons to finish() and then calls setTabListener,
 * which reads the bound views and titleBar.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.module.fragment.HomeSecurityCenterFragment;
import com.solrelin.wywl.dxy.module.pagedata.EnergyDataFragment;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class YongDianDataActivity extends BaseActivity {
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.fl_main_container)
    FrameLayout flMainContainer;
    @BindView(R.id.rt_title)
    RelativeLayout rtTitle;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;

    private FragmentManager fragmentManager;

    /**
     * Fixed at two entries and filled only in tab mode, where its length sets how many tabs are
     * created.
     */
    private String[] tabTitles = new String[2];
    /**
     * Page order matters: in tab mode index 0 is the security centre and index 1 is energy,
     * matching tab positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    EnergyDataFragment energyFragment;
    @BindView(R.id.r_butt)
    RadioButton back;
    @BindView(R.id.btn_back)
    RadioButton btn_back;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    CommonFragmentPagerAdapter pagerAdapter;
    HomeSecurityCenterFragment homeFragment;

    //初始化监听
    private void setTabListener() {
        // Both lists are cleared first, so a repeated call rebuilds them without duplicate
        // fragments or tabs.
        fragments.clear();
        mTabEntities.clear();
        String type = getIntent().getStringExtra("type");
        String devno = getIntent().getStringExtra("devno");
        // Any other non-empty type matches neither branch below, so no fragment or tab is set up
        // for it.
        if (type != null && !type.isEmpty()) {
            if (type.equals("W3DeviceActivity") || type.equals("MCCBActivity")) {
                fragmentManager = getSupportFragmentManager();
                // After the activity is recreated, the fragment manager may already hold the
                // earlier fragment in this container. Reusing it avoids stacking a second copy on
                // top.
                Fragment restored = fragmentManager.findFragmentById(R.id.fl_main_container);
                if (restored instanceof EnergyDataFragment) {
                    energyFragment = (EnergyDataFragment) restored;
                } else {
                    // Both device types build the fragment with 2 and the label
                    // "W3DeviceActivity". devno is null if the extra is absent.
                    energyFragment = new EnergyDataFragment(2, "W3DeviceActivity", devno);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fl_main_container, energyFragment);
                    fragmentTransaction.commit();
                }
                fragments.add(energyFragment);
                flMainContainer.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.GONE);
                rtTitle.setVisibility(View.GONE);
                titleBar.mBar.setVisibility(View.VISIBLE);
                titleBar.titleMiddle.setText("数据");
            }
        } else {
            rtTitle.setVisibility(View.VISIBLE);
            flMainContainer.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            titleBar.mBar.setVisibility(View.GONE);
            // Tab mode always builds new fragments and passes 0 to the energy fragment, unlike the
            // device branch.
            homeFragment = new HomeSecurityCenterFragment();
            energyFragment = new EnergyDataFragment(0, "YongDianDataActivity", devno);
            tabTitles[0] = "安全中心";
            tabTitles[1] = "能耗统计";

            fragments.add(homeFragment);
            fragments.add(energyFragment);
            pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
            viewpager.setAdapter(pagerAdapter);

            // Two titles give two TabEntity objects, so tab i lines up with page i of the adapter.
            for (int i = 0; i < tabTitles.length; i++) {
                mTabEntities.add(new TabEntity(tabTitles[i]));
            }
            tablayout.setTabData(mTabEntities);
            // 11 dp is converted to pixels so the indicator keeps the same physical width on every
            // screen density.
            tablayout.setIndicatorWidth(UIUtils.dip2px(11));


            /**
             * 监听事件
             */
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Choosing a tab moves the pager, and the page listener below moves the tab
                    // back when the user swipes.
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
    }

    @Override
    protected void initView() {
        // r_butt and btn_back both close the activity, whichever of the two the layout shows.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after both click handlers are set, so the back buttons respond even when neither
        // mode branch applies.
        setTabListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yong_dian_data_layout;
    }

}
