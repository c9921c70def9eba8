/*
 * Shows the alarm log as two swipeable pages of SecurityAlarmLogItemFragment, for page 0 and page
 * 1, with a title-bar button that clears unread marks on the current page. TYPE tracks the visible
 * page: it starts from the intent's "index" extra and is updated by both the tab and pager
 * listeners. The clear action reads the current fragment's max id, asks for confirmation, sends
 * one mark-read request through the presenter, and tells that fragment to refresh its read marks.
 * The presenter's reply arrives in onSuccess or onfailed and is shown as a toast.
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
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

public class AlarmLogActivity extends BaseMVPActivity<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;
    private CommonFragmentPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[2];
    private SecurityAlarmLogItemFragment smartScenesFragment;
    private SecurityAlarmLogItemFragment smartLinkFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the visible page, 0 or 1; the clear action uses it to choose which fragment to act
     * on.
     */
    private int TYPE;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private SignDialog signDialog;

    /**
     * Builds both pages and links tabs and pager in both directions; tabTitles must already be
     * filled by initView, or the tabs get null titles.
     */
    private void setTabListener() {
        fragments.clear();
        smartScenesFragment = new SecurityAlarmLogItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", 0);
        smartScenesFragment.setArguments(bundle);

        smartLinkFragment = new SecurityAlarmLogItemFragment();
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
                viewpager.setCurrentItem(position);
                // TYPE is set in both listeners, so it stays correct whether the user taps a tab
                // or swipes.
                TYPE = position;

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
                TYPE = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // For example, an "index" extra of 1 opens on the second tab and makes the clear button
        // act on that page's fragment.
        TYPE=getIntent().getIntExtra("index",0);
        setTabListener();
        // This must follow setTabListener, which creates the tabs and the adapter being selected.
        tablayout.setCurrentTab(TYPE);
        viewpager.setCurrentItem(TYPE);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("告警记录");
        // The right title-bar image is hidden unless made visible here; it is the clear-all button
        // handled in onViewClick.
        titleBar.titleImageRight.setImageResource(R.mipmap.clean_alldata);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);

        tabTitles[0] = "预警";
        tabTitles[1] = "故障";
        ViewUtils.setOnClickListeners(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                int id;
                // TYPE 0 uses the first fragment and any other value uses the second.
                if (TYPE == 0) {
                    id = smartScenesFragment.getMaxId();
                } else {
                    id = smartLinkFragment.getMaxId();
                }
                // A max id of -1 means the current page has nothing to clear, so only a toast is
                // shown and no dialog opens.
                if (id == -1) {
                    UIUtils.showToast("暂无数据");
                    return;
                }
                signDialog = new SignDialog.Builder(this)
                        .setContentText("确定清除所有未读吗？")
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                                // The max id goes in the second argument with 0 as the first, e.g.
                                // a max id of 57 sends setmarkread(0, 57); the single-record form
                                // in AlarmItemForSecurityCenterFragment passes the id first.
                                myPresenter.setmarkread(0, id);
                                // The fragment is refreshed right after the request is sent,
                                // without waiting for the reply. The TYPE checked here is read
                                // when the button is pressed.
                                if (TYPE == 0) {
                                    smartScenesFragment.refreshMarkread();
                                } else {
                                    smartLinkFragment.refreshMarkread();
                                }
                            }
                        }).create();
                signDialog.show();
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
    public void onSuccess(int requestCode, Object obj) {
        switch (requestCode) {
            // Only the mark-read reply is handled; other request codes are ignored.
            case HttpConstants.CODE_SETMARKREAD:
                UIUtils.showToast("已清除");
                break;
        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safecenter_alarm;
    }

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }
}
