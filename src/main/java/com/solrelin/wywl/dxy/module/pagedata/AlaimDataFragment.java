/*
 * Shows alarm statistics for the area held in DataFragment.areaId, split into day, week, month and
 * year periods. Each tab click or date pick sets two shared fields, dateTime (the period keyword)
 * and selectTime (a yyyy-MM-dd anchor date), and then getData asks the presenter for area totals
 * and per-bucket alarm and fault counts. Replies arrive in onSuccess keyed by API code. Totals
 * fill four counters, while the bucket lists are spread over fixed-size slots and drawn as a
 * column chart. onResume and setAreaId replay the current tab's click, so each refresh resets the
 * period to today.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GetareawarnstatisBean;
import com.solrelin.wywl.dxy.bean.HeartRateBean2;
import com.solrelin.wywl.dxy.bean.WarnStatisLinesBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.fragment.DataFragment;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.StatisticsContract;
import com.solrelin.wywl.dxy.mvp.presenter.StatisticsPresenter;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.datepickpop.YearMonthDayPopUpWindow;
import com.solrelin.wywl.dxy.view.datepickpop.YearMonthPopUpWindow;
import com.solrelin.wywl.dxy.view.datepickpop.calendar.YearPopUpWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Acts as its own MVP view and passes itself to the presenter built in initPresenter, so request
 * results come back to onSuccess and onfailed below.
 */
public class AlaimDataFragment extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View {
    @BindView(R.id.tv_day) TextView tvDay;
    @BindView(R.id.tv_week) TextView tvWeek;
    @BindView(R.id.tv_month) TextView tvMonth;
    @BindView(R.id.tv_year) TextView tvYear;
    @BindView(R.id.select_date_text) TextView selectDataText;
    @BindView(R.id.chart) ColumnChartView columnChartView;
    @BindView(R.id.tv_warm_total) TextView warm_total;
    @BindView(R.id.tv_warn_no_ok) TextView tv_warn_no_ok;
    @BindView(R.id.tv_warn_is_ok) TextView tv_warn_is_ok;
    @BindView(R.id.tv_warn_is_cancel) TextView tv_warn_is_cancel;

    /**
     * Tabs in index order day, week, month, year. A tab's position here is the selectedIndex the
     * rest of the class switches on, so initView must add them in this order.
     */
    List<TextView> tabViews = new ArrayList<>();

    /**
     * Current tab, from 0 for day to 3 for year. It is kept across onResume, so returning to the
     * fragment reselects the same tab.
     */
    int selectedIndex = 0;
    private String dateTime;//day–日，week–周，month–月，year–年
    /**
     * Anchor date sent with the chart request. It is always formatted yyyy-MM-dd, even when the
     * label shows only a month or a year, and stays empty until the first tab click or pick.
     */
    private String selectTime = "";

    /**
     * Handles all four tabs. It marks the clicked one selected and white and the rest gray, then
     * resets the period to the current date and refetches. Colors are applied only while the
     * fragment is attached, since getResources needs a host.
     */
    private View.OnClickListener selectDatalistener = view -> {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView textView = tabViews.get(i);
            if (view.getId() == textView.getId()) {
                selectedIndex = i;
                textView.setSelected(true);
                if (isAdded()) {
                    textView.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                textView.setSelected(false);
                if (isAdded()) {
                    textView.setTextColor(getResources().getColor(R.color.text_gray6));
                }
            }
        }
        // The zone is set on the calendar, so field reads such as WEEK_OF_YEAR, MONTH and
        // DAY_OF_WEEK below use Asia/Shanghai time.
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        switch (selectedIndex) {
            case 2: {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                String str = formatter.format(cd.getTime());
                selectDataText.setText(str + "   ");
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                str = formatter.format(cd.getTime());
                selectTime = str;
                dateTime = "month";
                break;
            }
            case 1: {
                int year = cd.get(Calendar.YEAR);
                int week = cd.get(Calendar.WEEK_OF_YEAR);
                // WEEK_OF_YEAR can be 1 for the last days of December, because that week runs into
                // January; the label then names the next year.
                if (week == 1 && cd.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    year = year + 1;
                }
                // DAY_OF_WEEK 1 is Sunday, which is counted in the previous week, so a Sunday in
                // week 10 is labelled 第9周.
                if (cd.get(Calendar.DAY_OF_WEEK) == 1) {
                    week = week - 1;
                }
                // The trailing padding is trimmed again before onChildClick parses this label back
                // into year and week.
                selectDataText.setText("" + year + "年第" + week + "周" + "   ");

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String str = formatter.format(cd.getTime());
                selectTime = str;
                dateTime = "week";
                break;
            }
            case 3: {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                String str = formatter.format(cd.getTime());
                selectDataText.setText(str + "   ");
                dateTime = "year";
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                str = formatter.format(cd.getTime());
                selectTime = str;
                break;
            }
            case 0: {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String str = formatter.format(cd.getTime());
                selectDataText.setText(str + "   ");
                this.dateTime = "day";
                selectTime = str;
                break;
            }
        }

        getData();
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_data_layout;
    }

