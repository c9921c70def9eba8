/*
 * Shows a home security dashboard: a score arc with its conclusion, four sensor status rows, alarm
 * and fault counters with percentages, and a child list of the latest alarms. initView wires the
 * clicks. initData builds the single tab and the child fragment, then requests statistics.
 * onResume requests them again, and so does a home switch noticed in onHiddenChanged. Results come
 * in through onSuccess, which fills the views from a SecuritystatistisBean. ConstantData.HOOMID is
 * the shared home id read on each request, and homeid remembers the one this fragment last loaded.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.solrelin.wywl.dxy.R;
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

public class HomeSecurityCenterFragment extends BaseMVPFragment<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {

    @BindView(R.id.iv_refresh_ydaq)
    ImageView ivRefreshYdaq;
    @BindView(R.id.arc_progress)
    ArcProgressBar2 arcProgress;
    @BindView(R.id.tv_mark_level)
    TextView tvMarkLevel;
    @BindView(R.id.tv_ydaq_time)
    TextView tvYdaqTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.iv_refresh_aqcg)
    ImageView ivRefreshAqcg;
    @BindView(R.id.lt_mczt)
    LinearLayout ltMczt;
    @BindView(R.id.lt_sjzt)
    LinearLayout ltSjzt;
    @BindView(R.id.lt_ywjc)
    LinearLayout ltYwjc;
    @BindView(R.id.lt_yqjc)
    LinearLayout ltYqjc;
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
    @BindView(R.id.lt_bjcs)
    LinearLayout ltBjcs;
    @BindView(R.id.lt_gzcs)
    LinearLayout ltGzcs;
    @BindView(R.id.lt_bjsb)
    LinearLayout ltBjsb;
    @BindView(R.id.lt_gzsb)
    LinearLayout ltGzsb;
    @BindView(R.id.iv_refresh_newdata)
    ImageView ivRefreshNewdata;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout smartTablayout;
    @BindView(R.id.lt_gjfenxi)
    LinearLayout ltGjfenxi;

    /**
     * Has one slot, so the tab bar shows a single tab; setTabListener fills in its title before
     * building mTabEntities from it.
     */
    private String[] tabTitles = new String[1];
    /**
     * setTabListener appends to this list, and the tab bar is built from its contents.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Last score pushed into arcProgress. onSuccess compares the new score with it so the arc is
     * redrawn only when the score changes, and resets it to 0 when there is no evaluation.
     */
    private int SCORE;
    /**
     * Home id this fragment last loaded. onHiddenChanged compares it with ConstantData.HOOMID to
     * detect a home switch.
     */
    private int homeid;
    private SecuritystatistisBean securitystatistisBean;
    /**
     * Child list of the latest alarms, created in setTabListener. The latest-alarm refresh click
     * and a home switch call its getHttpData along with this fragment's own request.
     */
    private AlarmItemForSecurityCenterFragment smartScenesFragment;

    @BindView(R.id.arc_text_mark)
    TextView arcTextMark;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_mczt)
    TextView tvMczt;
    @BindView(R.id.iv_sjzt)
    ImageView ivSjzt;
    @BindView(R.id.tv_sjzt)
    TextView tvSjzt;
    @BindView(R.id.iv_ywjc)
    ImageView ivYwjc;
    @BindView(R.id.tv_ywjc)
    TextView tvYwjc;
    @BindView(R.id.iv_rqjc)
    ImageView ivRqjc;
    @BindView(R.id.tv_rqjc)
    TextView tvRqjc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_securitycenter;
    }

    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }

    private void getHttpData() {
        // Reads ConstantData.HOOMID at call time, so each request targets the current shared home
        // rather than the homeid field.
        myPresenter.securitystatistics(ConstantData.HOOMID);
    }

    private void setTabListener() {
        tabTitles[0] = "最新告警";

        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        smartTablayout.setTabData(mTabEntities);
        // The indicator width is given in pixels, so 11 dp is converted for the current screen
        // density.
        smartTablayout.setIndicatorWidth(UIUtils.dip2px(11));

        // The child fragment goes into R.id.vp_viewpager through the child fragment manager, which
        // ties it to this fragment's lifecycle. commit is asynchronous, so the child may not be
        // attached yet when this method returns.
        smartScenesFragment = new AlarmItemForSecurityCenterFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vp_viewpager, smartScenesFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {
        super.initData();
        // homeid is recorded before the first request, so onHiddenChanged refetches only after the
        // shared id changes later.
        homeid = ConstantData.HOOMID;
        setTabListener();
        getHttpData();
    }

    @Override
    protected void initView() {
        // Scores are passed straight to setProgress, so a maximum of 100 draws each score on a 0
        // to 100 scale.
        arcProgress.setMaxProgress(100);
        // onChildClick below switches on the ids of these same thirteen views.
        ViewUtils.setOnClickListeners(this, arcProgress, ivRefreshYdaq, ivRefreshAqcg, ivRefreshNewdata, ltBjcs, ltGzcs, ltBjsb, ltGzsb, ltMczt, ltSjzt, ltYwjc, ltYqjc,ltGjfenxi);
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.arc_progress:   //安全评估详情
                UIUtils.startActivity(SafetyAssessmentActivity.class);
                break;
            // Both refresh icons share one request, because one statistics response fills both the
            // score and the counters.
            case R.id.iv_refresh_ydaq:   //刷新安全评估
            case R.id.iv_refresh_aqcg:   //刷新安全态势图
                showLoaddialog();
                getHttpData();
                break;

            // This refresh also reloads the child alarm list, which does its own request.
            case R.id.iv_refresh_newdata:   //最新告警列表 刷新
                showLoaddialog();
                getHttpData();
                smartScenesFragment.getHttpData();
                break;


            // The "index" extra picks the page in the opened activity: 0 for alarms and 1 for
            // faults, and AlarmDeviceLogActivity below uses the same scheme.
            case R.id.lt_bjcs:   //报警次数
                Intent bi = new Intent(getActivity(), AlarmLogActivity.class);
                bi.putExtra("index", 0);//页面
                UIUtils.startActivity(bi);

                break;
            case R.id.lt_gzcs:   //故障次数
                Intent bi2 = new Intent(getActivity(), AlarmLogActivity.class);
                bi2.putExtra("index", 1);//页面
                UIUtils.startActivity(bi2);

                break;
            case R.id.lt_bjsb:    //报警设备
                Intent bi3 = new Intent(getActivity(), AlarmDeviceLogActivity.class);
                bi3.putExtra("index", 0);//页面
                UIUtils.startActivity(bi3);
                break;

            case R.id.lt_gzsb:    //故障设备
                Intent bi4 = new Intent(getActivity(), AlarmDeviceLogActivity.class);
                bi4.putExtra("index", 1);//页面
                UIUtils.startActivity(bi4);
                break;

            // For SecyritySensorLogActivity, indices 0 to 3 follow the same order as the order
            // argument of setTextAndColor: door contact, water, smoke, gas.
            case R.id.lt_mczt:    //门磁状态
                Intent bi5 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                bi5.putExtra("index", 0);//页面
                UIUtils.startActivity(bi5);
                break;

            case R.id.lt_sjzt:    //水浸状态
                Intent bi6 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                bi6.putExtra("index", 1);//页面
                UIUtils.startActivity(bi6);
                break;

            case R.id.lt_ywjc:    //烟雾监测
                Intent bi7 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                bi7.putExtra("index", 2);//页面
                UIUtils.startActivity(bi7);
                break;
            case R.id.lt_yqjc:    //燃气监测
                Intent bi8 = new Intent(getActivity(), SecyritySensorLogActivity.class);
                bi8.putExtra("index", 3);//页面
                UIUtils.startActivity(bi8);
                break;
            case R.id.lt_gjfenxi:    //告警分析
                // Opens a page bundled in the app assets, with the URL fragment /security, inside
                // WebViewActivity under the given title.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/index.html#/security");
                intent.putExtra("title", "告警分析");
                UIUtils.startActivity(intent);
                break;
        }
    }


    @Override
    public void onfailed(int code, String msg) {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // Only the statistics response code is handled. If getData is null, every view keeps what
        // it showed before.
        if (code == HttpConstants.CODE_SECURITYSTATISTICS) {
            securitystatistisBean = (SecuritystatistisBean) object;
            if (securitystatistisBean.getData() != null) {
                if (securitystatistisBean.getData().getSecurityEvaluation() != null) {
                    // Text size is 16 dp converted to pixels when a score exists. The else branch
                    // shrinks it to 9 dp for the longer "not evaluated" label.
                    arcTextMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(16));
                    tvFen.setText("分");
                    arcTextMark.setText(securitystatistisBean.getData().getSecurityEvaluation().getScore() + "");
                    // Only the first ten characters of the evaluation time are shown.
                    tvUpdateTime.setText("更新时间:" + securitystatistisBean.getData().getSecurityEvaluation().getTime().substring(0, 10));
                    tvMarkLevel.setText(securitystatistisBean.getData().getSecurityEvaluation().getScoreConclusion());
                    // Redraw only on change. For example, SCORE 80 with a new score of 80 skips
                    // setProgress, while a new score of 85 stores 85 and redraws.
                    if (SCORE != securitystatistisBean.getData().getSecurityEvaluation().getScore()) {
                        SCORE = securitystatistisBean.getData().getSecurityEvaluation().getScore();
                        arcProgress.setProgress(SCORE);
                    }
                    tvYdaqTime.setText(securitystatistisBean.getData().getSecurityEvaluation().getTime().substring(0, 10) + "日数据");
                } else {  //暂无评分
                    // Resetting to 0 means any later nonzero score differs from SCORE and redraws
                    // the arc.
                    SCORE = 0;
                    tvFen.setText("");
                    arcTextMark.setText("尚未评测");
                    arcTextMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(9));
                    tvYdaqTime.setText("");
                    tvUpdateTime.setText("");
                    tvMarkLevel.setText("暂无安全风险");
                    arcProgress.setProgress(SCORE);
                }

                // Each sensor group is matched by its exact name, and the order argument 0 to 3
                // picks the row. Names outside the four cases are skipped, and a repeated group
                // overwrites the row filled earlier.
                for (int i = 0; i < securitystatistisBean.getData().getSensorState().size(); i++) {

                    switch (securitystatistisBean.getData().getSensorState().get(i).getGroupName()) {
                        case "门磁状态":
                            setTextAndColor(securitystatistisBean.getData().getSensorState().get(i), 0);
                            break;
                        case "水浸状态":
                            setTextAndColor(securitystatistisBean.getData().getSensorState().get(i), 1);
                            break;
                        case "烟雾监测":
                            setTextAndColor(securitystatistisBean.getData().getSensorState().get(i), 2);
                            break;
                        case "燃气监测":
                            setTextAndColor(securitystatistisBean.getData().getSensorState().get(i), 3);
                            break;
                    }


                }
                // Counts are shown as they are, and each percentage gets "%" appended.
                tvBzdays.setText(securitystatistisBean.getData().getSafeguardDays() + "");
                tvBjnum.setText(securitystatistisBean.getData().getAlarmCount() + "");
                tvBjpercent.setText(securitystatistisBean.getData().getAlarmPercent() + "%");
                // A percentage above 0 turns red; 0 or below turns green. For example, 5 shows
                // "5%" in red, and 0 shows "0%" in green. The three blocks below follow the same
                // rule.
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that the refresh clicks open with showLoaddialog before calling
        // getHttpData.
        hideLoaddialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when the fragment becomes visible and the shared home id has changed. For
        // example, with homeid 3 and HOOMID now 5, both this fragment and the child list reload
        // and homeid becomes 5. With the same id, nothing is requested here.
        if (!hidden) {
            if (homeid != ConstantData.HOOMID) {  //切换家庭之后刷新数据
                homeid = ConstantData.HOOMID;
                getHttpData();
                smartScenesFragment.getHttpData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests statistics every time the fragment resumes, so returning from one of the opened
        // activities shows fresh numbers.
        getHttpData();
    }

    /**
     * order selects one of the four sensor rows; an order outside 0 to 3 changes nothing. The row
     * shows the state text in black when isSafe is true, and in color_ff8705 otherwise.
     */
    private void setTextAndColor(SecuritystatistisBean.DataBean.SensorStateBean bean, int order) {
        switch (order) {
            case 0:
                tvMczt.setText(bean.getState());
                if (bean.isSafe()) {
                    tvMczt.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvMczt.setTextColor(getResources().getColor(R.color.color_ff8705));
                }
                break;
            case 1:
                tvSjzt.setText(bean.getState());
                if (bean.isSafe()) {
                    tvSjzt.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvSjzt.setTextColor(getResources().getColor(R.color.color_ff8705));
                }
                break;
            case 2:
                tvYwjc.setText(bean.getState());
                if (bean.isSafe()) {
                    tvYwjc.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvYwjc.setTextColor(getResources().getColor(R.color.color_ff8705));
                }
                break;
            case 3:
                tvRqjc.setText(bean.getState());
                if (bean.isSafe()) {
                    tvRqjc.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvRqjc.setTextColor(getResources().getColor(R.color.color_ff8705));
                }
                break;

        }
    }
}
