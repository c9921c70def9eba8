/*
 * Shows one device's statistics for a day, week or month, picked by the "fragment" argument, as a
 * text summary plus either a line chart for brightness or a column chart for counts. initView
 * parses the device JSON, registers with EventBus and asks HomeDataPresenter for the series that
 * matches the device category and period. The presenter answers through onSuccess, which turns the
 * string values into floats in listNum, writes the totals and state text, then builds labelled
 * points in heartList and draws the chart. Device updates posted on EventBus for the same device
 * number rerun the text step, reusing the values already in listNum.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.ZSPDevicestates;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of HomeDataContract, so the presenter returned by initPresenter drives it
 * through onSuccess, onfailed, showLoading and hideLoading.
 */
public class ZspItemFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.colum_chart)
    ColumnChartView chart;
    @BindView(R.id.line_chart)
    LineChartView lineChart;
    /**
     * Holds the state text for most categories, but the brightness reading for ZSL, so it is not
     * limited to presence.
     */
    @BindView(R.id.tv_haspeople)
    TextView tvHaspeople;
    @BindView(R.id.tv_descripe1)
    TextView tvDescripe1;
    /**
     * Holds the summed count, the brightness for ZSL, or a yes/no SOS flag for ZSR, because
     * setState writes after setTextState.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_descripe2)
    TextView tvDescripe2;
    @BindView(R.id.tv_title_chart)
    TextView tvTitleChart;

    @BindView(R.id.lt_container)
    LinearLayout ltContainer;


    /**
     * Chart points with their axis labels, appended by getAxisXLables from listNum and handed
     * whole to the chart helper.
     */
    private List<HeartRateBean> heartList = new ArrayList<>();
    /**
     * Parsed values of the statistics response in response order, with an empty string stored as
     * 0; setTextState sums them and getAxisXLables labels them.
     */
    private List<Float> listNum = new ArrayList<>();
    /**
     * Integer total of listNum, recomputed from zero on each setTextState call.
     */
    private int ALLNUM = 0;
    /**
     * Raw device JSON from the "device" argument; when null or empty, deviceObject stays null.
     */
    private String devicestr;
    private Context context;
    private DeviceObject deviceObject;
    /**
     * Device number used to filter EventBus updates; it stays empty when no device argument was
     * given, and then onMessageEventAsync ignores every event.
     */
    private String devNo = "";
    /**
     * Switches ltContainer between a loading view and the data view.
     */
    private VaryViewHelper varyViewHelper;
    /**
     * Also picks the request method in getData, the axis labels in getAxisXLables and the period
     * wording in setState.
     */
    private int type;//  0 day  1week  2 month


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_zspitem;
    }

    /**
     * Returns a new presenter bound to this fragment as its view; getData reaches it through
     * myPresenter.
     */
    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initView() {
        // The activity context is kept for the UIUtils.getString calls made in later callbacks.
        context = getActivity();
        // Paired with unregister in onDestroy; once registered, DeviceObject posts reach
        // onMessageEventAsync.
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 when the key is missing, so a fragment created without
        // "fragment" shows the day view.
        type = getArguments().getInt("fragment");

        devicestr = getArguments().getString("device");

        // Zoom is turned off and the column chart starts invisible, still keeping its space, until
        // setTextState decides which of the two charts to show.
        chart.setZoomEnabled(false);
        chart.setVisibility(View.INVISIBLE);

        // Without a device string, deviceObject stays null and devNo stays empty, so getData sends
        // nothing and no event matches.
        if (!TextUtils.isEmpty(devicestr)) {
            deviceObject = JsonUtils.parseJsonToBean(devicestr, DeviceObject.class);
            devNo = deviceObject.getDevno();

            LogUtils.d("deviceObject==========" + JsonUtils.parseBeantojson(deviceObject));
        }
        // Created before getData so that any loading callback caused by the request already finds
        // a helper.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), ltContainer, null);

        getData();
    }

    /**
     * Sends one statistics request for the chosen period. The last argument names the series:
     * "brightness" for ZSL, "sos" for ZSR and "state" for any other category, so type 1 with a ZSR
     * device calls deviceStatisticsWeek with "sos". Nothing is sent when deviceObject is null or
     * type is not 0, 1 or 2.
     */
    private void getData() {
        switch (type) {
            case 0:
                if (deviceObject != null) {
                    if (deviceObject.getCategory().equals("ZSL")){
                        myPresenter.deviceStatistics(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "brightness");
                    }else if (deviceObject.getCategory().equals("ZSR")){
                        myPresenter.deviceStatistics(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "sos");
                    }else{
                        myPresenter.deviceStatistics(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(),"state");
                    }
                }
                break;
            case 1:
                if (deviceObject != null) {
                    if (deviceObject.getCategory().equals("ZSL")){
                        myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "brightness");
                    }else if (deviceObject.getCategory().equals("ZSR")){
                        myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "sos");
                    }else{
                        myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "state");
                    }
                }
                break;
            case 2:
                if (deviceObject != null) {
                    if (deviceObject.getCategory().equals("ZSL")){
                        myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "brightness");
                    }else if (deviceObject.getCategory().equals("ZSR")){
                        myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "sos");
                    }else{
                        myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "state");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 接收设备状态更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject map) {
        LogUtils.d("name=========" + ZspItemFragment.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(map));
        // Runs on the main thread, so it can change views directly; it acts only when the posted
        // device number equals devNo and the fragment is still attached. The event's own category,
        // state and brightness drive the text, while the count still comes from the listNum of the
        // last response.
        if (!TextUtils.isEmpty(devNo)) {
            if (devNo.equals(map.getDevno())) {
                if (isAdded()) {
                    setTextState(map);
                }
            }
        }
    }


    @Override
    public void onSuccess(int requestType, Object data) {
        // Returns early when the fragment is detached, because the steps below need its views and
        // resources.
        if (!isAdded()) {
            return;
        }
        // Only this request code is handled; a callback with any other code leaves listNum and the
        // views unchanged.
        if (requestType == HttpConstants.CODE_DEVICESTATESDAY) {//获取设备统计
            ZSPDevicestates zspDevicestates = (ZSPDevicestates) data;
            // Each entry arrives as a string, so ["3", "", "1.5"] becomes 3.0, 0.0 and 1.5. A
            // non-empty entry that is not a number makes Float.parseFloat throw
            // NumberFormatException.
            for (int i = 0; i < zspDevicestates.getData().size(); i++) {
                if (!TextUtils.isEmpty(zspDevicestates.getData().get(i))) {
                    Float aFloat = Float.parseFloat(zspDevicestates.getData().get(i));
                    listNum.add(aFloat);
                } else {
                    listNum.add(0f);
                }

            }
            // Text and chart update only when at least one value is present. setTextState runs
            // first so the right chart is visible before getAxisXLables fills it.
            if (listNum != null && listNum.size() > 0) {
                setTextState(deviceObject);
                getAxisXLables();
            }

        }
    }

    /**
     * 获取横纵坐标系
     * type 1 7day  2 30day
     */

    private void getAxisXLables() {
        // Labels each listNum value by period. The day view uses 0-based indexes, so three values
        // become "0", "1", "2"; the week view uses weekday names; the month view uses 1-based
        // indexes "1" to "n".
        switch (type) {
            case 0:
                for (int i = 0; i < listNum.size(); i++) {
                    heartList.add(new HeartRateBean(listNum.get(i), i + ""));
                }
                break;
            case 1:
                // Indexes 0 to 6 map to Mon through Sun. A value at index 7 or higher matches no
                // case and gets no point, so an eight-value response still draws seven.
                for (int i = 0; i < listNum.size(); i++) {
                    switch (i) {
                        case 0:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Mon)));
                            break;
                        case 1:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Tue)));
                            break;
                        case 2:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Wed)));

                            break;
                        case 3:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Thu)));
                            break;
                        case 4:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Fri)));

                            break;
                        case 5:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Sat)));
                            break;
                        case 6:
                            heartList.add(new HeartRateBean(listNum.get(i), UIUtils.getString(context, R.string.Sun)));
                            break;
                    }
                }
                break;
            case 2://1,2
                for (int i = 0; i < listNum.size(); i++) {
                    heartList.add(new HeartRateBean(listNum.get(i), (i + 1) + ""));
                }
                break;
        }
        LogUtils.d("heartList=" + heartList.size());
        // Checked again because getResources needs an attached fragment.
        if (isAdded()) {
            // ZSL series go to the line chart and every other category to the column chart, both
            // drawn in the theme colour.
            if (deviceObject.getCategory().equals("ZSL")) {//ZSL 绘制折线图
                HelloChartLineTools.setChartViewData(heartList, lineChart, getResources().getColor(R.color.themcolormain));

            } else {
                HelloChartLineTools.setColumChartViewData(heartList, chart, getResources().getColor(R.color.themcolormain));

            }
        }
    }

    /**
     * 显示统计次数和设备状态
     */

    private void setTextState(DeviceObject map) {
        // Starting from zero keeps repeated calls, such as one per EventBus update, from adding
        // onto the old total. Each += narrows back to int after the float addition, so 1.5 and 2.5
        // give (int)1.5 = 1, then (int)(1 + 2.5) = 3.
        ALLNUM = 0;
        for (int i = 0; i < listNum.size(); i++) {
            ALLNUM += listNum.get(i);
        }
        // ZSL shows the line chart and the brightness of map; other categories show the column
        // chart and the summed count with the times suffix.
        if (map.getCategory().equals("ZSL")) {
            lineChart.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            tvNum.setText(map.getBrightness() + "+ lux");

        } else {
            lineChart.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            tvNum.setText(ALLNUM + UIUtils.getString(context, R.string.times));

        }

        // setState runs last, so for ZSR its yes/no SOS text replaces the count just written to
        // tvNum.
        setState(map);
    }

    /**
     * Fills the state text and the period wording from the device category. Most categories map
     * state 0 and non-zero to normal and abnormal with alarm wording, IN4 uses trigger with plain
     * period wording, ZSP uses presence with action wording, ZSD uses off and on, and ZSL shows
     * brightness instead of state. A null map leaves every view unchanged.
     */
    private void setState(DeviceObject map) {
        if (map != null) {
            switch (map.getCategory()) {
                case "ZSS":
                    // The else binds to the inner if, so a null state leaves tvHaspeople as it
                    // was, and any non-zero state, not only 1, shows abnormal.
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 正常 1 异常
                            tvHaspeople.setText(UIUtils.getString(context, R.string.normal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.abnormal));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber));

                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber));
                            break;
                    }
                    break;
                case "ZS1":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 正常 1 异常
                            tvHaspeople.setText(UIUtils.getString(context, R.string.normal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.abnormal));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber));
                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber));
                            break;
                    }
                    break;
                // For IN4, a non-zero state reads as trigger rather than abnormal.
                case "IN4":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 正常 1 触发
                            tvHaspeople.setText(UIUtils.getString(context, R.string.normal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.trigger));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.today));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todaynumber));
                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekthe));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weeknumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monththe));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthnumber));

                            break;
                    }
                    break;

                case "ZSG":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 正常 1 异常
                            tvHaspeople.setText(UIUtils.getString(context, R.string.normal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.abnormal));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber));

                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber));
                            break;
                    }
                    break;
                case "ZSL":
                    // tvStatus is made visible only for ZSL. The bands are: up to 120 is dim in
                    // blue, above 120 up to 240 is comfortable in green, above 240 is bright in
                    // orange. So 120 is dim, 150 is comfortable and 241 is bright.
                    tvStatus.setVisibility(View.VISIBLE);
                    tvHaspeople.setText(map.getBrightness() + "lux");
