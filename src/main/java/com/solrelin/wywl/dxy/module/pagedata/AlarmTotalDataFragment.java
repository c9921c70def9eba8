/*
 * Shows a ranked list of alarm and fault counts for DataFragment.areaId, for either a month or a
 * year. Tapping the month or year tab stores the mode in time, resets the period to now and asks
 * StatisticsPresenter for data. Tapping the date text opens a month picker or a year picker,
 * chosen by time, and the picked value goes through showSelectTime before getData. showSelectTime
 * sets both the visible label and selectTime, the yyyy-MM-dd string sent with each request, so it
 * has to run before every getData. onSuccess copies the reply into homesWarnList, the same list
 * the adapter draws from.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.bean.HomesWarnBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.fragment.DataFragment;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.StatisticsContract;
import com.solrelin.wywl.dxy.mvp.presenter.StatisticsPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AlarmTotalDataFragment extends BaseMVPFragment<StatisticsContract.View,StatisticsPresenter> implements StatisticsContract.View{

    @BindView(R.id.room)
    TextView room;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_month)
    TextView month;
    @BindView(R.id.tv_year)
    TextView year;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.select_date_text)
    TextView selectDataText;
    /**
     * Rows drawn by the adapter. The adapter holds this same instance, so onSuccess refills it in
     * place rather than replacing it.
     */
    List<HomesWarnBean.DataDTO> homesWarnList=new ArrayList<>();

    private int lineIndex=0;//1 按线路 0 按房间
    private int time=0;//1 按年 0 按月
    private BaseRecycleAdapter<HomesWarnBean.DataDTO> adapter= null;
    /**
     * Sent with each request as yyyy-MM-dd. After a pick it is the last day of the chosen month or
     * year, and after a tab tap it is the current day. It stays empty until showSelectTime first
     * runs.
     */
    private String selectTime="";
    private List<Object> mDatas=new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();
        time=0;
        getData();
    }

    /**
     * Requests the area's home alarm totals for selectTime, passing "month" when time is 0 and
     * "year" for any other value. lineIndex is only logged here and is not part of the request.
     */
    private void getData() {
        if(time==0){
            myPresenter.getHomesWarn(DataFragment.areaId,selectTime,"month");
        }else {
            myPresenter.getHomesWarn(DataFragment.areaId,selectTime,"year");
        }
        Log.d("fbw","time:"+time);
        Log.d("fbw","lineIndex:"+lineIndex);
    }

    private void initAdapter() {
        for (int i = 0; i < 10; i++) {
            mDatas.add(new Object());
        }
        adapter = new BaseRecycleAdapter<HomesWarnBean.DataDTO>(homesWarnList, getContext()) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.date_item_object_recycleview;
            }

            @Override
            public void onViewRefresh(@NonNull BaseViewHolder holder, final int position) {
                TextView imageView = holder.itemView.findViewById(R.id.iv_image);
                TextView title = holder.itemView.findViewById(R.id.tv_title);
                TextView power = holder.itemView.findViewById(R.id.power);
                TextView warning = holder.itemView.findViewById(R.id.tv_warning);
                TextView fault = holder.itemView.findViewById(R.id.tv_fault);
                // Rows 0 to 2 get the highlighted badge background and later rows the plain one.
                // The badge shows the 1-based rank, so position 0 shows 1.
                if(position<3){
                    imageView.setBackgroundResource(R.drawable.date_item_on_image_spot);
                }else {
                    imageView.setBackgroundResource(R.drawable.date_item_on_image_spot2);
                }
                imageView.setText((position+1)+"");
                title.setText(homesWarnList.get(position).getHomename());
                power.setText(homesWarnList.get(position).getAreapath());
                warning.setText(homesWarnList.get(position).getAlarms()+"");
                fault.setText(homesWarnList.get(position).getFaults()+"");
                // Colors are set through getActivity on every bind, so binding a row needs the
                // fragment to be attached to an activity.
                fault.setTextColor(getActivity().getResources().getColorStateList(R.color.fault_color));
                warning.setTextColor(getActivity().getResources().getColorStateList(R.color.alarm_color));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the mode in time even for an index other than 0 or 1, although only those two restyle
     * the tabs. getData and showSelectTime read time afterwards.
     */
    private void selectData(int index) {
        time=index;
        switch (index) {
            case 0:
                month.setSelected(true);
                month.setTextColor(getResources().getColor(R.color.white));
                year.setSelected(false);
                year.setTextColor(getResources().getColor(R.color.text_gray6));
                break;
            case 1:
                year.setSelected(true);
                year.setTextColor(getResources().getColor(R.color.white));
                month.setSelected(false);
                month.setTextColor(getResources().getColor(R.color.text_gray6));
                break;
            default:
        }
    }

    /**
     * Stores lineIndex and marks the chosen tab with the theme color and an underline drawable
     * below its text, clearing the other tab.
     */
    private void selectText(int index) {
        Drawable m_normal =getResources().getDrawable(R.drawable.bg_text_select_tv);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to its
        // minimum size first. Without bounds the underline would not show.
        m_normal.setBounds(0,0,m_normal.getMinimumWidth(),m_normal.getMinimumHeight());
        lineIndex=index;
        switch (index) {
            case 0:
                room.setTextColor(getResources().getColor(R.color.themcolor));
                room.setCompoundDrawables(null,null,null,m_normal);
                line.setTextColor(getResources().getColor(R.color.text_gray9));
                line.setCompoundDrawables(null,null,null,null);
                break;
            case 1:
                line.setTextColor(getResources().getColor(R.color.themcolor));
                line.setCompoundDrawables(null,null,null,m_normal);
                room.setTextColor(getResources().getColor(R.color.text_gray9));
                room.setCompoundDrawables(null,null,null,null);
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_alarm_total;
    }



    @Override
    protected void initView() {
        // The room and line tabs are hidden but still wired, so the selectText(0) call below only
        // styles them.
        room.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        room.setOnClickListener(this);
        line.setOnClickListener(this);
        month.setOnClickListener(this);
        year.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        initAdapter();
        selectText(0);//默认按房间
        selectData(0);//默认按月
        // Shows the current month as the starting period and fills selectTime before the user taps
        // anything.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = calendar.getTime();
        showSelectTime(date);
        selectDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In month mode the picker can range from January 2018 up to today and starts at
                // today.
                if(time==0){
                    DatePicker picker = new DatePicker(getActivity());
                    picker.setBodyWidth(240);
                    DateWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(1);
                    wheelLayout.setRange(DateEntity.target(2018, 1, 1), DateEntity.today(), DateEntity.today());
                    wheelLayout.getYearLabelView().setText("年");
                    wheelLayout.getYearLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
                    wheelLayout.getMonthLabelView().setTextColor((UIUtils.getColor(R.color.text_gray9)));
                    wheelLayout.getMonthLabelView().setText("月");
                    picker.setOnDatePickedListener(new OnDatePickedListener() {
                        @Override
                        public void onDatePicked(int year, int month, int day) {
                            Log.d("fbw","year:"+year);
                            Log.d("fbw","month"+month);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // The picker's month is 1-based but Calendar's is 0-based, and day 0
                            // rolls back to the last day of the previous month. Picking month 3
                            // sets Calendar month 3 (April) with day 0, which lands on the last
                            // day of March of that year. The time of day is kept from now.
                            calendar.set(year,month,0);
                            Date date = calendar.getTime();
                            showSelectTime(date);
                            getData();
                        }
                    });
                    picker.show();
                }else if(time==1){
                    // In year mode a number wheel offers 2018 to 2030 and starts at the current
                    // year in the Asia/Shanghai zone.
                    NumberPicker picker = new NumberPicker(getActivity());
                    picker.setOnNumberPickedListener(new OnNumberPickedListener() {
                        @Override
                        public void onNumberPicked(int position, Number item) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // Year item+1, month 0, day 0 rolls back to December 31 of the picked
                            // year. Picking 2020 therefore shows 2020 and sends that year's last
                            // day.
                            calendar.set(item.intValue()+1,0,0);
                            Date date = calendar.getTime();
                            showSelectTime(date);
                            getData();
                        }
                    });
                    // 设置数字格式化
                    picker.setFormatter(new WheelFormatter() {
                        @Override
                        public String formatItem(@NonNull Object maybeNumber) {
                            return maybeNumber.toString() + " 年";
                        }
                    });
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                    picker.setRange(2018, 2030, 1);
                    picker.setDefaultValue(cal.get(Calendar.YEAR));
                    picker.getWheelLayout().setVisibleItemCount(7);
                    picker.show();
                }

            }
        });
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.room:
                selectText(0);
                break;
            case R.id.line:
                selectText(1);
                break;
            case R.id.tv_month:
                selectData(0);
                break;
            case R.id.tv_year:
                selectData(1);
                break;
            default:
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = calendar.getTime();
        showSelectTime(date);
        getData();
    }

    /**
     * The label shows yyyy-MM in month mode or yyyy in year mode, with trailing spaces, and stays
     * unchanged for any other time value. selectTime always gets the full day. SimpleDateFormat
     * uses the device's default time zone, not the Asia/Shanghai zone set on the calendars.
     */
    private void showSelectTime( Date date){
        SimpleDateFormat simpleDateFormatMonth = null;
        SimpleDateFormat simpleDateFormatDay = null;
        if (time==0){
            simpleDateFormatMonth = new SimpleDateFormat("yyyy-MM");
            String strMonth = simpleDateFormatMonth.format(date);
            selectDataText.setText(strMonth+"   ");
        }else if(time==1){
            simpleDateFormatMonth = new SimpleDateFormat("yyyy");
            String strMonth = simpleDateFormatMonth.format(date);
            selectDataText.setText(strMonth+"   ");
        }
        simpleDateFormatDay = new SimpleDateFormat("yyyy-MM-dd");
        String strDay = simpleDateFormatDay.format(date);
        selectTime=strDay;
    }
    @Override
    public void onSuccess(int code, Object t) {
        // Only the home-alarm reply is handled, and other codes are ignored. The list is cleared
        // and refilled before the adapter is notified, so every row is redrawn.
        if (code == HttpConstants.CODE_HOMEWARN) {
            HomesWarnBean homesBean= (HomesWarnBean) t;
            homesWarnList.clear();
            homesWarnList.addAll(homesBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int code, String msg) {

    }

    /**
     * Creates the presenter with this fragment as its StatisticsContract.View.
     */
    @Override
    public StatisticsPresenter initPresenter() {
        return new StatisticsPresenter(this);
    }
}
