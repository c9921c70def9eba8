/*
 * Shows a device's power statistics as a column chart, with day, week and month tabs. initData
 * reads the category and devno extras, requests the day series through the presenter and sets up
 * the fixed current-power seek bars. Tab clicks restyle the tabs, reset the titles and request
 * another series. Each request method records in TYPE which labeling getAxisXLables should use, so
 * TYPE is set before the response arrives. onSuccess turns the response strings into listNum and
 * sums them into all, then either draws the chart from listNum or shows the no-data layout, and
 * writes the total after the time title.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.ZSPDevicestates;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SeekBarPressureOne;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class EnergyStatisticsActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    private Context context;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.colum_chart)
    ColumnChartView columChart;
    /**
     * Chart points rebuilt from listNum on each draw; the list is cleared first so bars from an
     * earlier series never remain.
     */
    private List<HeartRateBean> heartList = new ArrayList<>();
    /**
     * Labeling mode for the next chart draw: 0 for day, 1 for week, 2 for month, set by
     * getHttpDay, getHttpWeek and getHttpMonth.
     */
    private int TYPE;
    /**
     * One value per response entry, in response order; empty entries are stored as 0 so positions
     * still line up with their labels.
     */
    private List<Float> listNum = new ArrayList<>();
    @BindView(R.id.lt_none)
    LinearLayout ltNone;
    private String category;
    private String devno;

    @BindView(R.id.seekBarAn)
    SeekBarPressureOne seekBarPressureAn;
    @BindView(R.id.seekbar_bgan)
    SeekBar seekbarBgan;
    /**
     * Fixed starting value for both current-power bars and the label; 600 gives a label ending in
     * "600W".
     */
    private int ProgressLowAn = 600;
    /**
     * Sum of the non-empty response values for the last loaded series.
     */
    private float all;
    /**
     * Base text of the time title without a total, kept apart so each new total replaces the
     * previous one instead of being appended after it.
     */
    private String timeTitle;
    @BindView(R.id.tv_currentw)
    TextView tv_currentw;

    @BindView(R.id.tv_timetitle)
    TextView tvTimetitle;
    @BindView(R.id.tv_powertitle)
    TextView tvPowertitle;
    @Override
    protected int getLayoutId() {

        return R.layout.activity_pagehome_eneygystatis;
    }

    @Override
    protected void initData() {
        // Both extras are passed unchanged to every statistics request.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
         getHttpDay();
        setCurrentAn();
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.energy));
        ViewUtils.setOnClickListeners(this, tvDay, tvWeek, tvMonth);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Each tab resets both titles before requesting and keeps the time title, so onSuccess can
        // append the new total to it.
        switch (v.getId()) {
            case R.id.tv_day:
                tvPowertitle.setText(UIUtils.getString(context,R.string.statistic_day));
                timeTitle = UIUtils.getString(context,R.string.statistic_day_today);
                tvTimetitle.setText(timeTitle);
                tvDay.setTextColor(getResources().getColor(R.color.white));
                tvDay.setBackgroundResource(R.drawable.bgbutton_them_oval_5);

                tvWeek.setTextColor(getResources().getColor(R.color.text_gray3));
                tvWeek.setBackgroundResource(R.drawable.bgbutton_gray_oval_5);

                tvMonth.setTextColor(getResources().getColor(R.color.text_gray3));
                tvMonth.setBackgroundResource(R.drawable.bgbutton_gray_oval_5);


                getHttpDay();
                break;
            case R.id.tv_week:
                tvPowertitle.setText(UIUtils.getString(context,R.string.statistic_week));
                timeTitle = UIUtils.getString(context,R.string.statistic_week_toweek);
                tvTimetitle.setText(timeTitle);
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                tvWeek.setBackgroundResource(R.drawable.bgbutton_them_oval_5);
                tvDay.setTextColor(getResources().getColor(R.color.text_gray3));
                tvDay.setBackgroundResource(R.drawable.bgbutton_gray_oval_5);

                tvMonth.setTextColor(getResources().getColor(R.color.text_gray3));
                tvMonth.setBackgroundResource(R.drawable.bgbutton_gray_oval_5);
                getHttpWeek();
                break;
            case R.id.tv_month:
                tvPowertitle.setText(UIUtils.getString(context,R.string.statistic_month));
                timeTitle = UIUtils.getString(context,R.string.statistic_month_tomonth);
                tvTimetitle.setText(timeTitle);
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setBackgroundResource(R.drawable.bgbutton_them_oval_5);
                tvDay.setTextColor(getResources().getColor(R.color.text_gray3));
                tvDay.setBackgroundResource(R.drawable.bgbutton_gray_oval_5);

                tvWeek.setTextColor(getResources().getColor(R.color.text_gray3));
                tvWeek.setBackgroundResource(R.drawable.bgbutton_gray_oval_5);
                getHttpMonth();
                break;
        }
    }

    /**
     * Builds one HeartRateBean per listNum entry, with a label chosen by TYPE, and hands them to
     * HelloChartLineTools to draw as columns in the theme colour. Each value goes through
     * DoubleUtils.get3Double via its string form and is cast back to float. Day labels start at 0,
     * so three values are labelled "0", "1", "2"; month labels start at 1, giving "1", "2", "3".
     */
    private void getAxisXLables() {
        heartList.clear();
        switch (TYPE) {
            case 0:
                for (int i = 0; i < listNum.size(); i++) {
                    float sld = (float) DoubleUtils.get3Double("" + String.valueOf(listNum.get(i)));
                    heartList.add(new HeartRateBean(sld, "" + (i)));
                }

                break;
            case 1:
                for (int i = 0; i < listNum.size(); i++) {
                    float sld =(float)DoubleUtils.get3Double("" + String.valueOf(listNum.get(i)));

                    // Only indices 0 to 6 map to a weekday name; any entry past the seventh adds
                    // no bar, and a TYPE outside 0 to 2 leaves the chart empty.
                    switch (i) {
                        case 0:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Mon)));
                            break;
                        case 1:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Tue)));
                            break;
                        case 2:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Wed)));
                            break;
                        case 3:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Thu)));
                            break;
                        case 4:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Fri)));
                            break;
                        case 5:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Sat)));
                            break;
                        case 6:
                            heartList.add(new HeartRateBean(sld, UIUtils.getString(context, R.string.Sun)));
                            break;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < listNum.size(); i++) {
                    float sld = (float)DoubleUtils.get3Double("" + String.valueOf(listNum.get(i)));
                    heartList.add(new HeartRateBean(sld, "" + (i + 1)));
                }
                break;
        }
        LogUtils.d("heartList=" + JsonUtils.parseBeantojson(heartList));
        HelloChartLineTools.setColumChartViewDataStatis(heartList, columChart, getResources().getColor(R.color.themcolormain), null, null);
    }


    @Override
    public void onSuccess(int up_load, Object response) {
        // Only the CODE_DEVICESTATESDAY result is handled; any other code leaves the view
        // unchanged.
        switch (up_load) {
            case HttpConstants.CODE_DEVICESTATESDAY:
                listNum.clear();
                all=0;
                ZSPDevicestates readdevbysno = (ZSPDevicestates) response;
                // Example: data "1.5", "", "2" gives listNum 1.5, 0, 2 and all 3.5; an empty
                // string counts as zero without being parsed.
                for (int i = 0; i < readdevbysno.getData().size(); i++) {
                    if (! TextUtils.isEmpty(readdevbysno.getData().get(i))) {
                        Float datanum = Float.parseFloat(readdevbysno.getData().get(i));
                        listNum.add(datanum);
                        all+=datanum;
                    }else{
                        listNum.add(0f);
                    }

                }
                // With no entries the chart is hidden and the no-data view is shown.
                if (listNum!=null&&listNum.size()>0){
                    ltNone.setVisibility(View.GONE);
                    columChart.setVisibility(View.VISIBLE);
                    getAxisXLables();
                } else {
                    columChart.setVisibility(View.GONE);
                    ltNone.setVisibility(View.VISIBLE);
                }
                // Appends to the time title kept by the tab handler, or to the initial title.
                if (timeTitle == null) {
                    timeTitle = tvTimetitle.getText().toString();
                }
                // The total is passed through DoubleUtils.get2Double before being appended, so
                // with the example above the title becomes the base text followed by the formatted
                // 3.5.
                tvTimetitle.setText(timeTitle+DoubleUtils.get2Double(all));
                break;

        }
    }


    @Override
    public void onfailed(int up_load, String msg_load) {
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * 获取日功率
     */
    private void getHttpDay() {
        // TYPE is set before the request so the chart built from its response uses day labels; all
        // three requests send the same home id, category, devno and "power" key.
        TYPE = 0;
        myPresenter.deviceStatistics(ConstantData.HOOMID,category,devno,"power");
    }

    /**
     * 获取周功率
     */
    private void getHttpWeek() {
        // Week series, labelled with weekday names.
        TYPE = 1;
        myPresenter.deviceStatisticsWeek(ConstantData.HOOMID,category,devno,"power");
    }

    /**
     * 获取月功率
     */
    private void getHttpMonth() {
        // Month series, labelled from 1 upward.
        TYPE = 2;
        myPresenter.deviceStatisticsMonth(ConstantData.HOOMID,category,devno,"power");
    }

    /**
     * Sets both bars and the label to ProgressLowAn, with 1300 as the custom bar's maximum, so 600
     * sits a little under halfway; nothing in this class changes them afterwards.
     */
    private void setCurrentAn() {
        seekbarBgan.setProgress(ProgressLowAn);
        seekBarPressureAn.setMaxProgress(1300);
        seekBarPressureAn.setProgressLow(ProgressLowAn);
        tv_currentw.setText(UIUtils.getString(context,R.string.current)+ProgressLowAn+"W");
    }
}
