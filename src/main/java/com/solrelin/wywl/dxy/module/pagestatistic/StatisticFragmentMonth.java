/*
 * Shows one home's electricity usage for a chosen month. The views are a column chart built from
 * the response's detail list, a pie chart and legend grid of category shares, and ranked lists of
 * room and device usage. initData builds the three list adapters and the month-picker popup, then
 * asks StatisticsPresenter for period "month" with Condition, the signed month offset from the
 * system's current month. onSuccess rebuilds every chart and list from the response and switches
 * each empty-state layout on or off. Month changes come from the back/next arrows or from the
 * popup's twelve month tags; both routes update CurrentTime and go through setIndicator, which
 * sets arrow visibility and stores the new Condition before starting a pull-to-refresh.
 */
package com.solrelin.wywl.dxy.module.pagestatistic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.StatisticsData;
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
import com.solrelin.wywl.dxy.view.FlowLayout.FlowLayout;
import com.solrelin.wywl.dxy.view.FlowLayout.TagAdapter;
import com.solrelin.wywl.dxy.view.FlowLayout.TagFlowLayout;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 统计月
 */

public class StatisticFragmentMonth extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh; //下拉刷新
    @BindView(R.id.pie_chartview)
    PieChartView pie_chartview; //饼图
    @BindView(R.id.colum_chart)
    ColumnChartView colum_chart; //柱状图
    @BindView(R.id.lv_roomlistview)
    CustomListview lv_roomlistview; //list房间功率
    @BindView(R.id.lv_devicelistview)
    CustomListview lv_devicelistview; //list设备功率
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_powertitle)
    TextView tv_powertitle;
    @BindView(R.id.gv_pie)
    GridView gv_pie; //gridview分类功率
    @BindView(R.id.lt_none)
    LinearLayout lt_none;//暂无柱状图
    @BindView(R.id.lt_nonepie)
    LinearLayout lt_nonepie;//暂无分类图
    @BindView(R.id.lt_nonelvroom)
    LinearLayout lt_nonelvroom;//暂无房间排行
    @BindView(R.id.lt_nonelvdevie)
    LinearLayout lt_nonelvdevice;//暂无设备排行
    /**
     * Adapters for the two ranking lists and the category grid; onSuccess hands them fresh lists
     * through reloadListView.
     */
    private CommonAdapter<StatisticsData.DataBean.RoomUsageBean> adapterroom;
    private CommonAdapter<StatisticsData.DataBean.CategoryUsageBean> gvadapter;
    private CommonAdapter<StatisticsData.DataBean.TopUsageBean> adapterdevice;

    /**
     * Home being shown, copied from ConstantData.HOOMID; onHiddenChanged compares against it to
     * decide whether to fetch again.
     */
    private int homeid;
    /**
     * Sum of the column chart values from the last response, shown after the title text.
     */
    private float allPower;
    /**
     * Sum of all category values; the grid adapter and the pie slices divide by it to get
     * percentages, and a zero total shows the empty pie layout instead.
     */
    private double allpercent;
    /**
     * Totals of the room and device values; each ranking row's seek bar uses the matching total,
     * times 100, as its max.
     */
    private double allRoomPower;
    private double allDevicePower;

    /**
     * Starting backing lists handed to the adapters when they are constructed.
     */
    private List<StatisticsData.DataBean.CategoryUsageBean> mDataspie = new ArrayList<>(); //饼图分类
    private List<StatisticsData.DataBean.RoomUsageBean> mDatasroom = new ArrayList<>();
    private List<StatisticsData.DataBean.TopUsageBean> mDatasDevice = new ArrayList<>();
    /**
     * Rebuilt from scratch on each successful response, labelled "1", "2", ... by position.
     */
    private List<HeartRateBean> heartList = new ArrayList<>(); //柱状图要用的类型
    /**
     * Pie slices, cleared and refilled in the same order as the category grid, so slice colours
     * line up with the grid's dots.
     */
    private List<SliceValue> pievalues = new ArrayList<>();

    private CommonPopupWindow commonPopupWindow;
    private TagFlowLayout mFlowLayout;
    private TagAdapter<String> mAdapter;
    /**
     * Tag labels "1" to "12" filled in initView; tag position i stands for month i + 1.
     */
    private List<String> mVals = new ArrayList<>();
    private ImageView ivNext;
    private ImageView ivBefor;
    private TextView timeTitle; //弹出框上显示的年份
    /**
     * Both are captured once in initPopupWindow, so they mark the newest month that can be
     * selected and the zero point for Condition.
     */
    private int CurrentYear1; //系统当前年
    private int CurrentMonth1; //系统当前月
    /**
     * Year shown in the popup, and the selected month. The popup's year buttons change CurrentYear
     * without touching CurrentTime, so the two can differ until a month is picked or the main
     * arrows re-parse CurrentTime.
     */
    private int CurrentYear;
    private int CurrentMonth;
    /**
     * Selected month as the year, "-", then a two-digit month; for example, month 3 ends in "-03".
     * This string feeds the title and TimeUtil.getOldMonth.
     */
    private String CurrentTime;
    /**
     * Offset in months of the selected month from the system month: 0 for the current month,
     * negative for earlier ones; sent with every request.
     */
    private int Condition = 0;

    @BindView(R.id.tv_timetitle)
    TextView tvTimetitle;
    @BindView(R.id.iv_timeback)
    ImageView ivTimeback;
    @BindView(R.id.iv_timenext)
    ImageView ivTimenext;

    @Override
    protected void initData() {
        super.initData();
        pie_chartview.setFocusable(false);
        gv_pie.setFocusable(false);
        lv_roomlistview.setFocusable(false);
        lv_devicelistview.setFocusable(false);
        // Adapters are created before the first request so onSuccess has them to reload. The popup
        // is built last and sets CurrentTime, CurrentYear1 and CurrentMonth1, which onChildClick
        // and setIndicator read.
        initGridViewAdapter(); //功率类型
        initLvRoomAdapter(); //房间排行
        initLvDeviceAdapter(); //设备排行
        // Condition still holds 0 here, so the first request asks for the current month.
        homeid = ConstantData.HOOMID;
        getHttpMonth();
        setRefresh();
        initPopupWindow();
    }
    private void getHttpMonth() {
        // Sends the current homeid and Condition; does nothing if no presenter exists yet.
        if (myPresenter != null) {
            myPresenter.statistics(homeid, "month", Condition);
        }
    }
    @Override
    protected void initView() {
        tv_powertitle.setText(UIUtils.getString(getActivity(), R.string.statistic_month));
        ViewUtils.setOnClickListeners(this, ivTimeback, ivTimenext, tvTimetitle);
        // The view opens on the current month, so there is no later month to step to.
        ivTimenext.setVisibility(View.INVISIBLE);
        // Cleared first so that a repeated initView does not leave 24 labels.
        mVals.clear();
        mVals.add("1");
        mVals.add("2");
        mVals.add("3");
        mVals.add("4");
        mVals.add("5");
        mVals.add("6");
        mVals.add("7");
        mVals.add("8");
        mVals.add("9");
        mVals.add("10");
        mVals.add("11");
        mVals.add("12");
    }

    //初始化类型适配器
    private void initGridViewAdapter() {
        // Each grid row shows a category name, its share of allpercent rounded by
        // DoubleUtils.getDouble, and a coloured dot chosen by position; positions past 7 match no
        // case, so no dot is set for them.
        gvadapter = new CommonAdapter<StatisticsData.DataBean.CategoryUsageBean>(getContext(), mDataspie, R.layout.item_pie_gridview) {

            private ImageView ivLable;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.CategoryUsageBean s, int position) {
                holder.setText(R.id.tv_name, s.getCategory());
                ivLable = holder.getView(R.id.iv_lable);
                // A zero value skips the division and shows 0, which also avoids 0/0 when the
                // total is zero. For example, value 30 of a total of 40 gives 75.
                holder.setText(R.id.tv_percent, DoubleUtils.getDouble(0 != s.getValue() ? 100 * (s.getValue() / allpercent) : 0) + "%");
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
        gv_pie.setAdapter(gvadapter);
    }
    //初始化房间功率适配器
    private void initLvRoomAdapter() {
        // Rows are ranked by list position: the first three get their own number icons, and all
        // later rows share number_four.
        adapterroom = new CommonAdapter<StatisticsData.DataBean.RoomUsageBean>(getContext(), mDatasroom, R.layout.item_room_statis) {

            private SeekBar seekbar;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.RoomUsageBean roomUsageBean, int position) {
                seekbar = holder.getView(R.id.seekbar);
                // Disabled so the bar only displays the value and cannot be dragged.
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
                holder.setText(R.id.tv_name, roomUsageBean.getName());
                holder.setText(R.id.tv_num, DoubleUtils.getDouble(roomUsageBean.getValue()));
                // Max and progress are both scaled by 100 and truncated to int, keeping two
                // decimals. For example, a total of 12.5 and a room value of 5.0 give max 1250 and
                // progress 500, a bar 40% full.
                seekbar.setMax((int) (allRoomPower * 100));
                seekbar.setProgress((int) (roomUsageBean.getValue() * 100));
            }
        };
        lv_roomlistview.setAdapter(adapterroom);
    }
    //初始化设备功率适配器
    private void initLvDeviceAdapter() {
        // Same row layout and ranking icons as the room list, but each bar is scaled against
        // allDevicePower.
        adapterdevice = new CommonAdapter<StatisticsData.DataBean.TopUsageBean>(getContext(), mDatasDevice, R.layout.item_room_statis) {

            private SeekBar seekbar;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.TopUsageBean topDeviceBean, int position) {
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
                holder.setText(R.id.tv_name, topDeviceBean.getName());
                holder.setText(R.id.tv_num, DoubleUtils.getDouble(topDeviceBean.getValue()));
                seekbar.setMax((int) (allDevicePower * 100));
                seekbar.setProgress((int) (topDeviceBean.getValue() * 100));
            }
        };
        lv_devicelistview.setAdapter(adapterdevice);
    }
    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        String oldMonth;
        switch (v.getId()) {
            case R.id.iv_timeback:
                // Steps CurrentTime one month back. Appending "-01" turns the year-month into a
                // full date string that TimeUtil splits into year and month.
                oldMonth = TimeUtil.getOldMonth(CurrentTime, -1);
                CurrentTime = oldMonth;
                tvTimetitle.setText(CurrentTime);
                CurrentYear = Integer.parseInt(TimeUtil.getTimeYear(CurrentTime + "-01"));
                CurrentMonth = Integer.parseInt(TimeUtil.getTimeMonth(CurrentTime + "-01"));
                // Moves the popup's year title and selected tag to match, so opening the popup
                // afterwards shows the month now in view.
                timeTitle.setText(CurrentYear + "年");
                mAdapter.setSelectedList(CurrentMonth - 1);
                // isScroll is true, so a changed offset updates Condition and starts a refresh.
                setIndicator(CurrentYear, CurrentMonth, true);
                break;
            case R.id.iv_timenext:
                // Mirror of the back case, one month forward; setIndicator hides this arrow again
                // once the current month is reached.
                oldMonth = TimeUtil.getOldMonth(CurrentTime, 1);
                CurrentTime = oldMonth;
                tvTimetitle.setText(CurrentTime);
                CurrentYear = Integer.parseInt(TimeUtil.getTimeYear(CurrentTime + "-01"));
                CurrentMonth = Integer.parseInt(TimeUtil.getTimeMonth(CurrentTime + "-01"));
                timeTitle.setText(CurrentYear + "年");
                mAdapter.setSelectedList(CurrentMonth - 1);
                setIndicator(CurrentYear, CurrentMonth, true);
                break;
            case R.id.tv_timetitle:
                //月份弹出框
                commonPopupWindow.showAsDropDown(vLine);
                // Dims the window while the popup is open; the dismiss listener set in
                // initPopupWindow restores full opacity.
                backgroundAlpha(0.6f);
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The refresh indicator stays visible for one more second after loading ends, posted on
        // the UI handler.
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it fetches again only if the selected home has
        // changed; the month and Condition are kept.
        if (!hidden) {
            int newHomeId = ConstantData.HOOMID;
            if (this.homeid != newHomeId) {
                this.homeid = newHomeId;
                getHttpMonth();
            }
        }
    }

    @Override
    public void onSuccess(int state, Object joinSuccess) {
        // The response arrives asynchronously; once the fragment is detached, getResources and the
        // views can no longer be used, so the response is dropped.
        if (!isAdded()) {
            return;
        }
        if (state == HttpConstants.CODE_STATISTICS) {  //查询大数据统计
            StatisticsData statisticsData = (StatisticsData) joinSuccess;
            // Detail values become column bars. The loop's ++j both advances the index and makes
            // the 1-based label, so index 0 is labelled "1".
            List<Double> monthhour = statisticsData.getData().getDetail();
            //柱状图数据
            heartList.clear();
            allPower = 0;
            if (monthhour != null) {
                for (int j = 0; j < monthhour.size(); ) {
                    // Each value goes through DoubleUtils.get3Double by way of its string form and
                    // is narrowed to float; the same float is charted and added to allPower.
                    Float aFloat = (float) DoubleUtils.get3Double(monthhour.get(j) + "");
                    heartList.add(new HeartRateBean(aFloat, ++j + ""));
                    allPower += aFloat;
                }
            }
            if (heartList.size() > 0 && isAdded()) {
                lt_none.setVisibility(View.GONE);
                colum_chart.setVisibility(View.VISIBLE);
                HelloChartLineTools.setColumChartViewDataStatis(heartList, colum_chart, getResources().getColor(R.color.themcolormain), null, null);
            } else {
                lt_none.setVisibility(View.VISIBLE);
                colum_chart.setVisibility(View.GONE);
            }

            // The month total is appended to the title after a tab.
            tv_powertitle.setText(UIUtils.getString(getActivity(), R.string.statistic_month) + "\t" + DoubleUtils.getDouble(allPower));

            //分类功率占比arraylist数据
            List<StatisticsData.DataBean.CategoryUsageBean> categoryUsage = statisticsData.getData().getCategoryUsage();
            // A null list is replaced by an empty one, so the non-null check below always passes
            // and an absent list clears the grid.
            if (categoryUsage == null) categoryUsage = new ArrayList<>();
            allpercent = 0;
            if (categoryUsage != null) {
                gvadapter.reloadListView(categoryUsage, true); //刷新数据
                //分类功率图数据
                pievalues.clear();
                // The total must be complete before any slice percentage is computed, hence two
                // separate passes.
                for (int i = 0; i < categoryUsage.size(); i++) {
                    allpercent += categoryUsage.get(i).getValue();
                }
                for (int i = 0; i < categoryUsage.size(); i++) {
                    // The percentage is rounded through DoubleUtils.getDouble's string and parsed
                    // back; zero values skip the division. For example, values 30 and 10 give a
                    // total of 40 and slices of 75 and 25. Only indexes 0 to 7 produce a slice,
                    // with colours matching the grid's dots at the same positions.
                    double percent = Double.parseDouble(DoubleUtils.getDouble(0 == categoryUsage.get(i).getValue() ? 0.0 : (categoryUsage.get(i).getValue() / allpercent) * 100));
                    switch (i) {
                        case 0:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_dengguang)));
                            break;
                        case 1:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_dianyuan)));
                            break;
                        case 2:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_huanjing)));
                            break;
                        case 3:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_anfang)));
                            break;
                        case 4:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_zheyang)));
                            break;
                        case 5:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_yule)));
                            break;
                        case 6:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_dianqi)));
                            break;
                        case 7:
                            pievalues.add(new SliceValue((float) percent, getResources().getColor(R.color.color_others)));
                            break;
                    }
                }

            }
            // A zero total covers both an empty list and a list of all-zero values; either way the
            // placeholder replaces the pie.
            if (allpercent == 0) {
                lt_nonepie.setVisibility(View.VISIBLE);
                pie_chartview.setVisibility(View.GONE);
            } else if (isAdded()) {
                lt_nonepie.setVisibility(View.GONE);
                pie_chartview.setVisibility(View.VISIBLE);
                HelloChartLineTools.initPieChart(pievalues, pie_chartview);
            }

            // Reset before summing so totals from an earlier month do not carry over.
            allRoomPower = 0;
            //房间耗电功率
            List<StatisticsData.DataBean.RoomUsageBean> roomUsage = statisticsData.getData().getRoomUsage();
            if (roomUsage == null) roomUsage = new ArrayList<>();
            if (roomUsage != null) {
                for (int i = 0; i < roomUsage.size(); i++) {
                    allRoomPower += roomUsage.get(i).getValue();
                }
                adapterroom.reloadListView(roomUsage, true); //刷新数据
            }
            // The empty view depends on the adapter's count; a missing list empties it.
            if (adapterroom.getCount() == 0) {
                lt_nonelvroom.setVisibility(View.VISIBLE);
                lv_roomlistview.setVisibility(View.GONE);
            } else {
                lt_nonelvroom.setVisibility(View.GONE);
                lv_roomlistview.setVisibility(View.VISIBLE);
            }

            allDevicePower = 0;
            //设备耗电功率
            List<StatisticsData.DataBean.TopUsageBean> topUsage = statisticsData.getData().getTopUsage();
            if (topUsage == null) topUsage = new ArrayList<>();
            if (topUsage != null) {
                for (int i = 0; i < topUsage.size(); i++) {
                    allDevicePower += topUsage.get(i).getValue();
                }
                adapterdevice.reloadListView(topUsage, true); //刷新数据
            }
            if (adapterdevice.getCount() == 0) {
                lt_nonelvdevice.setVisibility(View.VISIBLE);
                lv_devicelistview.setVisibility(View.GONE);
            } else {
                lt_nonelvdevice.setVisibility(View.GONE);
                lv_devicelistview.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void onfailed(int failedCode, String error) {
        // A failure only shows the error text; the charts and lists from the previous response
        // stay as they were.
        UIUtils.showToast(error);
    }

    @Override
    public StatisticsPresenter initPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistic_content_item;
    }

    private void initPopupWindow() {
        // Builds the month picker from the popup layout and fixes the reference month: CurrentTime
        // starts at the system month.
        commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popupwindow_month_calender);
        commonPopupWindow.setAnimationStyle(R.style.mypopwindowfromtop_anim_style);
        View menuView = commonPopupWindow.getMenuView();
        mFlowLayout = menuView.findViewById(R.id.id_flowlayout);
        ivBefor = menuView.findViewById(R.id.iv_befor);
        ivNext = menuView.findViewById(R.id.iv_next);
        timeTitle = menuView.findViewById(R.id.tv_title);
        CurrentYear = Integer.parseInt(TimeUtil.getTimeYear());
        CurrentMonth = Integer.parseInt(TimeUtil.getTimeMonth());
        // Months below 10 get a leading zero so the month part always has two digits.
        if (CurrentMonth < 10) {
            CurrentTime = CurrentYear + "-0" + CurrentMonth;
        } else {
            CurrentTime = CurrentYear + "-" + CurrentMonth;
        }
        tvTimetitle.setText(CurrentTime);
        CurrentYear1 = Integer.parseInt(TimeUtil.getTimeYear());
        CurrentMonth1 = Integer.parseInt(TimeUtil.getTimeMonth());
        timeTitle.setText(CurrentYear + "年");
        // The popup opens on the current year, so there is no later year to move to.
        ivNext.setVisibility(View.GONE);
        // The two year buttons hide themselves and show each other, so the popup moves between the
        // current year and the year before it. The selected tag is restored only if CurrentTime's
        // text contains the year now shown; otherwise -1 clears it.
        ivBefor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CurrentYear -= 1;
                timeTitle.setText(CurrentYear + "年");
                ivNext.setVisibility(View.VISIBLE);
                ivBefor.setVisibility(View.INVISIBLE);
                if (CurrentTime.contains(CurrentYear + "")) {
                    mAdapter.setSelectedList(CurrentMonth - 1);
                } else {
                    mAdapter.setSelectedList(-1);
                }
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CurrentYear += 1;
                timeTitle.setText(CurrentYear + "年");
                ivNext.setVisibility(View.INVISIBLE);
                ivBefor.setVisibility(View.VISIBLE);
                if (CurrentTime.contains(CurrentYear + "")) {
                    mAdapter.setSelectedList(CurrentMonth - 1);
                } else {
                    mAdapter.setSelectedList(-1);
                }
            }
        });
        // Builds one TextView per month label and styles selection by swapping background and text
        // colour.
        mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o1) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_taglayout,
                        mFlowLayout, false);
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                int screenWidth = UIUtils.getScreenWidth();
                // Four tags per row: the screen width minus 120 dp, split four ways.
                layoutParams.width = (screenWidth - UIUtils.dip2px(120)) / 4;
                tv.setLayoutParams(layoutParams);
                tv.setText(o1.toString() + "月");
                // position is 0-based, so position >= CurrentMonth1 marks months after the current
                // one in the current year, which are drawn grey. For example, with CurrentMonth1
                // at 3, positions 3 to 11 (months 4 to 12) are grey.
                if (CurrentYear == CurrentYear1 && CurrentMonth1 <= position) {
                    tv.setTextColor(getResources().getColor(R.color.color_C8CACC));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_5C6066));
                }
                LogUtils.d("position====" + position + ":" + "CurrentMonth====" + CurrentMonth);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView) view).setBackgroundResource(R.drawable.bgbutton_them_oval_5);
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view).setBackgroundResource(0);
                ((TextView) view).setTextColor(getResources().getColor(R.color.color_5C6066));
            }
        };
        mFlowLayout.setAdapter(mAdapter);
        // Preselects the current month's tag.
        mAdapter.setSelectedList(CurrentMonth1 - 1);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same future-month test as the grey colouring, written as month number position +
                // 1 against CurrentMonth1. A blocked tap shows a toast and puts the selection back
                // on CurrentMonth's tag if CurrentTime is in the current year; otherwise it clears
                // the selection.
                if (CurrentYear == CurrentYear1 && CurrentMonth1 < position + 1) {
                    UIUtils.showToast("日期还没到哦");
                    if (CurrentTime.contains(CurrentYear1 + "")) {
                        mAdapter.setSelectedList(CurrentMonth - 1);
                    } else {
                        mAdapter.setSelectedList(-1);
                    }
                } else {
                    // An allowed tap becomes the new month in the year the popup shows. It
                    // rebuilds CurrentTime, closes the popup and lets setIndicator decide whether
                    // to fetch again.
                    CurrentMonth = position + 1;
                    if (CurrentMonth < 10) {
                        CurrentTime = CurrentYear + "-0" + CurrentMonth;
                    } else {
                        CurrentTime = CurrentYear + "-" + CurrentMonth;
                    }
                    LogUtils.d("CurrentTime=" + CurrentTime);
                    timeTitle.setText(CurrentYear + "年");
                    tvTimetitle.setText(CurrentTime);
                    commonPopupWindow.dismiss();
                    setIndicator(CurrentYear, CurrentMonth, true);
                }
                return false;
            }
        });
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //根据不同月份显示左移右移
    private void setIndicator(int currentYear, int currentMonth, boolean isScroll) {
        // The arrow rules keep browsing within the current and the previous year. In the current
        // year, the main next arrow hides at or past CurrentMonth1 and the popup shows only its
        // previous-year button. In the previous year, the main back arrow hides at January and the
        // popup shows only its next-year button.
        if (currentYear == CurrentYear1) {
            if (currentMonth >= CurrentMonth1) {
                ivTimenext.setVisibility(View.INVISIBLE);
            } else {
                ivTimenext.setVisibility(View.VISIBLE);
            }
            ivTimeback.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
            ivBefor.setVisibility(View.VISIBLE);
        } else if (currentYear == CurrentYear1 - 1) {
            if (currentMonth <= 1) {
                ivTimeback.setVisibility(View.INVISIBLE);
            } else {
                ivTimeback.setVisibility(View.VISIBLE);
            }
            ivTimenext.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            ivBefor.setVisibility(View.GONE);
        } else {
            // Any other year shows every arrow.
            ivNext.setVisibility(View.VISIBLE);
            ivBefor.setVisibility(View.VISIBLE);
            ivTimeback.setVisibility(View.VISIBLE);
            ivTimenext.setVisibility(View.VISIBLE);
        }
        // Condition changes only when the offset really differs, so picking the month already
        // shown does nothing. The refresh sends the new Condition through getHttpMonth.
        if (Condition != getDiscrepantDays(currentYear, currentMonth) && isScroll) {
            Condition = getDiscrepantDays(currentYear, currentMonth);
            swipRefresh.setRefreshing(true);
        }
        LogUtils.d("getDiscrepantDays(currentYear, currentMonth)=" + getDiscrepantDays(currentYear, currentMonth));
    }

    // 所选月份相对系统当前月的月数差，非当前年按上一年计算
    private int getDiscrepantDays(int currentYear, int currentMonth) {
        // For the current year this returns 0 or a negative count. Any other year is counted as
        // the year before; for example, with CurrentMonth1 at 3, month 11 gives 11 - 12 - 3 = -4,
        // four months back.
        if (currentYear == CurrentYear1) {
            return currentMonth - CurrentMonth1;
        }
        return currentMonth - 12 - CurrentMonth1;
    }

    private void setRefresh() {
        //下拉刷新
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            getHttpMonth();
            }
        });
    }
}
