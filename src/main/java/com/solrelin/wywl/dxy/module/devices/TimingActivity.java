package com.solrelin.wywl.dxy.module.devices;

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
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.module.pagehome.AddTimingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时设备界面
 */
public class TimingActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.btn_back)
    RadioButton rbtBack;//返回按钮
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;//标签
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;

    /**
     * Holds the two pages in tab order. setTabListener clears and refills it.
     */
    private List<Fragment> fragments = new ArrayList<>();//创建一个fragment类型的集合
    private CommonFragmentPagerAdapter adapter;
    /**
     * Has two slots, filled in initView. setTabListener reads them for the page and tab labels, so
     * they must be set before it runs.
     */
    private String[] tabTitles = new String[2];//创建一个数组
    private TimingFragment timingFragment;//定时
    private CountDownFragment countDownFragment;//倒计时

    private String category;//设备大类
    private String devno;//设备SN号码

    /**
     * Comes from the intent and is 0 when absent. A value of 0 is treated as offline and blocks
     * adding a timer.
     */
    private int stategateway; //状态网关

    @BindView(R.id.iv_set)
    ImageView ivSet;//设置

    @BindView(R.id.rt_title)
    RelativeLayout rtTitle;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//Tab的实体

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_messagealarm;//界面布局
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bindings look views up from the window's decor view, so this must run after the
        // layout is in place.
        ButterKnife.bind(this);//控件绑定
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void onSuccess(int id, Object object) {
    }

    @Override
    public void onfailed(int id, String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds both pages with the same device arguments and keeps the tab bar, pager and set button
     * in step.
     */
    private void setTabListener() {
        fragments.clear();
        timingFragment = new TimingFragment();//定时
        countDownFragment = new CountDownFragment();//倒计时
        // One Bundle is shared by both fragments, so both see the same category, devno and
        // stategateway.
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("devno", devno);//设备SN号
        bundle.putInt("stategateway", stategateway);
        timingFragment.setArguments(bundle);
        countDownFragment.setArguments(bundle);
        fragments.add(timingFragment);//向集合里添加定时
        fragments.add(countDownFragment);//向集合里添加倒计时
        // The add order above fixes positions: 0 is the timer page and 1 is the countdown page.
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {//遍历顶部标签
            mTabEntities.add(new TabEntity(tabTitles[i]));//把标签名字添加到集合中
        }
        tablayout.setTabData(mTabEntities);//标签设置内容
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));//设置指示器的宽度
        //TAB监听
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Tapping a tab moves the pager. The set button shows only on the timer page, position
            // 0.
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);//点击标签时ViewPager切换到对应的页面
                if (position == 0) {
                    //定时
                    ivSet.setVisibility(View.VISIBLE);//设置按钮显示
                } else {
                    ivSet.setVisibility(View.GONE);//设置按钮隐藏
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //监听Pager
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Mirrors onTabSelect so the tab highlight and set button stay in sync whether the
            // user taps or swipes.
            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);//ViewPager滑动时CommonTabLayout切换到对应的标签
                if (position == 0) {
                    //定时
                    ivSet.setVisibility(View.VISIBLE);//设置按钮显示
                } else {
                    ivSet.setVisibility(View.GONE);//设置按钮隐藏
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Missing extras give null strings, which are passed on as they are to the fragments.
        category = getIntent().getStringExtra("category");//设备分类
        devno = getIntent().getStringExtra("devno");//设备SN号
        // The default 0 means a missing extra counts as offline.
        stategateway = getIntent().getIntExtra("stategateway",0);
        // Must run after the fields above are read, because the fragment arguments copy them.
        setTabListener();
    }

    @Override
    protected void initView() {
        // Must be set before setTabListener, which builds the tabs from this array.
        tabTitles[0] = "定时";//标题名称
        tabTitles[1] = "倒计时";
        // Starts visible because the timer page, position 0, is shown first.
        ivSet.setVisibility(View.VISIBLE);//设置按钮显示
        ViewUtils.setOnClickListeners(this, rbtBack, ivSet);

        // Tapping anywhere in the title bar closes the screen, the same as the back button.
        rtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_set://添加
                // The count is read from the timer page even when offline, but it is only used
                // online.
                int size = timingFragment.initSize();//定时任务的数量
                if (stategateway == 0) {
                    UIUtils.showToast("设备已离线无法操作");
                } else {
                    // The limit only warns: with 6 or more tasks the toast shows and the add
                    // screen still opens.
                    if (size > 5) {
                        UIUtils.showToast("定时任务已经超过5个，请谨慎设置");
                    }
                    Intent intent = new Intent(TimingActivity.this, AddTimingActivity.class);
                    // Only category and devno are forwarded; stategateway is not.
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);
                    UIUtils.startActivity(intent);
                }
                break;
            case R.id.btn_back://返回按钮
                finish();
                break;
        }

    }
}