    @Override
    public StatisticsPresenter initPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    protected void initView() {
        tabViews.clear();
        tabViews.add(tvDay);
        tabViews.add(tvWeek);
        tabViews.add(tvMonth);
        tabViews.add(tvYear);
        tvDay.setOnClickListener(selectDatalistener);
        tvWeek.setOnClickListener(selectDatalistener);
        tvMonth.setOnClickListener(selectDatalistener);
        tvYear.setOnClickListener(selectDatalistener);
        // The date label's clicks go to the fragment itself rather than the tab listener, and
        // onChildClick opens a picker matching the current tab.
        selectDataText.setOnClickListener(this);
        // Matches the default selectedIndex 0, so a request made before any tab click asks for day
        // data.
        dateTime = "day";
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Embeds AlarmTotalDataFragment in fragment_container. Because replace is used, a second
        // run of initView leaves only one instance there.
        fragmentTransaction.replace(R.id.fragment_container, new AlarmTotalDataFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        // Only the date label is handled here. Each picker callback updates the label and
        // selectTime but leaves dateTime as the tab set it, then refetches.
        if (view.getId() == R.id.select_date_text) {
            switch (selectedIndex) {
                case 0: {
                    YearMonthDayPopUpWindow yearMonthDayPopUpWindow=new YearMonthDayPopUpWindow(getContext());
                    // The day picker is seeded from the label text, which still carries its
                    // padding spaces.
                    yearMonthDayPopUpWindow.setData(selectDataText.getText().toString());
                    yearMonthDayPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                        @Override
                        public void selectTime(Date date) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            String str = formatter.format(date);
                            selectDataText.setText(str + "   ");
                            selectTime = str;
                            getData();
                        }
                    });
                    yearMonthDayPopUpWindow.showAsDropDown(view);
                    break;
                }
                case 1: {
                    YearMonthDayPopUpWindow yearMonthDayPopUpWindow=new YearMonthDayPopUpWindow(getContext(),1);
                    String date=selectDataText.getText().toString().trim();
                    // Parses a label of the form "<year>年第<week>周" back into numbers after trim
                    // has removed the padding. A label in any other form makes Integer.valueOf
                    // throw or dates[1] fall out of range.
                    String[] dates=date.split("年第");
                    int year=Integer.valueOf(dates[0]);
                    int week=Integer.valueOf(dates[1].replace("周",""));
                    Calendar cd=Calendar.getInstance();
                    cd.set(Calendar.YEAR,year);
                    // This calendar uses the default time zone and keeps the other fields of the
                    // current moment; only year and week are moved before it seeds the picker.
                    cd.set(Calendar.WEEK_OF_YEAR,week);
                    yearMonthDayPopUpWindow.setData(cd);
                    yearMonthDayPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                        @Override
                        public void selectTime(Date date) {
                            Calendar  cd=Calendar.getInstance();
                            cd.setTime(date);
                            int year=cd.get(Calendar.YEAR);
                            int week=cd.get(Calendar.WEEK_OF_YEAR);
                            // Applies the same Sunday-to-previous-week rule as the tab handler.
                            // This label is written without padding spaces.
                            if(cd.get(Calendar.DAY_OF_WEEK)==1){
                                week=week-1;
                            }
                            selectDataText.setText(""+year+"年第"+week+"周");
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            // selectTime is the picked date itself, not the first day of its week.
                            String str = formatter.format(cd.getTime());
                            selectTime = str;
                            getData();
                        }
                    });
                    yearMonthDayPopUpWindow.showAsDropDown(view);
                    break;
                }
                case 2: {
                    YearMonthPopUpWindow yearMonthPopUpWindow=new YearMonthPopUpWindow(getContext());
                    yearMonthPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                        @Override
                        public void selectTime(Date date) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                            String str = formatter.format(date);
                            selectDataText.setText(str + "   ");
                            SimpleDateFormat  ymd = new SimpleDateFormat("yyyy-MM-dd");
                             // The label shows only year and month, but selectTime keeps the full
                             // picked date, so month mode in getAxisXLables can work out that
                             // month's length.
                             str = ymd.format(date);
                            selectTime = str;
                            getData();
                        }
                    });
                    yearMonthPopUpWindow.showAsDropDown(view);
                    break;
                }
                case 3: {
                    YearPopUpWindow yearPopUpWindow=new YearPopUpWindow(getContext());
                    yearPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                        @Override
                        public void selectTime(Date date) {
                            Log.d("fbw", "selectTime  getYear:" + date.getYear());
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                            String str = formatter.format(date);
                            Log.d("fbw", "selectTime  sDate:" + str);
                            selectDataText.setText(str + "   ");
                            SimpleDateFormat  ymd = new SimpleDateFormat("yyyy-MM-dd");
                             // Year mode also sends the full picked date as selectTime while the
                             // label shows only the year.
                             str = ymd.format(date);
                            selectTime = str;
                            getData();
                        }
                    });
                    yearPopUpWindow.showAsDropDown(view);
                    break;
                }
            }
        }
    }

    /**
     * Sends two independent requests whose replies may arrive in either order. Nothing is sent
     * while DataFragment.areaId is 0, so the counters and chart keep their previous values.
     */
    public void getData() {
        if (DataFragment.areaId != 0) {
            myPresenter.getareawarnstatis(DataFragment.areaId);
            myPresenter.WarnStatisLines(DataFragment.areaId, this.dateTime, selectTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // performClick runs the tab listener, which resets the date to today and refetches, so a
        // date picked before leaving the fragment is not kept.
        switch (selectedIndex) {
            case 0: {
                tvDay.performClick();
                break;
            }
            case 1: {
                tvWeek.performClick();
                break;
            }
            case 2: {
                tvMonth.performClick();
                break;
            }
            case 3: {
                tvYear.performClick();
                break;
            }
        }

    }

    @Override
    public void onSuccess(int api_code, Object o) {
        // The two reply types are handled independently. The chart is built with the field
        // selectedIndex, so it takes the tab mode that is current when the reply lands.
        if (api_code == HttpConstants.CODE_WarnStatisLines) {
            WarnStatisLinesBean linesBean = (WarnStatisLinesBean) o;
            WarnStatisLinesBean.DataDTO data = linesBean.getData();
            List<WarnStatisLinesBean.DataDTO.AlarmListDTO> alarmList = data.getAlarmList();

            List<WarnStatisLinesBean.DataDTO.FaultListDTO> faultList = data.getFaultList();
            getAxisXLables(selectedIndex, alarmList, faultList);
        }

        if (api_code == HttpConstants.CODE_getareawarnstatis) {
            GetareawarnstatisBean getareawarnstatisBean = (GetareawarnstatisBean) o;
            // Total, cancelled, pending and processed counts each go to their own label as plain
            // text.
            warm_total.setText(getareawarnstatisBean.getData().getAllCount() + "");
            tv_warn_is_cancel.setText(getareawarnstatisBean.getData().getCancelled() + "");
            tv_warn_no_ok.setText(getareawarnstatisBean.getData().getPending() + "");
            tv_warn_is_ok.setText(getareawarnstatisBean.getData().getProcessed() + "");
        }

    }

    /**
     * Failed requests are ignored, leaving the previous values on screen.
     */
    @Override
    public void onfailed(int api_code, String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Refreshes the same way as onResume by replaying the current tab's click; getData then reads
     * the area from DataFragment.areaId.
     */
    public void setAreaId(int areaId) {
        switch (selectedIndex) {
            case 0: {
                tvDay.performClick();
                break;
            }
            case 1: {
                tvWeek.performClick();
                break;
            }
            case 2: {
                tvMonth.performClick();
                break;
            }
            case 3: {
                tvYear.performClick();
                break;
            }
        }
    }

    /**
     * selectedIndex: 0日，1周，2月，3年
     */
    private void getAxisXLables(int selectedIndex, List<WarnStatisLinesBean.DataDTO.AlarmListDTO> alarmList,
                                List<WarnStatisLinesBean.DataDTO.FaultListDTO> faultList) {
        // heartList is reused across replies, so it is emptied before the buckets are rebuilt.
        heartList.clear();
        switch (selectedIndex) {
            case 0://24小时
                // Day mode has 24 hourly buckets. Week has 7, month one per day of the month, year 12. Entries
                // whose day falls outside the bucket range are not drawn.
                for (int i = 0; i < 24; i++) {
                    // Bucket i takes the entry whose day equals i, so day values are 0-based while
                    // axis labels start at 1. For example, an alarm entry with day 0 and count 5
                    // becomes the first column, labelled "1", with an alarm value of 5.
                    WarnStatisLinesBean.DataDTO.AlarmListDTO alarmListDTO = getDataAlarmListDTOBean(i, alarmList);
                    WarnStatisLinesBean.DataDTO.FaultListDTO faultListDTO = getDataFaultListDTOBeans(i, faultList);

                    float alarmLevel = 0;
                    float faultLevel = 0;

                    // A missing entry leaves its level at 0, so every bucket still yields a column
                    // even without data.
                    if (alarmListDTO == null) {

                    } else {
                        alarmLevel = alarmListDTO.getCount();
                    }
                    if (faultListDTO == null) {

                    } else {
                        faultLevel = faultListDTO.getCount();
                    }
                    heartList.add(new HeartRateBean2(alarmLevel, faultLevel, (i + 1) + ""));
                }
                break;
            case 1://7天
                for (int i = 0; i < 7; i++) {

                    WarnStatisLinesBean.DataDTO.AlarmListDTO alarmListDTO = getDataAlarmListDTOBean(i, alarmList);
                    WarnStatisLinesBean.DataDTO.FaultListDTO faultListDTO = getDataFaultListDTOBeans(i, faultList);

                    float alarmLevel = 0;
                    float faultLevel = 0;

                    if (alarmListDTO == null) {

                    } else {
                        alarmLevel = alarmListDTO.getCount();
                    }
                    if (faultListDTO == null) {

                    } else {
                        faultLevel = faultListDTO.getCount();
                    }
                    heartList.add(new HeartRateBean2(alarmLevel, faultLevel, (i + 1) + ""));
                }
                break;
            case 2://30天
                // Month length comes from selectTime. Parsing it and taking the actual maximum
                // DAY_OF_MONTH gives 28 to 31 buckets, for example 29 for February in a leap year;
                // if parsing fails, 30 is used.
                int monthDays = 30;
                try {
                    Calendar monthCal = Calendar.getInstance();
                    monthCal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(selectTime));
                    monthDays = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    Log.d("fbw", "month parse failed:" + selectTime);
                }
                for (int i = 0; i < monthDays; i++) {
                    WarnStatisLinesBean.DataDTO.AlarmListDTO alarmListDTO = getDataAlarmListDTOBean(i, alarmList);
                    WarnStatisLinesBean.DataDTO.FaultListDTO faultListDTO = getDataFaultListDTOBeans(i, faultList);

                    float alarmLevel = 0;
                    float faultLevel = 0;

                    if (alarmListDTO == null) {
                    } else {
                        alarmLevel = alarmListDTO.getCount();
                    }
                    if (faultListDTO == null) {

                    } else {
                        faultLevel = faultListDTO.getCount();
                    }
                    heartList.add(new HeartRateBean2(alarmLevel, faultLevel, (i + 1) + ""));
                }
                break;
            case 3://12个月
                for (int i = 0; i < 12; i++) {
                    WarnStatisLinesBean.DataDTO.AlarmListDTO alarmListDTO = getDataAlarmListDTOBean(i, alarmList);
                    WarnStatisLinesBean.DataDTO.FaultListDTO faultListDTO = getDataFaultListDTOBeans(i, faultList);

                    float alarmLevel = 0;
                    float faultLevel = 0;

                    if (alarmListDTO == null) {
                    } else {
                        alarmLevel = alarmListDTO.getCount();
                    }
                    if (faultListDTO == null) {

                    } else {
                        faultLevel = faultListDTO.getCount();
                    }
                    heartList.add(new HeartRateBean2(alarmLevel, faultLevel, (i + 1) + ""));
                }
                break;
        }
        LogUtils.d("heartList=" + JsonUtils.parseBeantojson(heartList));
        // Passes the filled buckets to the chart helper. Depending on the mode, heartList holds
        // 24, 7, 28 to 31 or 12 entries at this point.
        HelloChartLineTools.setColumChartViewDataStatis2(heartList, columnChartView);
    }

    /**
     * Column data for the chart, with one HeartRateBean2 per bucket built from its alarm count,
     * fault count and axis label.
     */
    private List<HeartRateBean2> heartList = new ArrayList<>();

    /**
     * Scans the list in order and returns the first entry whose day equals index, or null when
     * none matches, so later entries with a duplicate day are never used. The list must be
     * non-null, and every entry scanned needs a non-null day because intValue is called on it.
     */
    private WarnStatisLinesBean.DataDTO.AlarmListDTO getDataAlarmListDTOBean(int index,
                                                                             List<WarnStatisLinesBean.DataDTO.AlarmListDTO> alarmListDTOS) {
        for (WarnStatisLinesBean.DataDTO.AlarmListDTO alarmListDTO : alarmListDTOS) {
            if (alarmListDTO.getDay().intValue() == index) {
                return alarmListDTO;
            }
        }
        return null;
    }

    /**
     * Does the same first-match lookup by day over the fault list, with the same null and
     * duplicate rules.
     */
    private WarnStatisLinesBean.DataDTO.FaultListDTO getDataFaultListDTOBeans(int index,
                                                                              List<WarnStatisLinesBean.DataDTO.FaultListDTO> faultListDTOS) {
        for (WarnStatisLinesBean.DataDTO.FaultListDTO faultListDTO : faultListDTOS) {
            if (faultListDTO.getDay().intValue() == index) {
                return faultListDTO;
            }
        }
        return null;
    }

}
