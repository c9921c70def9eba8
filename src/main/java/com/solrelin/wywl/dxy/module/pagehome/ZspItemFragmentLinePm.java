/*
 * Shows one device's current PM readings, temperature, humidity and an air-quality label, plus one
 * line chart of PM2.5 history over a day, week or month, chosen by the "fragment" argument.
 * initView parses the "device" JSON argument and fills in the readings through setState; getData
 * then asks the presenter for the "PM25" series. onSuccess parses a CODE_DEVICESTATESDAY response
 * into floats, which getAxisXLables labels and draws. listNum and heartList are reset on every
 * response. EventBus events carrying the same device number refresh the readings.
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
 * Passes itself to the presenter built in initPresenter, so request results return through the
 * HomeDataContract.View callbacks.
 */
public class ZspItemFragmentLinePm extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.tv_title_chart)
    TextView tvTitleChart;
    @BindView(R.id.line_chart)
    LineChartView lineChart;
    /**
     * ButterKnife fills these views from the layout returned by getLayoutId, through the matching
     * ViewBinding class.
     */
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_pm1)
    TextView tvPm1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_shushi)
    TextView tvShushi;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    private Context context;
    /**
     * 0 means day, 1 means week and 2 means month. Any other value leaves the title unset and
     * requests nothing.
     */
    private int type;
    private String devicestr;
    /**
     * listNum and heartList are scratch lists that are cleared at the start of every onSuccess.
     */
    private List<Float> listNum = new ArrayList<>();
    private List<HeartRateBean> heartList = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    private DeviceObject deviceObject;
    /**
     * Used to filter EventBus updates, and stays null when no device argument is given.
     */
    private String devNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_zspitemlinepm;
    }

    @Override
    protected void initView() {
        context = getActivity();
        // Paired with unregister in onDetach. EventBus throws if the same subscriber registers
        // twice, so registration is skipped when the view is recreated while still attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getArguments().getInt("fragment");
        devicestr = getArguments().getString("device");
        // INVISIBLE keeps the chart's space in the layout.
        lineChart.setVisibility(View.INVISIBLE);
        // With an empty device argument, deviceObject stays null, so no readings are shown and
        // getData sends no request.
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
     * Builds one labelled point per value. Type 0 counts labels from "0", and type 2 counts them
     * from "1". Type 1 names the days Mon to Sun and drops any value after the seventh. The result
     * always goes to the single chart.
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
        HelloChartLineTools.setChartViewData(heartList,lineChart,getResources().getColor(R.color.themcolormain));

    }

    /**
     * Sets the title and sends one "PM25" request for the period that type selects.
     */
    private void getData() {
        switch (type) {
            case 0:
                tvTitleChart.setText(UIUtils.getString(context, R.string.todaypm25));
                if (deviceObject != null) {
                    myPresenter.deviceStatistics(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "PM25");    //根据设备类别和设备号获取项目历史指定参数的数据(一天)
                }
                break;
            case 1:
                tvTitleChart.setText(UIUtils.getString(context, R.string.weekpm25));
                if (deviceObject != null) {
                    myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "PM25");//指定设备指定参数的历史统计(周)
                }
                break;
            case 2:
                tvTitleChart.setText(UIUtils.getString(context, R.string.monthpm25));
                if (deviceObject != null) {
                    myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, deviceObject.getCategory(), deviceObject.getDevno(), "PM25");//指定设备指定参数的历史统计(月)
                }
                break;
            default:
                break;
        }
    }

    /**
     * Integer division truncates the readings: a temperature of 2399 shows 23℃, and a humidity of
     * 6549 shows 65%RH.
     */
    private void setState(DeviceObject deviceObject) {
        int temperature = deviceObject.getTemperature();
        int humidity = deviceObject.getHumidity().intValue();
        tvNum.setText(humidity / 100 + "%RH");
        tvNum2.setText(temperature / 100 + "℃");
        tvPm1.setText(deviceObject.getPM10());
        tvPm10.setText(deviceObject.getPM100());
        tvPm25.setText(deviceObject.getPM25() + "ug/m³");
        // An empty PM2.5 value leaves the label as it was. A value that is not a whole number
        // makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(deviceObject.getPM25())){
            int i = Integer.parseInt(deviceObject.getPM25());
            // The ranges run upward without gaps: 35 or less, 36 to 75, 76 to 115, 116 to 150, 151
            // to 250, and over 250. For example, 80 falls in the third range and shows the mild
            // text on the blue background. The & operator evaluates both comparisons, with the
            // same result as && here.
            if (i <=35){
                tvShushi.setText(UIUtils.getString(context,R.string.optimal));
                tvShushi.setBackgroundResource(R.drawable.bggreen_oval);
            }else if (i>35&i<=75){
                tvShushi.setText(UIUtils.getString(context,R.string.good));
                tvShushi.setBackgroundResource(R.drawable.bggreen_oval);
            }else if (i>75&i<=115){
                tvShushi.setText(UIUtils.getString(context,R.string.mild));
                tvShushi.setBackgroundResource(R.drawable.bgblue_oval);
            }else if (i>115&i<=150){
                tvShushi.setText(UIUtils.getString(context,R.string.moderate));
                tvShushi.setBackgroundResource(R.drawable.bgblue_oval);
            }else if (i>150&i<=250){
                tvShushi.setText(UIUtils.getString(context,R.string.severe));
                tvShushi.setBackgroundResource(R.drawable.bggreen_oval);
            }else if (i>250){
                tvShushi.setText(UIUtils.getString(context,R.string.serious));
                tvShushi.setBackgroundResource(R.drawable.bggreen_oval);
            }
        }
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
        // The response may arrive after the fragment has been detached, and drawing needs
        // getResources.
        if (!isAdded())
            return;

        // Clearing first stops a new series from being appended to the points of the previous
        // response.
        listNum.clear();
        heartList.clear();
        switch (flag) {
            case HttpConstants.CODE_DEVICESTATESDAY:
                ZSPDevicestates devicestates = (ZSPDevicestates) t;
                // Empty entries become 0 so that positions stay aligned with their labels.
                for (int i = 0; i < devicestates.getData().size(); i++) {
                    if (!TextUtils.isEmpty(devicestates.getData().get(i))) {
                        float m = Float.parseFloat(devicestates.getData().get(i));
                        listNum.add(m);
                    } else {
                        listNum.add(0f);
                    }
                }
                // Any flag other than CODE_DEVICESTATESDAY clears the lists and draws nothing.
                getAxisXLables(0);
                break;
        }
    }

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
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because setState updates views. It applies only when the event's
     * devno equals devNo and the fragment is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("name=========" + ZspItemFragmentLinePm.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(deviceObject));
        if (!TextUtils.isEmpty(devNo) && devNo.equals(deviceObject.getDevno()) && isAdded()) {
            setState(deviceObject);
        }
    }
}
