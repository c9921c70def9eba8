/*
 * Drives a weekly power-usage statistics page: it works out which week is shown, asks the
 * presenter for that week's data, and draws the answer as a column chart, a pie chart with a
 * legend grid, and ranked lists of rooms and of devices. getTimeOfWeek is the only place that
 * changes the selected week; it stores the week's edge dates, updates the title and arrows, and
 * recomputes the week offset Condition. getHttpWeek sends homeid, "week" and Condition to the
 * presenter. onSuccess fills the shared totals and lists that the three adapters then read when
 * they draw their rows.
 */
package com.solrelin.wywl.dxy.module.pagestatistic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solrelin.wywl.dxy.view.CustomListview;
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
 * description:
 * 1.柱状图 2.饼状图 3.房间用电排行 4.设备用电排行
 */
public class StatisticFragmentWeek extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter>implements StatisticsContract.View{

    @BindView(R.id.tv_powertitle) TextView tvPowertitle;
    @BindView(R.id.colum_chart) ColumnChartView columChart;
    @BindView(R.id.lt_none) LinearLayout ltNone;
    @BindView(R.id.lt_nonepie) LinearLayout ltNonePie;
    @BindView(R.id.lt_nonelvroom) LinearLayout ltNoneRoom;
    @BindView(R.id.lt_nonelvdevie) LinearLayout ltNoneDevice;
    @BindView(R.id.pie_chartview) PieChartView pieChartview;
    @BindView(R.id.gv_pie) GridView gvPie;
    @BindView(R.id.lv_roomlistview) CustomListview lvRoomlistview;
    @BindView(R.id.lv_devicelistview) CustomListview lvDevicelistview;
    @BindView(R.id.swip_refresh) PulltoRefreshview swipRefresh;
    @BindView(R.id.iv_timeback) ImageView ivTimeback;
    @BindView(R.id.iv_timenext) ImageView ivTimenext;
    @BindView(R.id.tv_timetitle) TextView tvTimetitle;
    private CommonAdapter<StatisticsData.DataBean.CategoryUsageBean> gvadapter;
    private CommonAdapter<StatisticsData.DataBean.RoomUsageBean> adapterroom;
    private CommonAdapter<StatisticsData.DataBean.TopUsageBean> adapterdevice;
    private List<StatisticsData.DataBean.CategoryUsageBean> mDataspie = new ArrayList<>();
    private List<StatisticsData.DataBean.RoomUsageBean> mDatasroom = new ArrayList<>();
    private List<StatisticsData.DataBean.TopUsageBean> mDatasDevice= new ArrayList<>();
    private List<HeartRateBean> heartList = new ArrayList<>();
    private List<SliceValue> pievalues = new ArrayList<>();
    private float allPower;
    private double allpercent;
    /**
     * weekBegintime and weekEndtime are the edges of the shown week and are set only in
     * getTimeOfWeek; lastYearOnmonth is the earliest date that can be browsed back to and is set
     * in initView.
     */
    private String weekBegintime,weekEndtime,lastYearOnmonth;
    private double allRoomPower;
    private double allDevicePower;
    private int homeid;
    /**
     * Week offset sent with every request, from getDiscrepantDays(weekBegintime): 0 for the
     * current week, negative for earlier weeks.
     */
    private int Condition = 0;

