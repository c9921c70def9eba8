/*
 * Shows a ranked list of energy use for a chosen month or year, either by room or by circuit, or,
 * when type is 1, by project area. Tab and period clicks update lineIndex and time. showSelectTime
 * turns a date into the selectTime string. getData then picks the presenter request from type,
 * lineIndex and time, and onSuccess refills the mDatas list that the adapter reads. initView must
 * run selectData before showSelectTime, because the label format depends on time, and no request
 * goes out until onResume or selectQuYu calls getData.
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
import com.solrelin.wywl.dxy.bean.Powertop;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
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

public class StaticsTotalDataFragment extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View {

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
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Mode switch: 1 is the project ranking with the room and line tabs hidden, and 0 is the room
     * or circuit ranking. The default -1 from the empty constructor shows the tabs, but getData
     * sends nothing for it.
     */
    private int type = -1;
    /**
     * Area id for type 1. It stays 0 until selectQuYu is called, and getData skips the request
     * while it is 0.
     */
    private int quyuId = 0;
    /**
     * 0 for the room tab and 1 for the line (circuit) tab; it is set only through selectText.
     */
    private int lineIndex = 0;
    private int time = 0;//0为月 1为年
    /**
     * Date sent with each request as yyyy-MM-dd, rebuilt by showSelectTime whenever a period is
     * picked or a tab or toggle is clicked.
     */
    private String selectTime = "";
    private String ConActivity;

    public StaticsTotalDataFragment() {
    }

    public StaticsTotalDataFragment(int type,String fromConstant) {
        this.type = type;
        this.ConActivity=fromConstant;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statics_total;
    }


    @Override
    protected void initData() {
        super.initData();
    }


    private BaseRecycleAdapter<Powertop.DataBean> adapter = null;
    private List<Powertop.DataBean> mDatas = new ArrayList<>();


    /**
     * Builds the list adapter. Each row reads the fragment's own mDatas by position, so onSuccess
     * must change that list in place rather than replace it.
     */
    private void initAdapter() {
        adapter = new BaseRecycleAdapter<Powertop.DataBean>(mDatas, getContext()) {
            @Override
            public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
                TextView tv_count = holder.itemView.findViewById(R.id.iv_image);
                // The first three ranks get a separate badge background, and the badge text is the
                // one-based rank.
                if (position < 3) {
                    tv_count.setBackgroundResource(R.drawable.date_item_on_image_spot);
                } else {
                    tv_count.setBackgroundResource(R.drawable.date_item_on_image_spot2);
                }
                tv_count.setText((position + 1) + "");
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                TextView power = (TextView) holder.itemView.findViewById(R.id.power);
                tv_title.setText(mDatas.get(position).getName());
                // Power is divided by 100 for display, e.g. a value of 12345 shows as 123.45.
                power.setText(mDatas.get(position).getPower() / 100.0f + "");
            }

            @Override
            protected int getItemLayout(int viewType) {
                return R.layout.date_item_object_recycleview;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public StatisticsPresenter initPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    protected void initView() {
        // Any type other than 1, including the default -1, takes the room/line layout.
        if (type == 1) {
            tv_title.setText("项目能耗排行");
            room.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tv_title.setText(R.string.haodian_tongji);
            room.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        room.setOnClickListener(this);
        line.setOnClickListener(this);
        month.setOnClickListener(this);
        year.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        initAdapter();
        // The tabs start on room and month. selectData(0) must run before showSelectTime so that
        // time is 0 and the label uses the yyyy-MM format. No request is sent here; onResume does
        // that.
        selectText(0);
        selectData(0);
        Calendar calendar= Calendar.getInstance();
        // Every calendar and formatter in this class uses this same zone, so the label and
        // selectTime come from the same wall-clock date.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date nowDate= calendar.getTime();
        showSelectTime(nowDate);
        selectDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker shown depends on the current month/year toggle.
                if (time == 0) {//月份选择
                    DatePicker picker = new DatePicker(getActivity());
                    picker.setBodyWidth(240);
                    DateWheelLayout wheelLayout = picker.getWheelLayout();
                    // year and month only
                    wheelLayout.setDateMode(1);
                    // Selectable from the start of 2018 up to today, with today preselected.
                    wheelLayout.setRange(DateEntity.target(2018, 1, 1),
                            DateEntity.today(),
                            DateEntity.today());


                    wheelLayout.getYearLabelView().setText("年");


                    wheelLayout.getYearLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
                    wheelLayout.getMonthLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
                    wheelLayout.getMonthLabelView().setText("月");
                    picker.setOnDatePickedListener(new OnDatePickedListener() {
                        @Override
                        public void onDatePicked(int year, int month, int day) {
                            Log.d("fbw", "year:" + year);
                            Log.d("fbw", "month" + month);
                            // Example: picking month 3 passes index 3, which Calendar reads as
                            // April, and day 0 of April rolls back to the last day of March.
                            // selectTime then carries that last day.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // day 0 of the following zero-based month is the last day of the picked month
                            calendar.set(year, month, 0);
                            Date nowDate = calendar.getTime();
                            showSelectTime(nowDate);
                            getData();
                        }
                    });

                    picker.show();

                } else if (time == 1) {//年份选择
                    NumberPicker picker = new NumberPicker(getActivity());
                    picker.setOnNumberPickedListener(new OnNumberPickedListener() {
                        @Override
                        public void onNumberPicked(int position, @NonNull Number item) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // Only the year changes, so selectTime keeps today's month and day in
                            // the picked year. On a leap day, picking a non-leap year rolls the
                            // lenient calendar over into March.
                            calendar.set(Calendar.YEAR, item.intValue());
                            Date date = calendar.getTime();
                            showSelectTime(date);
                            getData();
                        }
                    });
                    picker.setFormatter(new WheelFormatter() {
                        @Override
                        public String formatItem(@NonNull Object o) {
                            return o.toString() + " 年";
                        }
                    });
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                    // Years 2018 to 2030 in steps of 1, starting on the current year.
                    picker.setRange(2018, 2030, 1);
                    picker.setDefaultValue(calendar.get(Calendar.YEAR));
                    picker.getWheelLayout().setVisibleItemCount(7);
                    picker.show();
                }
            }
        });
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        // The tab and toggle cases only change state here; the refresh below runs for every click,
        // including the default case.
        switch (v.getId()) {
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
        // Any click resets the period to now, so a period picked earlier is dropped when the tab
        // or toggle changes.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = calendar.getTime();
        showSelectTime(date);
        getData();
    }

    /**
     * Sends at most one request, chosen by type, lineIndex and time, with selectTime as the date
     * and "month" or "year" as the period.
     */
    private void getData() {
        Log.d("fbw", "time:" + time);
        Log.d("fbw", "lineIndex:" + lineIndex);
        // Every path into getData, including selectQuYu called from outside, stops here when no
        // presenter is set.
        if (myPresenter == null) return;
        if (type == 0) {
            if (lineIndex == 0) {
                if (time == 0) {
                    myPresenter.pcpowerroomtop(ConstantData.HOOMID, selectTime, "month");
                } else if (time == 1) {
                    myPresenter.pcpowerroomtop(ConstantData.HOOMID, selectTime, "year");
                }

            } else if (lineIndex == 1) {
                if (time == 0) {
                    myPresenter.pcpowercircuittop(ConstantData.HOOMID, selectTime, "month");
                } else if (time == 1) {
                    myPresenter.pcpowercircuittop(ConstantData.HOOMID, selectTime, "year");
                }
            }
        } else if (type == 1) {
            // The area ranking waits for selectQuYu to supply a non-zero id.
            if (quyuId != 0) {
                if (time == 0) {
                    myPresenter.homegrouppowerstatistics(quyuId, selectTime, "month");
                } else if (time == 1) {
                    myPresenter.homegrouppowerstatistics(quyuId, selectTime, "year");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, using the current tab, toggle and selectTime.
        getData();
    }

    private void selectText(int index) {
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first; without them the underline would have no size.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_text_select_tv);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        lineIndex = index;
        // The chosen tab gets the theme color and the underline drawable, and the other tab is
        // greyed out. Any other index value only changes lineIndex.
        if (index == 0) {
            room.setTextColor(getResources().getColor(R.color.themcolor));
            room.setCompoundDrawables(null, null, null, drawable);
            line.setTextColor(getResources().getColor(R.color.text_gray9));
            line.setCompoundDrawables(null, null, null, null);
        } else if (index == 1) {
            line.setTextColor(getResources().getColor(R.color.themcolor));
            line.setCompoundDrawables(null, null, null, drawable);
            room.setTextColor(getResources().getColor(R.color.text_gray9));
            room.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Sets time and swaps the selected state and text color between the month and year toggles.
     * Like selectText, it sends no request itself.
     */
    private void selectData(int index) {
        time = index;
        if (index == 0) {
            month.setSelected(true);
            month.setTextColor(getResources().getColor(R.color.white));
            year.setSelected(false);
            year.setTextColor(getResources().getColor(R.color.text_gray6));
        } else if (index == 1) {
            year.setSelected(true);
            year.setTextColor(getResources().getColor(R.color.white));
            month.setSelected(false);
            month.setTextColor(getResources().getColor(R.color.text_gray6));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int where, String error) {

    }

    @Override
    public void onSuccess(int what, Object obj) {
        // Only room and circuit ranking results refill the list; any other code leaves it
        // unchanged.
        if (what == HttpConstants.CODE_pcpowerroomtop || what == HttpConstants.CODE_pcpowercircuittop) {
            Powertop powertop = (Powertop) obj;
            // Clearing and then adding keeps the same list object that the adapter's rows read.
            mDatas.clear();
            mDatas.addAll(powertop.getData());
            adapter.notifyDataSetChanged();
        }

    }




    /**
     * The label shows yyyy-MM in month mode and yyyy in year mode. selectTime is always a full
     * yyyy-MM-dd date, whatever the value of time.
     */
    private void showSelectTime(Date date) {
        if (time == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String label = sdf.format(date);
            selectDataText.setText(label + "   ");
        } else if (time == 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String label = sdf.format(date);
            selectDataText.setText(label + "   ");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        selectTime = sdf.format(date);
    }

    /**
     * Entry point for the host to set the area id; it refetches right away.
     */
    public void selectQuYu(int id) {
        this.quyuId = id;
        getData();
    }


}
