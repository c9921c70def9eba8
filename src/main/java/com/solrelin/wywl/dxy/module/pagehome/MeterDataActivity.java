/*
 * Shows one device's live meter readings in a grid and a line chart of its recent history, with
 * tabs to switch the chart. The device arrives as JSON in the "data" intent extra. initData parses
 * it, fills the grid from its DeviceObject, builds the tabs, then asks the presenter for
 * snapshots; the success callback stores them and draws the first series. Later DeviceObject
 * events from EventBus refresh the grid, and selecting a tab redraws the chart from the stored
 * snapshots. The grid and the tabs use the same index for each quantity from 0 to 5, and power
 * factor appears only in the grid, at 6.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.SnapShots;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仪表盘的数据显示页
 */
public class MeterDataActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {

    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.line_chart)
    LineChartView lineChart;
    @BindView(R.id.tv_title_chart)
    TextView tvTitleChart;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;

    /**
     * Parsed from the intent in initData. Its devNo filters EventBus updates, and together with
     * its category it keys the snapshot request.
     */
    private DeviceDateBean databean;


    /**
     * Readings shown in the grid when the page opens. If this is null the grid stays empty until a
     * matching event arrives.
     */
    private DeviceObject deviceObject;
    private CommonAdapter<Double> adapter;
    /**
     * Snapshot history from the presenter. It stays null until onSuccess, so a tab chosen before
     * then draws only the trailing zero point.
     */
    private SnapShots snapShots;
    /**
     * One MeterDataItemFragment for each tab title, built in initPagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Six titles, one per tab; each title's index is the position passed to initLineChartView.
     */
    private String[] tabTitles = new String[6];
    private CommonFragmentPagerAdapter pageradapter;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Grid values in a fixed order: electric, voltage, powerrate, temperature, leakagecurrent,
     * power, powerfactor. convert picks the icon, label and unit by this index.
     */
    private List<Double> mDatas = new ArrayList<>();
    /**
     * Points for this activity's chart, cleared and rebuilt on every initLineChartView call.
     */
    private List<HeartRateBean> heartList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_meterdata;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEventAsync runs only while
        // the page exists.
        EventBus.getDefault().register(this);
        titleBar.titleMiddle.setText(UIUtils.getString(R.string.celiangshuju));
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=" + JsonUtils.parseBeantojson(databean));
        // databean is used here without a null check, and again in onMessageEventAsync.
        deviceObject = databean.getDeviceObject();
        initAdapter();
        initPagerAdapter();
        // Sent after the grid and tabs exist; the result comes back through onSuccess with
        // CODE_SNAPSHOTS.
        myPresenter.snapshot(databean.getCategory(),databean.getDevNo());
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills mDatas from the opening DeviceObject and attaches a grid adapter whose convert formats
     * each cell by its position.
     */
    private void initAdapter() {
        if (deviceObject != null) {
            mDatas.clear();
            mDatas.add(Double.valueOf(deviceObject.getElectric()));
            mDatas.add(Double.valueOf(deviceObject.getVoltage()));
            mDatas.add(Double.valueOf(deviceObject.getPowerrate()));
            mDatas.add(Double.valueOf(deviceObject.getTemperature()));
            // intValue() keeps only the integer part of the leakage current before it becomes a
            // Double.
            mDatas.add(Double.valueOf(deviceObject.getLeakagecurrent().intValue()));
            mDatas.add(deviceObject.getPower());
            mDatas.add(Double.valueOf(deviceObject.getPowerfactor()));

        }
        adapter = new CommonAdapter<Double>(this, mDatas, R.layout.item_meterdata) {
            @Override
            public void convert(ViewHolder holder, Double data, int position) {
                // Position decides the icon, label and unit, so these cases must stay aligned with
                // the add order in initAdapter and onMessageEventAsync.
                switch (position) {
                    case 0:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_dianliu);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.electric));
                        // Values under 1000 show as mA; larger values are divided by 1000 and
                        // shown in A, so 1500 becomes 1.5 with an A suffix.
                        if (data<1000){
                            holder.setText(R.id.tv_num, DoubleUtils.get1Double(data) + "mA");
                        }else {
                            // Reassigning data changes only this local parameter, so mDatas keeps
                            // the raw value for later redraws.
                            data = data / 1000;
                            holder.setText(R.id.tv_num, DoubleUtils.get1Double(data) + "A");
                        }

                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_dianya);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.voltage));
                        holder.setText(R.id.tv_num, DoubleUtils.get1Double(data) + "V");
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_gonglv);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.power));
                        // Uses the same threshold as current: 850 shows in W, and 2300 is divided
                        // to 2.3 and shown in KW.
                        if(data<1000){
                            holder.setText(R.id.tv_num, DoubleUtils.get1Double(data) + "W");
                        }else {
                            data = data / 1000;
                            holder.setText(R.id.tv_num, DoubleUtils.get1Double(data) + "KW");
                        }

                        break;
                    case 3:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_tempeter);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.temperature));
                        // Temperature arrives scaled by 100, so 2534 becomes 25.34 before
                        // formatting.
                        data=(data/100);
                        holder.setText(R.id.tv_num, DoubleUtils.get1Double(data)+"℃");
                        break;
                    case 4:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_lddianliu);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.loudiandianliu));
                        // Leakage current uses the same scale of 100, so 350 is shown as 3.5 with
                        // an mA suffix.
                        data=(data/100);
                        holder.setText(R.id.tv_num, DoubleUtils.get1Double(data)+"mA");
                        break;
                    case 5:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_dianneng);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.yougongdianneng));
                        holder.setText(R.id.tv_num, DoubleUtils.get1Double(data) + "kW·h");
                        break;
                    case 6:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.meter_glyinshu);
                        holder.setText(R.id.tv_name, getResources().getString(R.string.glyinshu));
                        // Power factor is divided by 1000 and formatted through get3Double, so 950
                        // becomes 0.95.
                        data = data / 1000;
                        holder.setText(R.id.tv_num, DoubleUtils.get3Double(data) + "");
                        break;
                }

            }
        };
        gridView.setAdapter(adapter);
    }

    /**
     * 初始化折线图
     */
    private void initLineChartView(int position) {
        // Builds the chart for one tab position. It sets the title, copies the matching snapShots
        // series in reverse order with times from the shared time list, appends a zero point, then
        // draws.
        heartList.clear();
        switch (position) {
            case 0:
                tvTitleChart.setText("电流 A");
                if (snapShots != null) {
                    if (snapShots.getData() != null){
                        if (snapShots.getData().getElectric() != null){
                            // Reverse copy: point i takes element size-1-i, so with size 3 the
                            // points come from indexes 2, 1, 0. The time list is read at the same
                            // index and must be at least as long as the value list.
                            int size = snapShots.getData().getElectric().size();
                            for (int i = 0; i < snapShots.getData().getElectric().size(); i++) {
                                HeartRateBean heartRateBean = new HeartRateBean(snapShots.getData().getElectric().get(size-1-i),
                                        TimeUtil.getHMS(snapShots.getData().getTime().get(size-1-i)));
                                heartList.add(i, heartRateBean);
                            }
                        }
                    }
                }
                break;
            case 1:
                tvTitleChart.setText("电压 V");
                if (snapShots != null) {
                    if (snapShots.getData() != null){
                        if (snapShots.getData().getVoltage() != null){
                            int size = snapShots.getData().getVoltage().size();
                            for (int i = 0; i < snapShots.getData().getVoltage().size(); i++) {
                                HeartRateBean heartRateBean = new HeartRateBean(snapShots.getData().getVoltage().get(size-1-i),
                                        TimeUtil.getHMS(snapShots.getData().getTime().get(size-1-i)));
                                heartList.add(i, heartRateBean);
                            }
                        }
                    }
                }
                LogUtils.d("电压值:="+JsonUtils.parseBeantojson(heartList));
                break;
            case 2:
                tvTitleChart.setText("功率 W");
                if (snapShots != null) {
                    if (snapShots.getData() != null){
                        if (snapShots.getData().getPowerrate() != null){
                            int size = snapShots.getData().getPowerrate().size();
                            for (int i = 0; i < snapShots.getData().getPowerrate().size(); i++) {
                                HeartRateBean heartRateBean = new HeartRateBean(snapShots.getData().getPowerrate().get(size-1-i),
                                        TimeUtil.getHMS(snapShots.getData().getTime().get(size-1-i)));
                                heartList.add(i, heartRateBean);
                            }
                        }
                    }
                }
                break;
            case 3:
                tvTitleChart.setText("温度 ℃");
                if (snapShots != null) {

                    if (snapShots.getData() != null){
                        if (snapShots.getData().getTemperature() != null){
                            int size = snapShots.getData().getTemperature().size();
                            for (int i = 0; i < snapShots.getData().getTemperature().size(); i++) {
                                // Divided by 100, the same scale the grid applies to temperature.
                                HeartRateBean heartRateBean = new HeartRateBean(snapShots.getData().getTemperature().get(size-1-i)/100,
                                        TimeUtil.getHMS(snapShots.getData().getTime().get(size-1-i)));
                                heartList.add(i, heartRateBean);
                            }
                        }
                    }
                }
                break;
            case 4:
                tvTitleChart.setText("漏电电流 mA");
                if (snapShots != null) {

                    if (snapShots.getData() != null){
                        if (snapShots.getData().getLeakagecurrent() != null){
                            int size = snapShots.getData().getLeakagecurrent().size();
                            for (int i = 0; i < snapShots.getData().getLeakagecurrent().size(); i++) {
                                // Divided by 100, the same scale the grid applies to leakage
                                // current.
                                HeartRateBean heartRateBean = new HeartRateBean(snapShots.getData().getLeakagecurrent().get(size-1-i)/100,
                                        TimeUtil.getHMS(snapShots.getData().getTime().get(size-1-i)));
                                heartList.add(i, heartRateBean);
                            }
                        }
                    }
                }
                break;
            case 5:
                tvTitleChart.setText("有功电能 kW·h");
                if (snapShots != null) {

                    if (snapShots.getData() != null){
                        if (snapShots.getData().getPower() != null){
                            int size = snapShots.getData().getPower().size();
                            for (int i = 0; i < snapShots.getData().getPower().size(); i++) {
                                HeartRateBean heartRateBean = new HeartRateBean(snapShots.getData().getPower().get(size-1-i),
                                        TimeUtil.getHMS(snapShots.getData().getTime().get(size-1-i)));
                                heartList.add(i, heartRateBean);
                            }
                        }
                    }
                }
                break;


        }
        // Every position ends with a point of value 0 and an empty label. This includes a position
        // with no snapshot data or with no matching case, so the list passed to the chart is never
        // empty.
        HeartRateBean heartRateBean = new HeartRateBean(0, "");
        heartList.add(heartList.size(), heartRateBean);
        // Draws heartList on this activity's own chart in the theme colour.
        HelloChartLineTools.setChartViewDataScroll(heartList, lineChart, getResources().getColor(R.color.themcolormain));
    }

    /**
     * Sets the six tab titles and creates a MeterDataItemFragment with title arguments for each.
     * It also builds the tab entities and sets a listener that redraws this activity's chart.
     */
    private void initPagerAdapter() {

        tabTitles[0] = UIUtils.getString(this,R.string.electric);
        tabTitles[1] = UIUtils.getString(this,R.string.voltage);
        tabTitles[2] = UIUtils.getString(this,R.string.power);
        tabTitles[3] = UIUtils.getString(this,R.string.temperature);
        tabTitles[4] = UIUtils.getString(this,R.string.loudiandianliu);
        tabTitles[5] = UIUtils.getString(this,R.string.yougongdianneng);
        for (int i = 0; i < tabTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title",tabTitles[i]);
            bundle.putString("data","data");
            Fragment fragment = new MeterDataItemFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pageradapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // Tab entities follow the tabTitles order, so tab index i is chart position i.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Redraws from the stored snapShots; nothing is fetched when the tab changes.
                initLineChartView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 在后台得到的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        // Only an event whose devno equals this page's devNo updates the
        // grid. Delivery is on the main thread, so mDatas and the adapter change only on the UI
        // thread.
        if (deviceObject.getDevno().equals(databean.getDevNo())) {
            // Refilled in the same order as initAdapter, so each grid position keeps its meaning.
            // notifyDataSetChanged then has the grid redraw its cells with the new values.
            mDatas.clear();
            mDatas.add(Double.valueOf(deviceObject.getElectric()));
            mDatas.add(Double.valueOf(deviceObject.getVoltage()));
            mDatas.add(Double.valueOf(deviceObject.getPowerrate()));
            mDatas.add(Double.valueOf(deviceObject.getTemperature()));
            mDatas.add(Double.valueOf(deviceObject.getLeakagecurrent().intValue()));
            mDatas.add(deviceObject.getPower());
            mDatas.add(Double.valueOf(deviceObject.getPowerfactor()));
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuccess(int what, Object o) {
        // Only CODE_SNAPSHOTS is handled here; other codes fall through with no effect.
        switch (what){
            case HttpConstants.CODE_SNAPSHOTS:
                snapShots = (SnapShots) o;
                // Draws the current series first, matching the first tab.
                initLineChartView(0);
                break;
        }
    }

    @Override
    public void onfailed(int what, String string) {

    }

    @Override
    public void showLoading() {
        // Delegates to the base activity's loading dialog; hideLoading below closes it.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
