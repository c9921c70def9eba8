/*
 * Message screen with three swipeable pages, AlarmItemFragment, NotifyItemFragment and
 * LogItemFragment, kept in step with a CommonTabLayout. initView fills the three tab titles from
 * string resources and sets up the title bar. initData calls setTabListener, which builds the
 * fragments, the pager adapter and the tab entries from those titles. setTabListener therefore
 * needs tabTitles filled before it runs. Tapping a tab moves the pager, and swiping the pager
 * selects the tab. No request is made, so the presenter callbacks do nothing.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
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
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MessaAlarmActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {


    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    private int TYPE;

    private CommonFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    //Tab标题
    private String[] tabTitles = new String[3];
    /**
     * One entry per title, handed to setTabData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private AlarmItemFragment alarmItemFragment; //预警
    private NotifyItemFragment notifyItemFragment; //通知
    private LogItemFragment logItemFragment; //日志

    /**
     * fragments is cleared before the three new fragments are added, in the same order as
     * tabTitles. So position 0 is AlarmItemFragment, 1 is NotifyItemFragment and 2 is
     * LogItemFragment.
     */
    private void setTabListener(){
        fragments.clear();
        alarmItemFragment = new AlarmItemFragment();
        notifyItemFragment = new NotifyItemFragment();
        logItemFragment = new LogItemFragment();
        fragments.add(alarmItemFragment);
        fragments.add(notifyItemFragment);
        fragments.add(logItemFragment);

        // The adapter gets the same titles array that labels the tabs, so pager titles and tab
        // labels come from one source.
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        // One TabEntity per title; three titles give the tab layout three tabs.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        // dip2px converts 11 dp into pixels for the current screen density.
        tablayout.setIndicatorWidth(UIUtils.dip2px(11));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager: tab position i shows page i.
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
                // Pager to tab: keeps the indicator right when the user swipes instead of tapping.
                // Together with the tab listener, this keeps tab position and page position equal.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void hideLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_messagealarm2;
    }

    @Override
    protected void initData() {
        setTabListener();
    }

    @Override
    protected void initView() {
        tabTitles[0] = UIUtils.getString(MessaAlarmActivity.this,R.string.string_yjtx);
        tabTitles[1] = UIUtils.getString(MessaAlarmActivity.this,R.string.string_tell);
        tabTitles[2] = UIUtils.getString(MessaAlarmActivity.this,R.string.string_log);
        titleBar.titleMiddle.setText("消息");
        // The settings icon is hidden, but its image and click listener are still set; if it is
        // made visible, a tap opens MessageSettingsActivity.
        titleBar.titleImageRight.setVisibility(View.GONE);
        titleBar.titleImageRight.setImageResource(R.mipmap.message_alarm_icon);
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessaAlarmActivity.this,MessageSettingsActivity.class));
                LogUtils.e("new Intent(MessaAlarmActivity.this,MessageSettingsActivity.class)");
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    /**
     * No request is made from this screen, so there is nothing to handle here.
     */
    @Override
    public void onSuccess(int urlCode, Object data) {

    }

    @Override
    public void onfailed(int urlCode, String message) {

    }

}
