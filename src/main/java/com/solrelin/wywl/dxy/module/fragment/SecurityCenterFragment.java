/*
 * Shows a home's security dashboard: a score arc, the state of four sensor groups, and counts with
 * percentages, plus a one-tab pager that holds the latest-alarm list. initData builds the pager
 * and asks the presenter for statistics for the home id in ConstantData. The presenter replies
 * through onSuccess, which fills every view from the SecuritystatistisBean. Statistics are
 * requested again on resume, from the refresh icons, and when the fragment is shown after the home
 * id has changed; the newest-data icon and a home change also reload the embedded alarm fragment.
 * Clicks on the summary rows open log screens and pass an "index" extra that selects a category.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.bean.securitysensor.SecuritystatistisBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.main.WebViewActivity;
import com.solrelin.wywl.dxy.module.securitycenter.AlarmDeviceLogActivity;
import com.solrelin.wywl.dxy.module.securitycenter.AlarmItemForSecurityCenterFragment;
import com.solrelin.wywl.dxy.module.securitycenter.AlarmLogActivity;
import com.solrelin.wywl.dxy.module.securitycenter.SafetyAssessmentActivity;
import com.solrelin.wywl.dxy.module.securitycenter.SecyritySensorLogActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.ArcProgressBar2;

import java.util.ArrayList;
import java.util.List;

public class SecurityCenterFragment extends BaseMVPFragment<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {


    @BindView(R.id.iv_refresh_newdata)
    ImageView ivRefreshNewdata;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout smartTablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_ywjc)
    ImageView ivYwjc;
    @BindView(R.id.lt_ywjc)
    LinearLayout ltYwjc;
    @BindView(R.id.iv_rqjc)
    ImageView ivRqjc;
    @BindView(R.id.lt_yqjc)
    LinearLayout ltYqjc;
    @BindView(R.id.iv_mczt)
    ImageView ivMczt;
    @BindView(R.id.lt_mczt)
    LinearLayout ltMczt;
    @BindView(R.id.iv_sjzt)
    ImageView ivSjzt;
    @BindView(R.id.lt_sjzt)
    LinearLayout ltSjzt;
    @BindView(R.id.arc_progress)
    ArcProgressBar2 arcProgress;
    @BindView(R.id.arc_text_mark)
    TextView arcTextMark;
    @BindView(R.id.iv_refresh_ydaq)
    ImageView ivRefreshYdaq;
    @BindView(R.id.rt_ydaq)
    RelativeLayout rtYdaq;
    @BindView(R.id.tv_ydaq_time)
    TextView tvYdaqTime;
    @BindView(R.id.tv_rqjc)
    TextView tvRqjc;
    @BindView(R.id.tv_mczt)
    TextView tvMczt;
    @BindView(R.id.tv_sjzt)
    TextView tvSjzt;
    @BindView(R.id.tv_ywjc)
    TextView tvYwjc;
    @BindView(R.id.iv_refresh_aqcg)
    ImageView ivRefreshAqcg;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_mark_level)
    TextView tvMarkLevel;
    @BindView(R.id.tv_bzdays)
    TextView tvBzdays;
    @BindView(R.id.tv_bjnum)
    TextView tvBjnum;
    @BindView(R.id.tv_bjpercent)
    TextView tvBjpercent;
    @BindView(R.id.tv_gznum)
    TextView tvGznum;
    @BindView(R.id.tv_gzpercent)
    TextView tvGzpercent;
    @BindView(R.id.tv_bjdev)
    TextView tvBjdev;
    @BindView(R.id.tv_bjdevpercent)
    TextView tvBjdevpercent;
    @BindView(R.id.tv_gzdev)
    TextView tvGzdev;
    @BindView(R.id.tv_gzdevpercent)
    TextView tvGzdevpercent;
    @BindView(R.id.tv_fen)
    TextView tvFen;

    /**
     * Pages for the view pager; setTabListener clears it and adds the one alarm fragment, so its
     * size matches tabTitles.length and the adapter and tab strip line up.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Single tab title, filled in initView; setTabListener reads it, so the tab only has a title
     * if initView ran before it.
     */
    private String[] tabTitles = new String[1];
    private CommonFragmentPagerAdapter adapter;
    /**
     * Tab entries for CommonTabLayout, one per title in tabTitles.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.lt_bjcs)
    LinearLayout ltBjcs;
    @BindView(R.id.lt_bjsb)
    LinearLayout ltBjsb;
    @BindView(R.id.lt_gzcs)
    LinearLayout ltGzcs;
    @BindView(R.id.lt_gzsb)
    LinearLayout ltGzsb;
    @BindView(R.id.lt_gjfenxi)
    LinearLayout ltGjfenxi;
    /**
     * Last statistics response, stored by onSuccess before its fields are read.
     */
    private SecuritystatistisBean securitystatistisBean;
    /**
     * Home id the shown data was loaded for; onHiddenChanged compares it with ConstantData.HOOMID
     * to detect a home switch.
     */
    private int homeid;

    /**
     * Score currently drawn on the arc; it is 0 before any evaluation, and onSuccess only passes a
     * new value to arcProgress when it differs from this one.
     */
    private int SCORE;
    /**
     * The alarm-list page, kept so the refresh icon and onHiddenChanged can tell it to reload; it
     * is null until setTabListener runs.
     */
    private AlarmItemForSecurityCenterFragment smartScenesFragment;


    /**
     * Requests statistics for whatever ConstantData.HOOMID holds at call time, not for the cached
     * homeid; the reply arrives in onSuccess under CODE_SECURITYSTATISTICS.
     */
    private void getHttpData() {
        myPresenter.securitystatistics(ConstantData.HOOMID);
    }

    /**
     * Builds the one-page pager and keeps the tab strip and the pager in step both ways: a tab tap
     * moves the pager, and a swipe selects the tab. fragments is cleared first so the adapter is
     * built from this call's page only.
     */
    private void setTabListener() {
        fragments.clear();
        smartScenesFragment = new AlarmItemForSecurityCenterFragment();
        fragments.add(smartScenesFragment);
        adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        vpViewpager.setAdapter(adapter);
        // One tab entry per title; with tabTitles of length 1 this adds a single entry.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        smartTablayout.setTabData(mTabEntities);
        smartTablayout.setIndicatorWidth(UIUtils.dip2px(11));
        smartTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                smartTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        homeid = ConstantData.HOOMID;
        setTabListener();
        getHttpData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_securitycenter;
    }

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }

    @Override
    protected void initView() {

        arcProgress.setMaxProgress(100);//设置最大进度；
        tabTitles[0] = "最新告警";
        ViewUtils.setOnClickListeners(this, arcProgress, ivRefreshYdaq, ivRefreshAqcg, ivRefreshNewdata, ltBjcs, ltGzcs, ltBjsb, ltGzsb, ltMczt, ltSjzt, ltYwjc, ltYqjc, ltGjfenxi);
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.lt_ywjc:
                Intent intent5 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                intent5.putExtra("index", 2);
                UIUtils.startActivity(intent5);
                break;
            case R.id.lt_yqjc:
                Intent intent6 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                intent6.putExtra("index", 3);
                UIUtils.startActivity(intent6);
                break;
            case R.id.lt_mczt:
                Intent intent7 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                intent7.putExtra("index", 0);
                UIUtils.startActivity(intent7);
                break;
            case R.id.lt_sjzt:
                Intent intent8 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                intent8.putExtra("index", 1);
                UIUtils.startActivity(intent8);
                break;
            case R.id.lt_bjsb:
                Intent intent2 = new Intent(getActivity(), AlarmDeviceLogActivity.class);
                intent2.putExtra("index", 0);
                UIUtils.startActivity(intent2);
                break;
            case R.id.lt_gzsb:
                Intent intent3 = new Intent(getActivity(), AlarmDeviceLogActivity.class);
                intent3.putExtra("index", 1);
                UIUtils.startActivity(intent3);
                break;
            // Opens the page bundled in the app's assets at its security route inside
            // WebViewActivity, titled with the alarm-analysis label.
            case R.id.lt_gjfenxi:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/index.html#/security");
                intent.putExtra("title", "告警分析");
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_bjcs:
                Intent intent1 = new Intent(getActivity(), AlarmLogActivity.class);
                intent1.putExtra("index", 0);
                UIUtils.startActivity(intent1);
                break;
            case R.id.lt_gzcs:
                Intent intent4 = new Intent(getActivity(), AlarmLogActivity.class);
                intent4.putExtra("index", 1);
                UIUtils.startActivity(intent4);
                break;
            // Reloads both the statistics and the embedded alarm list. The loading dialog opened
            // here is closed when the presenter calls hideLoading.
            case R.id.iv_refresh_newdata:
                showLoaddialog();
                getHttpData();
                smartScenesFragment.getHttpData();
                break;
            // These two icons reload only the statistics, not the alarm list.
            case R.id.iv_refresh_ydaq:
            case R.id.iv_refresh_aqcg:
                showLoaddialog();
                getHttpData();
                break;
            case R.id.arc_progress:
                UIUtils.startActivity(SafetyAssessmentActivity.class);
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && homeid != ConstantData.HOOMID) {
            homeid = ConstantData.HOOMID;
            getHttpData();
            smartScenesFragment.getHttpData();
        }
    }


    @Override
    public void onfailed(int reqcode, String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getHttpData();
    }

    @Override
    public void onSuccess(int reqcode, Object info) {

        // 220: security statistics request
        if (reqcode == HttpConstants.CODE_SECURITYSTATISTICS) {
            securitystatistisBean = (SecuritystatistisBean) info;
            if (securitystatistisBean.getData() != null) {
                if (securitystatistisBean.getData().getSecurityEvaluation() != null) {
                    // A real score gets the larger 16dp text and the points label; the
                    // not-evaluated branch below shrinks the text to 9dp for its longer label and
                    // clears the points label.
                    arcTextMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(16));
                    tvFen.setText("分");
                    arcTextMark.setText(securitystatistisBean.getData().getSecurityEvaluation().getScore() + "");
                    // Shows only the first ten characters of the evaluation time; the same cut is
                    // used for the data-date label below.
                    tvUpdateTime.setText("更新时间:" + securitystatistisBean.getData().getSecurityEvaluation().getTime().substring(0, 10));
                    tvMarkLevel.setText(securitystatistisBean.getData().getSecurityEvaluation().getScoreConclusion());
                    // Skips redrawing the arc when the score is unchanged. Starting from SCORE 0,
                    // a score of 85 sets progress to 85, and a later reply with 85 leaves the arc
                    // alone.
                    if (SCORE != securitystatistisBean.getData().getSecurityEvaluation().getScore()) {
                        SCORE = securitystatistisBean.getData().getSecurityEvaluation().getScore();
                        arcProgress.setProgress(SCORE);
                    }
                    tvYdaqTime.setText(securitystatistisBean.getData().getSecurityEvaluation().getTime().substring(0, 10) + "日数据");
                } else {
                    // No evaluation yet: SCORE goes back to 0 so the next real score above 0 is
                    // drawn, and the arc, the time fields and the level text are reset.
                    SCORE = 0;
                    tvFen.setText("");
                    arcTextMark.setText("尚未评测");
                    arcTextMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(9));
                    tvYdaqTime.setText("");
                    tvUpdateTime.setText("");
                    tvMarkLevel.setText("暂无安全风险");
                    arcProgress.setProgress(SCORE);
                }
                // Maps each sensor group by its name: door-contact state 0, water-immersion state
                // 1, smoke monitoring 2, gas monitoring 3. A name that matches none of these stays
                // -1 and no case of the second switch handles it. Groups missing from the list
                // keep the text from the previous response.
                for (int j = 0; j < securitystatistisBean.getData().getSensorState().size(); j++) {
                    int sensortype = -1;
                    switch (securitystatistisBean.getData().getSensorState().get(j).getGroupName()) {
                        case "门磁状态":
                            sensortype = 0;
                            break;
                        case "水浸状态":
                            sensortype = 1;
                            break;
                        case "烟雾监测":
                            sensortype = 2;
                            break;
                        case "燃气监测":
                            sensortype = 3;
                            break;
                    }
                    // Each known group shows its reported state as text, coloured orange when not
                    // safe. When safe, the text is black, except for the door-contact row, which
                    // uses text_gray9.
                    switch (sensortype) {
                        case 3:
                            tvRqjc.setText(securitystatistisBean.getData().getSensorState().get(j).getState());
                            if (securitystatistisBean.getData().getSensorState().get(j).isSafe()) {
                                tvRqjc.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                tvRqjc.setTextColor(getResources().getColor(R.color.color_ff8705));
                            }
                            break;
                        case 2:
                            tvYwjc.setText(securitystatistisBean.getData().getSensorState().get(j).getState());
                            if (securitystatistisBean.getData().getSensorState().get(j).isSafe()) {
                                tvYwjc.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                tvYwjc.setTextColor(getResources().getColor(R.color.color_ff8705));
                            }
                            break;
                        case 1:
                            tvSjzt.setText(securitystatistisBean.getData().getSensorState().get(j).getState());
                            if (securitystatistisBean.getData().getSensorState().get(j).isSafe()) {
                                tvSjzt.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                tvSjzt.setTextColor(getResources().getColor(R.color.color_ff8705));
                            }
                            break;
                        case 0:
                            tvMczt.setText(securitystatistisBean.getData().getSensorState().get(j).getState());
                            if (securitystatistisBean.getData().getSensorState().get(j).isSafe()) {
                                tvMczt.setTextColor(getResources().getColor(R.color.text_gray9));
                            } else {
                                tvMczt.setTextColor(getResources().getColor(R.color.color_ff8705));
                            }
                            break;

                    }
                }

                // Counts are shown as they arrive. Each percentage gets a "%" suffix and is red
                // when above 0 and green when 0 or below; for example, 3 shows as a red "3%" and 0
                // as a green "0%".
                tvBzdays.setText(securitystatistisBean.getData().getSafeguardDays() + "");
                tvBjnum.setText(securitystatistisBean.getData().getAlarmCount() + "");
                tvBjpercent.setText(securitystatistisBean.getData().getAlarmPercent() + "%");
                if (securitystatistisBean.getData().getAlarmPercent() > 0) {
                    tvBjpercent.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvBjpercent.setTextColor(getResources().getColor(R.color.green));
                }
                tvGznum.setText(securitystatistisBean.getData().getFaultCount() + "");
                tvGzpercent.setText(securitystatistisBean.getData().getFaultPercent() + "%");
                if (securitystatistisBean.getData().getFaultPercent() > 0) {
                    tvGzpercent.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvGzpercent.setTextColor(getResources().getColor(R.color.green));
                }
                tvBjdev.setText(securitystatistisBean.getData().getAlarmDeviceCount() + "");
                tvBjdevpercent.setText(securitystatistisBean.getData().getAlarmDevicePercent() + "%");
                if (securitystatistisBean.getData().getAlarmDevicePercent() > 0) {
                    tvBjdevpercent.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvBjdevpercent.setTextColor(getResources().getColor(R.color.green));
                }
                tvGzdev.setText(securitystatistisBean.getData().getFaultDeviceCount() + "");
                tvGzdevpercent.setText(securitystatistisBean.getData().getFaultDevicePercent() + "%");
                if (securitystatistisBean.getData().getFaultDevicePercent() > 0) {
                    tvGzdevpercent.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvGzdevpercent.setTextColor(getResources().getColor(R.color.green));
                }
            }
        }
    }
}