//                    0-120 暗     120-240 舒适  240+ 亮
                    if (map.getBrightness() <= 120) {
                        tvStatus.setBackgroundResource(R.drawable.bgblue_oval);
                        tvStatus.setText(UIUtils.getString(context, R.string.dim));
                        tvStatus.setTextColor(UIUtils.getColor(R.color.blue));


                    } else if (map.getBrightness() > 120 & map.getBrightness() <= 240) {
                        tvStatus.setBackgroundResource(R.drawable.bggreen_oval);
                        tvStatus.setTextColor(UIUtils.getColor(R.color.themcolor));

                        tvStatus.setText(UIUtils.getString(context, R.string.comfortable));
                    } else if (map.getBrightness() > 240) {
                        tvStatus.setBackgroundResource(R.drawable.bgorigin_oval);
                        tvStatus.setText(UIUtils.getString(context, R.string.bright));
                        tvStatus.setTextColor(UIUtils.getColor(R.color.oriange));
                    }

                    // The upper description is the same todaylight string for all three periods;
                    // only the chart title follows type.
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todaylight));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todaylightpower));
                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todaylight));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weeklightpower));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todaylight));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthlightpower));
                            break;
                    }

                    break;
                case "ZSD":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 关 1 开
                            tvHaspeople.setText(UIUtils.getString(context, R.string.shut));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.openthe));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber));

                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber));
                            break;
                    }
                    break;
                // For ZSP, state 0 shows no people and any other value shows people present.
                case "ZSP":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0人离开 1人存在
                            tvHaspeople.setText(UIUtils.getString(context, R.string.nopeople));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.havepeople));

                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayactions));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayactionsdata));

                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekactions));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekactionsdata));

                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthactions));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthactionsdata));

                            break;
                    }
                    break;
                // For ZSR, state 0 shows removal and any other value shows protection.
                case "ZSR":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 撤防 1 布防
                            tvHaspeople.setText(UIUtils.getString(context, R.string.removal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.protectioning));
                    // An SOS value of zero shows "no" in grey and any other value shows "yes" in
                    // red; this is the value that stays in tvNum for ZSR.
                    if (map.getSos() == 0) {
                        tvNum.setText(UIUtils.getString(context, R.string.no));
                        tvNum.setTextColor(getResources().getColor(R.color.text_gray3));
                    } else {
                        tvNum.setText(UIUtils.getString(context, R.string.yes));
                        tvNum.setTextColor(getResources().getColor(R.color.red));

                    }
                    // The SOS description does not depend on the period; only the chart title
                    // does, and it uses the second set of alarm-number strings.
                    tvDescripe2.setText(UIUtils.getString(context, R.string.SOSalarm));
                    // ZSR is the only category where this method sets tvHaspeople's text colour.
                    tvHaspeople.setTextColor(getResources().getColor(R.color.themcolormain));

                    switch (type) {
                        case 0:
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber2));
                            break;
                        case 1:
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber2));
                            break;
                        case 2:
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber2));
                            break;
                    }
                    break;
                case "ZSW":
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 正常 1 异常
                            tvHaspeople.setText(UIUtils.getString(context, R.string.normal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.abnormal));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber));
                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber));
                            break;
                    }
                    break;
                // Any category not listed gets the same normal/abnormal text and alarm wording as
                // ZSS.
                default:
                    if (map.getState() != null)
                        if (map.getState() == 0)//0 正常 1 异常
                            tvHaspeople.setText(UIUtils.getString(context, R.string.normal));
                        else
                            tvHaspeople.setText(UIUtils.getString(context, R.string.abnormal));
                    switch (type) {
                        case 0:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.todayalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.todayalarmnumber));
                            break;
                        case 1:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.weekalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.weekalarmnumber));
                            break;
                        case 2:
                            tvDescripe2.setText(UIUtils.getString(context, R.string.monthalarm));
                            tvTitleChart.setText(UIUtils.getString(context, R.string.monthalarmnumber));
                            break;
                    }
                    break;
            }
        }


    }

    @Override
    public void onfailed(int requestCode, String info) {

    }

    @Override
    public void showLoading() {
        // Replaces ltContainer's content with the loading view, using the helper built in
        // initView.
        varyViewHelper.showLoadingView();

    }

    @Override
    public void hideLoading() {

        // Brings back the data view, so the text and charts show again.
        varyViewHelper.showDataView();
    }
}
