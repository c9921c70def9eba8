/*
 * Shows one day's power-usage statistics for the current home and lets the user move between days.
 * The presenter's response arrives in onSuccess, which builds four views from it: a column chart
 * of the detail values, a pie chart with a legend grid of category shares, and ranked room and
 * device lists. Fields Condition and CurrentTime hold the selected day; Condition is the offset
 * from today sent with every request. The arrow buttons, the calendar popup and pull-to-refresh
 * all feed that state. Dates are limited to the range from January of the previous calendar year
 * to today.
 */
package com.solrelin.wywl.dxy.module.pagestatistic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.StatisticsData;
import com.solrelin.wywl.dxy.cache.TD;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.StatisticsContract;
import com.solrelin.wywl.dxy.mvp.presenter.StatisticsPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.CustomListview;
import com.solrelin.wywl.dxy.view.SignCalendar;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Description:用电数据显示界面
 */

public class StatisticFragmentDay extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View {

    @BindView(R.id.tv_powertitle)
    TextView tvPowertitle;
    @BindView(R.id.iv_timeback)
    ImageView ivTimeback;
    @BindView(R.id.tv_timetitle)
    TextView tvTimetitle;
    @BindView(R.id.iv_timenext)
    ImageView ivTimenext;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.colum_chart)
    ColumnChartView columChart;
    @BindView(R.id.pie_chartview)
    PieChartView pieChartview;
    @BindView(R.id.gv_pie)
    GridView gvPie;
    @BindView(R.id.lv_roomlistview)
    CustomListview lvRoomlistview;
    @BindView(R.id.lv_devicelistview)
    CustomListview lvDevicelistview;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.rt_timeselect)
    RelativeLayout rtTimeselect;
    @BindView(R.id.lt_none)
    LinearLayout ltNone;
    @BindView(R.id.lt_nonepie)
    LinearLayout ltNonePie;
    @BindView(R.id.lt_nonelvroom)
    LinearLayout ltNoneRoom;
    @BindView(R.id.lt_nonelvdevie)
    LinearLayout ltNoneDevice;


    /**
     * Each adapter is bound to one of the lists below and is refilled through reloadListView in
     * onSuccess; its convert method reads the totals computed there.
     */
    private CommonAdapter<StatisticsData.DataBean.TopUsageBean> adapterdevice;
    private CommonAdapter<StatisticsData.DataBean.RoomUsageBean> adapterroom;
    private CommonAdapter<StatisticsData.DataBean.CategoryUsageBean> gvadapter;

    private CommonPopupWindow commonPopupWindow;
    private ImageView ivBefor, ivNext;
    private TextView timeTitle;
    private SignCalendar signCalendar;
    /**
     * CurrentYear, CurrentMonth and CurrentDay track the selected day, while the fields ending in
     * 1 are set once in initPopupWindow and serve as the upper bound for navigation.
     */
    private int CurrentYear, CurrentYear1;
    private int CurrentMonth, CurrentMonth1;
    private int CurrentDay;
    private int CurrentDay1;

    /**
     * Sum of the column-chart values for the selected day, reset to zero on each response and
     * shown in the title.
     */
    private float allPower;

    /**
     * Copy of ConstantData.HOOMID taken at load time, so onHiddenChanged can tell whether the home
     * was switched while the fragment was hidden.
     */
    private int homeid;

    /**
     * These lists are the adapters' backing data, so they are created here rather than left null.
     */
    private List<StatisticsData.DataBean.CategoryUsageBean> mDataspie = new ArrayList<>();
    private List<StatisticsData.DataBean.RoomUsageBean> mDatasroom = new ArrayList<>();
    private List<StatisticsData.DataBean.TopUsageBean> mDatasDevice = new ArrayList<>();
    /**
     * Points for the column chart, one per detail entry, labelled by their index.
     */
    private List<HeartRateBean> heartList = new ArrayList<>();
    private List<SliceValue> pievalues = new ArrayList<>();
    private String CurrentTime;
    private int Condition = 0;//所选日期与今天相差的天数
    private double allpercent;//饼图总和

    private double allRoomPower, allDevicePower;//房间、设备用电总和


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistic_content_item;
    }


    //计算给定日期与今天相差的天数
    public static int getDiscrepantDays(String beforeTime) {
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = null;
        Date newDate = null;
        try {

            currentTime = smf.parse(TimeUtil.getcurrentTime2());// 当前系统时间
            newDate = smf.parse(beforeTime);// 传入的日期
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long from = newDate.getTime();// 传入日期的毫秒数
        long to = currentTime.getTime();// 当前系统的毫秒数

        // The millisecond difference is divided by TD.DAY and truncated; for example, a day three
        // days before today gives -3, and today itself gives 0.
        int hours = (int) ((from - to) / TD.DAY);// 传入日期-当前系统时间
        // 之间的天数

        return hours;// 返回相差天数，如果传入日期比当前系统时间早则是负数
    }

    @Override
    protected void initData() {
        super.initData();

        pieChartview.setFocusable(false);
        gvPie.setFocusable(false);
        lvRoomlistview.setFocusable(false);
        lvDevicelistview.setFocusable(false);
        // The adapters must exist before getHttpDay, because onSuccess reloads all three.
        initGridViewAdapter();
        initLvRoomAdapter();
        initLvDeviceAdapter();
        // Read before the first request so getHttpDay asks for the current home.
        homeid = ConstantData.HOOMID;
        showLoaddialog();
        getHttpDay();
        setRefresh();
        initPopupWindow();
    }

    @Override
    protected void initView() {
        tvPowertitle.setText(UIUtils.getString(getActivity(), R.string.statistic_day));
        ViewUtils.setOnClickListeners(this, ivTimeback, ivTimenext, tvTimetitle);

        // The screen opens on today, and later days cannot be chosen, so the forward arrow starts
        // hidden.
        ivTimenext.setVisibility(View.INVISIBLE);

        // CurrentTime is the string form of the selected day that is shown, marked on the calendar
        // and stepped by the arrows.
        CurrentTime = TimeUtil.getTimeYMD();

        tvTimetitle.setText(CurrentTime);

    }


    private void initGridViewAdapter() {
        // Legend for the pie chart; row positions follow the category order from the response,
        // which is the same order used to colour the slices.
        gvadapter = new CommonAdapter<StatisticsData.DataBean.CategoryUsageBean>(getContext(), mDataspie, R.layout.item_pie_gridview) {
            private ImageView ivLable;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.CategoryUsageBean s, int position) {
                holder.setText(R.id.tv_name, s.getCategory());
                ivLable = holder.getView(R.id.iv_lable);

                // Share of this category in percent of allpercent; for values 2 and 6 the total is
                // 8, giving 25% and 75%. A zero value gives 0 without dividing.
                double persent = s.getValue() != 0 ? (100 * (s.getValue() / allpercent)) : 0;
                holder.setText(R.id.tv_percent, DoubleUtils.getDouble(persent) + "%");
                // Dot images for positions 0 to 7 match the slice colours set in onSuccess for the
                // same positions; later positions keep whatever image the reused row view holds.
                switch (position) {
                    case 0:
                        ivLable.setImageResource(R.drawable.dot_bg_dengguang);
                        break;
                    case 1:
                        ivLable.setImageResource(R.drawable.dot_bg_dianyuan);
                        break;
                    case 2:
                        ivLable.setImageResource(R.drawable.dot_bg_huanjing);
                        break;
                    case 3:
                        ivLable.setImageResource(R.drawable.dot_bg_anfang);
                        break;
                    case 4:
                        ivLable.setImageResource(R.drawable.dot_bg_zheyang);
                        break;
                    case 5:
                        ivLable.setImageResource(R.drawable.dot_bg_yule);
                        break;
                    case 6:
                        ivLable.setImageResource(R.drawable.dot_bg_dianqi);
                        break;
                    case 7:
                        ivLable.setImageResource(R.drawable.dot_bg_other);
                        break;

                }

            }
        };
        gvPie.setAdapter(gvadapter);
    }

    private void initLvDeviceAdapter() {
        adapterdevice = new CommonAdapter<StatisticsData.DataBean.TopUsageBean>(getContext(), mDatasDevice, R.layout.item_room_statis) {
            private SeekBar seekbar;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.TopUsageBean heartBean, int position) {

                // The seek bar is disabled so it works only as a bar showing this device's share,
                // not as an input.
                seekbar = holder.getView(R.id.seekbar);
                seekbar.setEnabled(false);

                // The first three rows get their own rank image; every later row shares the fourth
                // one.
                switch (position) {
                    case 0:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_one);
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_two);
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_three);
                        break;
                    default:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_four);
                        break;

                }
                holder.setText(R.id.tv_name, heartBean.getName());
                holder.setText(R.id.tv_num, DoubleUtils.getDouble(heartBean.getValue()));
                // Values are scaled by 100 into the integer seek bar range; with a total of 4.5
                // and a device value of 1.2, max is 450 and progress is 120.
                seekbar.setMax((int) (allDevicePower *100));
                seekbar.setProgress((int) (100 * heartBean.getValue()));
            }
        };
        lvDevicelistview.setAdapter(adapterdevice);
    }


    private void initLvRoomAdapter() {
        // Same row layout and ranking as the device list, scaled against allRoomPower instead.
        adapterroom = new CommonAdapter<StatisticsData.DataBean.RoomUsageBean>(getContext(), mDatasroom, R.layout.item_room_statis) {
            private SeekBar seekbar;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.RoomUsageBean heartBean, int position) {
                seekbar = holder.getView(R.id.seekbar);
                seekbar.setEnabled(false);

                switch (position) {
                    case 0:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_one);
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_two);
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_three);
                        break;
                    default:
                        holder.setImageResource(R.id.iv_number, R.mipmap.number_four);
                        break;

                }
                holder.setText(R.id.tv_name, heartBean.getName());
                holder.setText(R.id.tv_num, DoubleUtils.getDouble(heartBean.getValue()));
                // Max is the sum of all room values, so the bars of all rooms together fill one
                // bar's length.
                seekbar.setMax((int) (allRoomPower *100));
                seekbar.setProgress((int) (100 * heartBean.getValue()));

            }
        };
        lvRoomlistview.setAdapter(adapterroom);
    }


    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.iv_timeback:
                // Moves one day earlier, then re-parses year, month and day from the new string so
                // setIndicator can check them against the bounds.
                CurrentTime = TimeUtil.getOldDate(CurrentTime, -1);
                CurrentYear = Integer.parseInt(TimeUtil.getTimeYear(CurrentTime));
                CurrentMonth = Integer.parseInt(TimeUtil.getTimeMonth(CurrentTime));
                CurrentDay = Integer.parseInt(TimeUtil.getTimeDay(CurrentTime));
                setIndicator(CurrentYear, CurrentMonth, CurrentDay);
                break;
            case R.id.iv_timenext:
                // Moves one day later; the forward arrow is hidden on today, so this does not go
                // past today through the buttons.
                CurrentTime = TimeUtil.getOldDate(CurrentTime, 1);
                CurrentYear = Integer.parseInt(TimeUtil.getTimeYear(CurrentTime));
                CurrentMonth = Integer.parseInt(TimeUtil.getTimeMonth(CurrentTime));
                CurrentDay = Integer.parseInt(TimeUtil.getTimeDay(CurrentTime));

                setIndicator(CurrentYear, CurrentMonth, CurrentDay);

                break;
            case R.id.tv_timetitle:
                // Opens the calendar under the divider and dims the background; the dismiss
                // listener set in initPopupWindow restores it.
                commonPopupWindow.showAsDropDown(vLine);
                backgroundAlpha(0.6f);

                break;


        }
    }


    private void initPopupWindow() {
        // The popup holds a month calendar with its own previous and next month buttons and a
        // month title.
        commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popupwindow_calender);
        commonPopupWindow.setAnimationStyle(R.style.mypopwindowfromtop_anim_style);

        View view = commonPopupWindow.getMenuView();
        signCalendar = view.findViewById(R.id.id_calendar);
        ivBefor = view.findViewById(R.id.iv_befor);
        ivNext = view.findViewById(R.id.iv_next);
        timeTitle = view.findViewById(R.id.tv_title);
        // Both the selected and the bound fields start from the calendar's shown month and today's
        // day, so at first the selected day is today.
        CurrentYear = signCalendar.getCalendarYear();
        CurrentYear1 = signCalendar.getCalendarYear();
        CurrentMonth = signCalendar.getCalendarMonth();
        CurrentMonth1 = signCalendar.getCalendarMonth();
        CurrentDay = Integer.parseInt(TimeUtil.getTimeDay());
        CurrentDay1 = Integer.parseInt(TimeUtil.getTimeDay());
        timeTitle.setText(signCalendar.getCalendarYear() + "年" + signCalendar.getCalendarMonth() + "月");
        // The calendar opens on the current month, and later months cannot be chosen, so the
        // next-month button starts hidden.
        ivNext.setVisibility(View.GONE);
        ivBefor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signCalendar.lastMonth();
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signCalendar.nextMonth();
            }
        });

        // Applies the same month limits as setIndicator when the calendar's months are paged
        // directly.
        signCalendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                timeTitle.setText(year + "年" + month + "月");
                // In the current month only going back is allowed.
                if (year == CurrentYear1 && month == CurrentMonth1) {
                    ivNext.setVisibility(View.GONE);
                    ivBefor.setVisibility(View.VISIBLE);
                } else if (year == CurrentYear1 - 1 && month <= 1) {
                    ivNext.setVisibility(View.VISIBLE);
                    ivBefor.setVisibility(View.GONE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                    ivBefor.setVisibility(View.VISIBLE);
                }
            }
        });


        // A null dateFormat is ignored; the date string is logged and checked against today first.
        signCalendar.setOnCalendarClickListener(new SignCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                if (dateFormat != null) {
                    LogUtils.d(dateFormat);
                    // Compares the tapped day with today's time; a later day is refused with a
                    // toast and the mark is put back on the selected day.
                    if (TimeUtil.getloneTime(dateFormat) > TimeUtil.getloneTime(TimeUtil.getcurrentTime2())) {
                        signCalendar.addMark(CurrentTime, 0);
                        UIUtils.showToast("日期还没到哦");
                    } else {
                        // Accepts the tapped day as the new selection, updates both titles through
                        // setIndicator and closes the popup.
                        CurrentTime = dateFormat;
                        tvTimetitle.setText(CurrentTime);
                        CurrentYear = Integer.parseInt(TimeUtil.getTimeYear(CurrentTime));
                        CurrentMonth = Integer.parseInt(TimeUtil.getTimeMonth(CurrentTime));
                        CurrentDay = Integer.parseInt(TimeUtil.getTimeDay(CurrentTime));
                        setIndicator(CurrentYear, CurrentMonth, CurrentDay);
                        commonPopupWindow.dismiss();
                    }

                }
            }
        });


        // Undoes the dimming applied when the popup is shown.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Syncs the title, the calendar mark and month, and the visibility of all four arrows with the
     * selected day, then updates Condition.
     */
    private void setIndicator(int year, int month, int day) {
        tvTimetitle.setText(CurrentTime);
        // Marks the selected day and pages the calendar to its month, so reopening the popup shows
        // that day.
        signCalendar.addMark(CurrentTime, 0);
        signCalendar.showCalendar(CurrentYear, CurrentMonth);
        timeTitle.setText(year + "年" + month + "月");

        // In the current month the forward arrow is hidden only when the day reaches today's day,
        // taken when the popup was set up.
        if (year == CurrentYear1 && month == CurrentMonth1) {
            if (day >= CurrentDay1) {
                ivTimenext.setVisibility(View.INVISIBLE);
            } else {
                ivTimenext.setVisibility(View.VISIBLE);
            }
            ivTimeback.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            ivBefor.setVisibility(View.VISIBLE);
        } else if (year == CurrentYear1 - 1 && month <= 1) {
            if (day <= 1) {
                ivTimeback.setVisibility(View.INVISIBLE);
            } else {
                ivTimeback.setVisibility(View.VISIBLE);
            }

            ivTimenext.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            ivBefor.setVisibility(View.GONE);
        } else {
            ivNext.setVisibility(View.VISIBLE);
            ivBefor.setVisibility(View.VISIBLE);
            ivTimeback.setVisibility(View.VISIBLE);
            ivTimenext.setVisibility(View.VISIBLE);
        }

        // Condition changes only when the offset really differs; it is stored before the refresh
        // state is set, so any getHttpDay call that follows sends the new offset.
        if (Condition != getDiscrepantDays(CurrentTime)) {
            Condition = getDiscrepantDays(CurrentTime);
            swipRefresh.setRefreshing(true);
        }
    }

    @Override
    public StatisticsPresenter initPresenter() {
        // Binds the presenter to this fragment as its view, so its results come back through
        // onSuccess and onfailed.
        return new StatisticsPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the load dialog at once but stops the refresh indicator after 500 ms, through the
        // UI handler.
        hideLoaddialog();
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipRefresh.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // A response can arrive after the fragment is detached; getResources and getActivity below
        // need it attached.
        if (!isAdded()) {
            return;
        }
        if (requestCode == HttpConstants.CODE_STATISTICS) {
            StatisticsData statisticsData = (StatisticsData) o;
            // Detail entries have an unknown element type, so each one is turned into a string and
            // parsed through get3Double; an absent list leaves the chart empty.
            List<?> list = statisticsData.getData().getDetail();
            heartList.clear();
            allPower = 0;//每次进来都要重新计算总功耗
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Each parsed value becomes one column with its index as label and is added to
                    // the day total.
                    float powervalue = (float) DoubleUtils.get3Double(list.get(i) + "");
                    heartList.add(new HeartRateBean(powervalue, i + ""));
                    allPower += powervalue;
                }
            }

            // An empty detail list shows the empty-state layout in place of the column chart.
            if (heartList.size() > 0 && isAdded()) {
                ltNone.setVisibility(View.GONE);
                columChart.setVisibility(View.VISIBLE);
                HelloChartLineTools.setColumChartViewDataStatis(heartList, columChart, getResources().getColor(R.color.themcolormain), null, null);
            } else {
                ltNone.setVisibility(View.VISIBLE);
                columChart.setVisibility(View.GONE);
            }


            // Title is the day label, a tab, and the total rounded through DoubleUtils.getDouble.
            tvPowertitle.setText(UIUtils.getString(getActivity(), R.string.statistic_day) + "\t" + DoubleUtils.getDouble(allPower));

            // A missing category list is treated as empty, so the grid is cleared and allpercent
            // stays 0.
            List<StatisticsData.DataBean.CategoryUsageBean> pie = statisticsData.getData().getCategoryUsage();
            if (pie == null) pie = new ArrayList<>();
            // Reset before summing so totals from an earlier response do not carry over.
            allpercent = 0;
            if (pie != null) {
                gvadapter.reloadListView(pie, true);
                pievalues.clear();
                // First pass sums all category values; the second pass needs the total to turn
                // each value into a percentage.
                for (int i = 0; i < pie.size(); i++) {
                    allpercent += pie.get(i).getValue();
                }

                for (int i = 0; i < pie.size(); i++) {

                    double persent = pie.get(i).getValue() != 0 ? (100 * (pie.get(i).getValue() / allpercent)) : 0;
                    // The percentage is rounded through DoubleUtils.getDouble and parsed back, so
                    // the slice values match the percentages shown in the grid.
                    double result = Double.parseDouble(DoubleUtils.getDouble(persent));
                    // Colours are chosen by position, 0 to 7, in the same order as the grid dots;
                    // a category past position 7 adds no slice.
                    switch (i) {
                        case 0:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_dengguang)));
                            break;
                        case 1:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_dianyuan)));
                            break;
                        case 2:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_huanjing)));
                            break;
                        case 3:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_anfang)));
                            break;
                        case 4:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_zheyang)));
                            break;
                        case 5:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_yule)));
                            break;
                        case 6:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_dianqi)));
                            break;
                        case 7:
                            pievalues.add(new SliceValue((float) result, getResources().getColor(R.color.color_others)));
                            break;


                    }

                }

            }

            // A zero total, from an empty list or all zero values, shows the empty layout in place
            // of the pie chart.
            if (allpercent == 0) {
                ltNonePie.setVisibility(View.VISIBLE);
                pieChartview.setVisibility(View.GONE);
            } else {
                if (isAdded()) {
                    ltNonePie.setVisibility(View.GONE);
                    pieChartview.setVisibility(View.VISIBLE);
                    HelloChartLineTools.initPieChart(pievalues, pieChartview);

                }

            }
            // Room total is reset and recomputed before reloading, because the room seek bars read
            // it as their maximum.
            allRoomPower = 0;
            List<StatisticsData.DataBean.RoomUsageBean> roomlist = statisticsData.getData().getRoomUsage();
            if (roomlist == null) roomlist = new ArrayList<>();
            if (roomlist != null) {
                for (int i = 0; i < roomlist.size(); i++) {
                    allRoomPower += roomlist.get(i).getValue();
                }
                adapterroom.reloadListView(roomlist, true);
            }
            // Empty state is chosen from the adapter's count after the reload, so a missing room
            // list also shows the placeholder.
            if (adapterroom.getCount() == 0) {
                ltNoneRoom.setVisibility(View.VISIBLE);
                lvRoomlistview.setVisibility(View.GONE);
            } else {
                ltNoneRoom.setVisibility(View.GONE);
                lvRoomlistview.setVisibility(View.VISIBLE);
            }

            // Same reset, sum and reload as for rooms; allDevicePower sets the device seek bar
            // maximum.
            allDevicePower=0;
            List<StatisticsData.DataBean.TopUsageBean> devicelist = statisticsData.getData().getTopUsage();
            if (devicelist == null) devicelist = new ArrayList<>();
            if (devicelist != null) {
                for (int i = 0; i < devicelist.size(); i++) {
                    allDevicePower += devicelist.get(i).getValue();
                }
                adapterdevice.reloadListView(devicelist, true);
            }
            if (adapterdevice.getCount() == 0) {
                ltNoneDevice.setVisibility(View.VISIBLE);
                lvDevicelistview.setVisibility(View.GONE);
            } else {
                ltNoneDevice.setVisibility(View.GONE);
                lvDevicelistview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onfailed(int requestCode, String error) {
        // Failures only show the error text; charts and lists keep the data from the last success.
        UIUtils.showToast(error);

    }

    private void getHttpDay() {
        // Asks for the "day" period of the current home at Condition days from today; nothing is
        // sent if the presenter is not set.
        if (myPresenter != null)
            myPresenter.statistics(homeid, "day", Condition);
    }

    private void setRefresh() {
        // A pull-to-refresh reloads with the current home and Condition, so it always fetches the
        // selected day.
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                getHttpDay();


            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, data is reloaded only if the home changed while it
            // was hidden; the selected day is kept.
            if (homeid != ConstantData.HOOMID) {
                homeid = ConstantData.HOOMID;
                getHttpDay();
            }
        }
    }

}
