/*
 * Shows a timer screen for one device with either one page or two pages. initData reads the
 * launching Intent's extras and picks the tab titles, then setTabListener builds the fragments and
 * links the tab bar and ViewPager to each other. When the "activity" extra is
 * "ConditionerActivity", only a TimingFragment page and one title are used, and the "data" extra
 * is parsed into a DeviceDateBean. Otherwise a TimingFragment and a CountDownFragment are shown.
 * The ivSet icon is visible only on page 0; clicking it checks the gateway state and the
 * TimingFragment's count before it can open AddTimingActivity2.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.module.devices.CountDownFragment;
import com.solrelin.wywl.dxy.module.devices.TimingFragment;
import com.solrelin.wywl.dxy.module.pagehome.AddTimingActivity2;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter view callback below is empty, so nothing AuthorizationPresenter reports changes
 * this screen.
 */
public class TimingTestActicity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter>
        implements AuthorizationContract.View {

    private CommonFragmentPagerAdapter adapter;
    /**
     * Set in initData before setTabListener runs. Its length gives the number of tab entries, and
     * it matches the fragment count in both branches: 1 for ConditionerActivity, 2 otherwise.
     */
    private String[] tabTitles;
    @BindView(R.id.btn_back)
    RadioButton rbtBack;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.rt_title)
    RelativeLayout rtTitle;

    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>(); //Tab实体的集合
    private CountDownFragment countDownFragment;
    private TimingFragment timingFragment;
    /**
     * Read from the Intent with a default of 0. Both fragments get this value, and 0 stops
     * onViewClick from going on to add a timer.
     */
    private int stategateway;
    private String category;
    private String devno;
    private String tType;
    private String kfId;
    /**
     * activityName equal to "ConditionerActivity" selects the single-page layout. Only in that
     * case is data parsed into deviceDateBean.
     */
    private String data, activityName;
    /**
     * Set only on the ConditionerActivity path when data is non-empty. Its getDevParams() value is
     * passed to AddTimingActivity2 as the "DevParams" extra.
     */
    private DeviceDateBean deviceDateBean;



    /**
     * Must run after initData has filled the extra fields and tabTitles, because the fragment
     * arguments and the tab count come from them. The fragment list is cleared first, so the pages
     * are rebuilt on each call.
     */
    private void setTabListener() {
        fragments.clear();
        timingFragment = new TimingFragment();
        countDownFragment = new CountDownFragment();
        // 把类型、设备号和状态打包传给fragment

        Bundle bundle = new Bundle();
        // One Bundle instance goes to both fragments, so both see the same category, devno, tType,
        // kfId, data and stategateway values.
        bundle.putString("category", category);
        bundle.putString("devno", devno);
        bundle.putString("tType", tType);
        bundle.putString("kfId", kfId);
        bundle.putString("data", data);
        bundle.putInt("stategateway", stategateway);
        timingFragment.setArguments(bundle);
        countDownFragment.setArguments(bundle);
        final String activityName = this.activityName;
        // In both branches page index 0 is the TimingFragment. The ivSet visibility rules below
        // and onViewClick depend on that order.
        if (activityName != null && activityName.equals("ConditionerActivity")) {
            fragments.add(timingFragment);
        } else {
            fragments.add(timingFragment);
            fragments.add(countDownFragment);
        }
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        // The indicator width is 11 dp, converted to pixels for the current screen density.
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));
        // Tapping a tab moves the pager, and swiping the pager (listener below) moves the tab.
        // Both paths apply the same rule: ivSet shows only on page 0.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
                if (position == 0) {
                    ivSet.setVisibility(View.VISIBLE);
                } else {
                    ivSet.setVisibility(View.GONE);
                }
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
                // Keeps the highlighted tab in step when the user swipes instead of tapping a tab.
                tablayout.setCurrentTab(position);
                if (position == 0) {
                    ivSet.setVisibility(View.VISIBLE);
                } else {
                    ivSet.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_messagealarmss;
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    /**
     * Reads all extras and then builds the tabs. A missing "stategateway" extra becomes 0.
     */
    @Override
    protected void initData() {

        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        stategateway = getIntent().getIntExtra("stategateway", 0);
        activityName = getIntent().getStringExtra("activity");
        kfId = getIntent().getStringExtra("kfId");
        data = getIntent().getStringExtra("data");
        tType = getIntent().getStringExtra("tType");
        if (activityName != null && activityName.equals("ConditionerActivity")) {
            tabTitles = new String[]{"定时"};
            // Only non-empty JSON is parsed; an empty string leaves deviceDateBean null.
            if(!data.isEmpty()){
                deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            }
        } else {
            tabTitles = new String[]{"定时", "倒计时"};
        }

        setTabListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ivSet starts visible because page 0 is the first page shown. Clicks on the back button and
     * on ivSet go to onViewClick, and a click on the title bar also finishes the activity.
     */
    @Override
    protected void initView() {
        ivSet.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, rbtBack, ivSet);
        rtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimingTestActicity.this.finish();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_set:
                // The offline check comes before the size check. Example: stategateway 1 with
                // initSize() returning 4 reaches the category branch, while a size of 5 or more
                // shows the limit toast instead.
                int size = timingFragment.initSize();
                if (stategateway == 0) {
                    UIUtils.showToast("设备已离线无法操作");
                } else if (size >= 5) {
                    UIUtils.showToast("最多支持添加5个定时");
                } else {
                    // Only the "AirMateML" category opens AddTimingActivity2; other categories do
                    // nothing here.
                    if (category.equals("AirMateML")) {
                        Intent intent = new Intent(this, AddTimingActivity2.class);
                        intent.putExtra("category", category);
                        intent.putExtra("devno", devno);
                        intent.putExtra("tType", tType);
                        intent.putExtra("kfId", kfId);
                        intent.putExtra("DevParams",deviceDateBean.getDevParams());
                        intent.putExtra("isSave", true);
                        LogUtils.e("wwwwwwwwwwwww == " + timingFragment.dingShiListID);
                        // A second limit check, on initListSize() rather than initSize(), decides
                        // the launch. dingShiListID is passed as the "listSize" extra.
                        if (timingFragment.initListSize() < 5) {
                            intent.putExtra("listSize", timingFragment.dingShiListID);
                            UIUtils.startActivity(intent);
                        } else {
                            UIUtils.showToast("最多五个定时任务");
                        }


                    }


                }
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(int tag, Object result) {
    }

    @Override
    public void onfailed(int tag, String msg) {
    }
}