    /**
     * Counts whole weeks, not days, from today to strtime, because the millisecond gap is divided
     * down by 7 days. Integer division cuts toward zero, so a date 13 days back gives -1 and one 6
     * days back gives 0. Both strings must be in yyyy-MM-dd form.
     */
    public static int getDiscrepantDays(String strtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;//输入任意时间
        Date curDate = null;//系统时间
        try {
            curDate = sdf.parse(TimeUtil.getcurrentTime2());
            date = sdf.parse(strtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long difference = date.getTime()-curDate.getTime();
        int days = (int)(difference/1000/60/60/24/7);
        return days;
    }
    /**
     * Does nothing until the presenter exists; it reads homeid and Condition as they are at the
     * time of the call.
     */
    private void getHttpWeek() {
        if(null != myPresenter)
            myPresenter.statistics(homeid,"week",Condition);
    }


    // 根据时间 获取当周的 开始与结束 时间
    private void getTimeOfWeek(String dataStr) {
        // For day 1 the week runs from six days before dataStr up to dataStr. For any other day
        // the offsets are 2-day and 8-day, which are always six apart, so day 4 gives -2 and +4
        // around dataStr.
        int day = TimeUtil.getWeekDayOfMonth(dataStr);
        if (day == 1) {
            weekBegintime = TimeUtil.getOldDate(dataStr, -6);
            weekEndtime = dataStr;
        } else {
            weekBegintime = TimeUtil.getOldDate(dataStr, 2 - day);
            weekEndtime = TimeUtil.getOldDate(dataStr, 8 - day);
        }
        LogUtils.d("dataStr="+dataStr);
        LogUtils.d("weekBegintime="+weekBegintime+"="+day);
        LogUtils.d("weekEndtime="+weekEndtime);



        tvTimetitle.setText(weekBegintime+"至"+weekEndtime);

        // The next arrow is hidden once the week reaches today, which keeps future weeks out of
        // reach.
        if(TimeUtil.getloneTime(weekEndtime)>= TimeUtil.getloneTime(TimeUtil.getcurrentTime2())){
            ivTimenext.setVisibility(View.GONE);
        }else{
            ivTimenext.setVisibility(View.VISIBLE);
        }
        // The back arrow is hidden once the week starts on or before lastYearOnmonth, so the
        // earliest week that can be reached is the one holding January 1 of last year.
        if(TimeUtil.getloneTime(weekBegintime)<=TimeUtil.getloneTime(lastYearOnmonth)){
            ivTimeback.setVisibility(View.GONE);
        }else{
            ivTimeback.setVisibility(View.VISIBLE);
        }
        // A refresh is flagged only when the offset really changes. On first load the week holding
        // today gives offset 0, the same as the default, so no second request is flagged.
        if(Condition != getDiscrepantDays(weekBegintime)){
            Condition = getDiscrepantDays(weekBegintime);
            swipRefresh.setRefreshing(true);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistic_content_item;
    }

    @Override
    protected void initData() {
        super.initData();
        pieChartview.setFocusable(false);
        gvPie.setFocusable(false);
        lvRoomlistview.setFocusable(false);
        lvDevicelistview.setFocusable(false);

        // Adapters are built over the empty lists before any data arrives. homeid must be set
        // before getHttpWeek, since the first request reads it, and that request goes out with the
        // default Condition of 0.
        initGridViewAdapter();
        initLvRoomAdapter();
        initLvDeviceAdapter();
        homeid = ConstantData.HOOMID;
        getHttpWeek();
        setRefresh();
        getTimeOfWeek(TimeUtil.getcurrentTime2());
    }

    private void initGridViewAdapter() {
        gvadapter = new CommonAdapter<StatisticsData.DataBean.CategoryUsageBean>(getContext(), mDataspie, R.layout.item_pie_gridview) {
            private ImageView ivLable;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.CategoryUsageBean item, int position) {
                holder.setText(R.id.tv_name, item.getCategory());
                ivLable = (ImageView) holder.getView(R.id.iv_lable);
                // The share is 100 * value / allpercent, with allpercent being the category total
                // set in onSuccess; a value of 3 out of a total of 12 shows 25. A zero value skips
                // the division, so an all-zero total gives 0 and not NaN.
                holder.setText(R.id.tv_percent, DoubleUtils.getDouble(item.getValue()==0?0:(100 * (item.getValue() / allpercent)))+"%");
                // Legend dots follow the same order as the pie slice colours in onSuccess; this
                // method sets no image for positions past 7.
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

    private void initLvRoomAdapter() {
        adapterroom = new CommonAdapter<StatisticsData.DataBean.RoomUsageBean>(getContext(),
                mDatasroom,R.layout.item_room_statis) {
            private SeekBar seekbar;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.RoomUsageBean item, int position) {
                // The bar is disabled, so it only shows a value and cannot be dragged.
                seekbar = (SeekBar) holder.getView(R.id.seekbar);
                seekbar.setEnabled(false);
                // The first three rows get their own rank images and every later row shares the
                // fourth.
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
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_num,DoubleUtils.getDouble(item.getValue()));
                // Max and progress are both scaled by 100 and cut to int, so the bar shows the
                // row's share of allRoomPower: a total of 12.5 gives a max of 1250, and a row of
                // 2.5 gives 250, a fifth of the bar.
                seekbar.setMax((int)(100*allRoomPower));
                seekbar.setProgress((int) (100*item.getValue()));
            }
        };
        lvRoomlistview.setAdapter(adapterroom);
    }
    private void initLvDeviceAdapter() {
        adapterdevice = new CommonAdapter<StatisticsData.DataBean.TopUsageBean>(getContext(),
                mDatasDevice,R.layout.item_room_statis) {
            private SeekBar seekbar;

            @Override
            public void convert(ViewHolder holder, StatisticsData.DataBean.TopUsageBean item, int position) {
                // Same layout and ranking as the room list, but the bar is scaled against
                // allDevicePower.
                seekbar = (SeekBar) holder.getView(R.id.seekbar);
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
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_num, DoubleUtils.getDouble(item.getValue()));
                seekbar.setMax((int)(100*allDevicePower));
                seekbar.setProgress((int) (100*item.getValue()));
            }
        };
        lvDevicelistview.setAdapter(adapterdevice);
    }

    private void setRefresh() {
        // A pull repeats the request for the current homeid and week offset.
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                getHttpWeek();
            }

        });
    }

    @Override
    protected void initView() {
        tvPowertitle.setText(UIUtils.getString(getActivity(), R.string.statistic_week));
        ivTimenext.setVisibility(View.GONE);
        ViewUtils.setOnClickListeners(this, ivTimeback, ivTimenext);
        // The year of today minus one, followed by "-01-01", so year Y gives (Y-1)-01-01, the back
        // limit used by getTimeOfWeek.
        lastYearOnmonth=Integer.parseInt(TimeUtil.getTimeYear(TimeUtil.getcurrentTime2()))-1+"-01-01";


        tvTimetitle.setCompoundDrawables(null,null,null,null);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.iv_timeback:
                // Stepping three days past the week's edge lands inside the neighbouring week, and
                // getTimeOfWeek then snaps to that week's edges.
                getTimeOfWeek(TimeUtil.getOldDate(weekBegintime, -3));
                break;
            case R.id.iv_timenext:
                getTimeOfWeek(TimeUtil.getOldDate(weekEndtime, 3));
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // 结束下拉刷新
        UIUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoaddialog();
                swipRefresh.setRefreshing(false);
            }
        },1000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is fetched again only when the page comes back into view and the global home id has
        // changed since the last request.
        if(!hidden && homeid!= ConstantData.HOOMID){
            homeid= ConstantData.HOOMID;
            getHttpWeek();
        }

    }

    @Override
    public void onSuccess(int dataType, Object variable) {
        // Drops the result if the fragment is no longer attached, because the steps below use
        // resources and views.
        if (!isAdded()) return;
        switch (dataType) {
            case HttpConstants.CODE_STATISTICS:
                StatisticsData statisticsData = (StatisticsData) variable;
                List<Double> detail = statisticsData.getData().getDetail();
                heartList.clear();
                allPower = 0;
                if(detail !=null){
                    for (int i = 0; i < detail.size(); i++) {  // 获取总用电量
                        // Each daily value is rounded by DoubleUtils.get3Double, stored with the
                        // label TimeUtil.getWeek2(i) for its index, and added to allPower.
                        float onePower=(float) DoubleUtils.get3Double(detail.get(i)+"");
                        heartList.add(new HeartRateBean(onePower, TimeUtil.getWeek2(i)));
                        allPower +=onePower;
                    }
                }

                if (heartList.size() > 0&&isAdded()) {
                    ltNone.setVisibility(View.GONE);
                    columChart.setVisibility(View.VISIBLE);
                    HelloChartLineTools.setColumChartViewDataStatis(heartList,columChart, getResources().getColor(R.color.themcolormain), null, null);
                }else{
                    ltNone.setVisibility(View.VISIBLE);
                    columChart.setVisibility(View.GONE);
                }

                // The title shows the week total after the column data is handled, so a null
                // detail list shows a total of 0.
                tvPowertitle.setText(UIUtils.getString(getActivity(), R.string.statistic_week)+"\t"+DoubleUtils.getDouble(allPower));


                List<StatisticsData.DataBean.CategoryUsageBean> category = statisticsData.getData().getCategoryUsage();
                allpercent = 0;
                if( category !=null){
                    gvadapter.reloadListView(category,true);
                    //饼状数据
                    pievalues.clear();
                    //计算总量
                    for (int i = 0; i < category.size(); i++) {
                        // The total must be summed before any percentage is worked out; the legend
                        // rows read this same field.
                        allpercent += category.get(i).getValue();
                    }
                    // Only indices 0 to 7 get a slice with a colour, so a ninth category is listed
                    // in the grid but has no slice.
                    for(int i = 0;i < category.size();i++) {
                        //计算百分比
                        double value = Double.parseDouble(DoubleUtils.getDouble(category.get(i).getValue() == 0 ? 0
                                : (category.get(i).getValue() / allpercent * 100)));
                        switch (i) {
                            case 0:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_dengguang)));
                                break;
                            case 1:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_dianyuan)));
                                break;
                            case 2:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_huanjing)));
                                break;
                            case 3:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_anfang)));
                                break;
                            case 4:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_zheyang)));
                                break;
                            case 5:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_yule)));
                                break;
                            case 6:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_dianqi)));
                                break;
                            case 7:
                                pievalues.add(new SliceValue((float) value, getResources().getColor(R.color.color_others)));
                                break;
                        }
                    }

                }else{
                    gvadapter.reloadListView(new ArrayList<StatisticsData.DataBean.CategoryUsageBean>(),true);
                }

                // A zero total covers a null list, an empty list and all-zero values alike; in
                // each case the placeholder is shown.
                if(allpercent==0){
                    ltNonePie.setVisibility(View.VISIBLE);
                    pieChartview.setVisibility(View.GONE);
                }else{
                    if(isAdded()){
                        ltNonePie.setVisibility(View.GONE);
                        pieChartview.setVisibility(View.VISIBLE);
                        HelloChartLineTools.initPieChart(pievalues,pieChartview);
                    }
                }


                //房间用电排行
                allRoomPower=0;
                // allRoomPower is reset and summed before the reload, so the bars drawn for the
                // new rows are scaled to the new total.
                List<StatisticsData.DataBean.RoomUsageBean> room = statisticsData.getData().getRoomUsage();
                if(room !=null){
                    for (int i = 0; i < room.size(); i++) {
                        allRoomPower += room.get(i).getValue();
                    }
                    adapterroom.reloadListView(room,true);
                }else{
                    adapterroom.reloadListView(new ArrayList<StatisticsData.DataBean.RoomUsageBean>(),true);
                }
                // The placeholder depends on the adapter's row count; a null list empties the
                // adapter first.
                if(adapterroom.getCount()==0){
                    ltNoneRoom.setVisibility(View.VISIBLE);
                    lvRoomlistview.setVisibility(View.GONE);
                }else{
                    ltNoneRoom.setVisibility(View.GONE);
                    lvRoomlistview.setVisibility(View.VISIBLE);
                }

                //设备用电排行
                allDevicePower=0;
                // Same steps as the room list: reset the total, sum it, reload the rows, then
                // choose the placeholder by row count.
                List<StatisticsData.DataBean.TopUsageBean> devic = statisticsData.getData().getTopUsage();
                if(devic !=null){
                    for (int i = 0; i < devic.size(); i++) {
                        allDevicePower += devic.get(i).getValue();
                    }
                    adapterdevice.reloadListView(devic,true);
                }else{
                    adapterdevice.reloadListView(new ArrayList<StatisticsData.DataBean.TopUsageBean>(),true);
                }
                if(adapterdevice.getCount()==0){
                    ltNoneDevice.setVisibility(View.VISIBLE);
                    lvDevicelistview.setVisibility(View.GONE);
                }else{
                    ltNoneDevice.setVisibility(View.GONE);
                    lvDevicelistview.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onfailed(int dataType, String errorMsg) {
        // Only a toast is shown; the charts and lists keep whatever they showed before.
        UIUtils.showToast(errorMsg);
    }

    @Override
    public StatisticsPresenter initPresenter() {
        // The presenter gets this fragment as its view, and its results come back through
        // onSuccess and onfailed.
        return new StatisticsPresenter(this);
    }
}
