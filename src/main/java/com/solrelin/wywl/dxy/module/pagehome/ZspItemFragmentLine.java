/*
 * Shows one device's current temperature and humidity, plus two line charts of their history over
 * a day, week or month, chosen by the "fragment" argument. initView parses the "device" JSON
 * argument, fills in the current readings, and then getData asks the presenter for both series.
 * The presenter answers through onSuccess, which turns the string values into floats;
 * getAxisXLables then labels them and draws the first or the second chart, depending on the
 * response code. DeviceObject events on EventBus that carry the same device number refresh the
 * current readings.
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

import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to the presenter built in initPresenter, so request results come back through
 * showLoading, hideLoading, onSuccess and onfailed.
 */
public class ZspItemFragmentLine extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * ButterKnife fills these views from the layout returned by getLayoutId. The first title,
     * chart and value carry temperature; the second title and chart carry humidity.
     */
    @BindView(R.id.tv_title_chart)
    TextView tvTitleChart;
    @BindView(R.id.line_chart)
    LineChartView lineChart;
    @BindView(R.id.tv_title_chart2)
    TextView tvTitleChart2;
    @BindView(R.id.tv_haspeople)
    TextView tvHaspeople;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_descripe1)
    TextView tvDescripe1;
    @BindView(R.id.line_chart2)
    LineChartView lineChart2;
    @BindView(R.id.tv_haspeople2)
    TextView tvHaspeople2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_descripe2)
    TextView tvDescripe2;
    @BindView(R.id.tv_descripe3)
    TextView tvDescripe3;
    @BindView(R.id.tv_descripe4)
    TextView tvDescripe4;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    /**
     * The host activity, used for every string lookup through UIUtils.
     */
    private Context context;
    /**
     * 0 means day, 1 means week and 2 means month. Any other value leaves the titles unset and
     * requests nothing.
     */
    private int type;
    private String devicestr;
    /**
     * Both are scratch lists shared by every response: listNum holds the parsed values, and
     * heartList holds the labelled points built from them.
     */
    private List<Float> listNum = new ArrayList<>();
    private List<HeartRateBean> heartList = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    private DeviceObject deviceObject;
    /**
     * Stays null when no device argument is given, so EventBus updates are then ignored.
     */
    private String devNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_zspitemline;
    }

    @Override
    protected void initView() {
        context = getActivity();
        // Paired with unregister in onDetach. EventBus throws if the same subscriber registers
        // twice, so registration is skipped when the view is recreated while still attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both argument keys must be supplied by whoever creates the fragment.
        type = getArguments().getInt("fragment");
        devicestr = getArguments().getString("device");
        // INVISIBLE, unlike GONE, keeps each chart's space in the layout.
        lineChart.setVisibility(View.INVISIBLE);
        lineChart2.setVisibility(View.INVISIBLE);
        // With an empty device argument, deviceObject stays null, so no readings are shown and
        // getData sends no requests.
        if (!TextUtils.isEmpty(devicestr)) {
            deviceObject = JsonUtils.parseJsonToBean(devicestr, DeviceObject.class);
            devNo = deviceObject.getDevno();
            setState(deviceObject);
            LogUtils.d("deviceObject==========" + JsonUtils.parseBeantojson(deviceObject));
        }
        // Created before getData so that the loading callbacks have a helper to act on.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), ltContainer, null);
        getData();
    }

    /**
     * Builds one labelled point per value in listNum, in order. For example, three values give the
     * labels "0","1","2" for type 0 and "1","2","3" for type 2. Type 1 uses the weekday names Mon
     * to Sun for the first seven values and skips any value past the seventh. index 0 draws
     * lineChart in themcolormain; any other index draws lineChart2 in bg_fdq844.
     */
    private void getAxisXLables(int index) {
        switch (type) {
            case 0:

                for (int i = 0; i < listNum.size(); i++) {
                    heartList.add(new HeartRateBean(listNum.get(i), i + ""));
                }
                break;
            case 1:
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
                        default:
                            break;
                    }
                }
                break;
            case 2:

                for (int i = 0; i < listNum.size(); i++) {
                    heartList.add(new HeartRateBean(listNum.get(i), i + 1 + ""));
                }
                break;
            default:
                break;
        }
        // Each response redraws only its own chart, so the two series never overwrite each other.
        if (index == 0){

            HelloChartLineTools.setChartViewData(heartList,lineChart,getResources().getColor(R.color.themcolormain));
        }else {

            HelloChartLineTools.setChartViewData(heartList,lineChart2,getResources().getColor(R.color.bg_fdq844));
        }

    }

    /**
     * Sets both chart titles and sends two requests, one for "temperature" and one for "humidity".
     * Their results may arrive in either order.
     */
    private void getData() {
        switch (type) {
            case 0:
                tvTitleChart.setText(UIUtils.getString(context, R.string.todaytemperaturedata));
                tvTitleChart2.setText(UIUtils.getString(context, R.string.todayhumiditydata));
                if (deviceObject != null) {
                    myPresenter.deviceStatistics(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "temperature");    //根据设备类别和设备号获取项目历史指定参数的数据(一天)
                    myPresenter.deviceStatistics(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "humidity");    //根据设备类别和设备号获取项目历史指定参数的数据(一天)
                }
                break;
            case 1:
                tvTitleChart.setText(UIUtils.getString(context, R.string.weektemperaturedata));
                tvTitleChart2.setText(UIUtils.getString(context, R.string.weekhumiditydata));
                if (deviceObject != null) {
                    myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "temperature");//指定设备指定参数的历史统计(周)
                    myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "humidity");//指定设备指定参数的历史统计(周)
                }
                break;
            case 2:
                tvTitleChart.setText(UIUtils.getString(context, R.string.monthtemperaturedata));
                tvTitleChart2.setText(UIUtils.getString(context, R.string.monthhumiditydata));
                if (deviceObject != null) {
                    myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "temperature");//指定设备指定参数的历史统计(月)
                    myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "humidity");//指定设备指定参数的历史统计(月)
                }
                break;
            default:
                break;
        }
    }

    /**
     * Raw values are divided by 100 before display. Temperature is divided as a double and then
     * rounded, so 2356 gives 23.56 and shows 24℃. Humidity is first cut to an int, so 6549 gives
     * 65.49 and shows 65%.
     */
    private void setState(DeviceObject deviceObject) {
        double temperature = deviceObject.getTemperature();
        double humidity = deviceObject.getHumidity().intValue();
        tvHaspeople.setText(Math.round(temperature / 100) + "℃");
        tvNum.setText(Math.round(humidity / 100) + "%");
    }

    @Override
    public void showLoading() {
        varyViewHelper.showLoadingView();
    }

    @Override
    public void hideLoading() {
        varyViewHelper.showDataView();
    }

    @Override
    public void onSuccess(int flag, Object t) {
        // A response can arrive after the fragment has left its activity. getResources and the
        // string lookups need it attached.
        if (!isAdded())
            return;

        // Without clearing, a second response would append its points to those of the first and
        // draw both series in one chart.
        listNum.clear();
        heartList.clear();
        switch (flag) {
            case HttpConstants.CODE_DEVICESTATESDAYHUM:

                ZSPDevicestates devicestates = (ZSPDevicestates) t;
                // Empty entries become 0 so that every value keeps its position and label. A
                // non-numeric string makes parseFloat throw NumberFormatException.
                for (int i = 0; i < devicestates.getData().size(); i++) {
                    if (!TextUtils.isEmpty(devicestates.getData().get(i))) {
                        float m = Float.parseFloat(devicestates.getData().get(i));
                        listNum.add(m);
                    } else {
                        listNum.add(0f);
                    }
                }
                if (isAdded()) {
                    // Index 1 sends this series to the second chart.
                    getAxisXLables(1);
                }
                break;

            case HttpConstants.CODE_DEVICESTATESDAY:

                ZSPDevicestates chart = (ZSPDevicestates) t;
                for (int i = 0; i < chart.getData().size(); i++) {
                    if (!TextUtils.isEmpty(chart.getData().get(i))) {
                        float m = Float.parseFloat(chart.getData().get(i));
                        listNum.add(m);
                    } else {
                        listNum.add(0f);
                    }
                }
                // Index 0 sends this series to the first chart. Any other flag only clears the
                // lists and draws nothing.
                getAxisXLables(0);
                break;
        }
    }

    /**
     * Failures change nothing, so the charts keep whatever they last showed.
     */
    @Override
    public void onfailed(int flag, String msg) {
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the registration in initView, so events stop reaching a detached fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets setState touch views on the UI thread. Only an event whose devno equals
     * this fragment's devNo refreshes the readings, and only while the fragment is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + ZspItemFragmentLine.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        if (!TextUtils.isEmpty(devNo) && devNo.equals(deviceObject.getDevno()) && isAdded()) {
            setState(deviceObject);
        }
    }
}
