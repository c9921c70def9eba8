/*
 * Shows a ranked list of power use for the current month or year, either by room or circuit (type
 * 0) or for a selected region (type 1). Tab clicks and picker choices update the shared fields
 * type, lineIndex, time and quyuId, and showSelectTime turns a date into both the label and the
 * selectTime request string. getData reads those fields to pick one presenter request, and
 * onSuccess refills the list the adapter reads. Because showSelectTime formats by the current time
 * mode, selectData must run before it.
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

//统计
public class StaticsTotalData2Fragment extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View {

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
     * Set once by the constructor: 0 shows the room/circuit tabs, 1 hides them and ranks a region.
     */
    private int type = -1;
    /**
     * Region id from selectQuYu; 0 means none chosen, and getData then sends nothing for type 1.
     */
    private int quyuId = 0;
    /**
     * 0 requests the room ranking, 1 the circuit ranking; set only by selectText.
     */
    private int lineIndex = 0;
    /**
     * 0 for monthly and 1 for yearly statistics; set only by selectData and read by getData and
     * showSelectTime.
     */
    private int time = 0;
    /**
     * Date sent with every request, always as yyyy-MM-dd, even in month or year mode.
     */
    private String selectTime = "";


    /**
     * Built in initAdapter over mDatas, so rows always reflect that list's contents.
     */
    private BaseRecycleAdapter<Powertop.DataBean> adapter = null;
    private List<Powertop.DataBean> mDatas = new ArrayList<>();

    private String ConActivity;

    //构造 0：回路  1：区域
    public StaticsTotalData2Fragment(int type, String ConActivity) {
        this.type = type;
        this.ConActivity = ConActivity;
    }

    /**
     * Sends at most one request per call, chosen by type, then lineIndex or quyuId, then time as
     * "month" or "year". Values outside 0 and 1, or type 1 with no region, send nothing.
     */
    private void getData() {
        Log.d("fbw", "time:" + time);
        Log.d("fbw", "lineIndex:" + lineIndex);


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
    protected void initData() {
        super.initData();
    }

    private void initAdapter() {

        // Each row shows its one-based rank, name and power scaled down by 100 to two decimals,
        // e.g. a power of 12345 shows "123.45".
        adapter = new BaseRecycleAdapter<Powertop.DataBean>(mDatas, getContext()) {
            @Override
            public void onViewRefresh(@NonNull BaseRecycleAdapter.BaseViewHolder holder, int pos) {
                TextView tvImage = (TextView) holder.itemView.findViewById(R.id.iv_image);
                TextView tvNum = (TextView) holder.itemView.findViewById(R.id.tv_num);
                // The first three ranks get a different badge background from the rest.
                if (pos < 3) {
                    tvImage.setBackgroundResource(R.drawable.date_item_on_image_spot);
                } else {
                    tvImage.setBackgroundResource(R.drawable.date_item_on_image_spot2);
                }

                tvImage.setText(pos + 1 + "");
                TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);

                tvTitle.setText(mDatas.get(pos).getName());
                tvNum.setText((String.format("%.2f", mDatas.get(pos).getPower() / 100f)));
            }

            @Override
            protected int getItemLayoutId(int pos) {
                return R.layout.date_item_object_recucleview2;
            }
        };

        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initView() {

        // Region mode hides the room/circuit tabs, since getData ignores lineIndex for type 1.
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
        // Mode selection must come before showSelectTime, which picks the month or year label
        // format from time.
        selectText(0);
        selectData(0);

        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        showSelectTime(tempCalendar.getTime());


        // Opens a month picker or a year picker depending on the current time mode; either one
        // reloads data after a choice.
        selectDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (time == 0) {

                    DatePicker picker = new DatePicker(getActivity());
                    picker.setBodyWidth(240);
                    DateWheelLayout wheelLayout = picker.getWheelLayout();

                    // year and month only
                    wheelLayout.setDateMode(1);
                    // Months can be picked from January 2018 up to today, starting on today.
                    wheelLayout.setRange(DateEntity.target(2018, 1, 1), DateEntity.today(), DateEntity.today());


                    wheelLayout.getYearLabelView().setText("年");
                    wheelLayout.getYearLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
                    wheelLayout.getMonthLabelView().setTextColor(UIUtils.getColor(R.color.text_gray9));
                    wheelLayout.getMonthLabelView().setText("月");


                    picker.setOnDatePickedListener(new OnDatePickedListener() {
                        @Override
                        public void onDatePicked(int year, int month, int day) {
                            Log.d("fbw", "year:" + year);
                            Log.d("fbw", "month" + month);
                            Calendar tempCalendar = Calendar.getInstance();
                            tempCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // Day 0 rolls back to the last day of the previous Calendar month;
                            // with the picker's one-based month this gives the picked month's last
                            // day, e.g. year 2023, month 3 becomes 2023-03-31.
                            tempCalendar.set(year, month, 0);
                            showSelectTime(tempCalendar.getTime());
                            getData();

                        }
                    });
                    picker.show();
                } else if (time == 1) {
                    NumberPicker picker = new NumberPicker(getActivity());
                    picker.setOnNumberPickedListener(new OnNumberPickedListener() {
                        @Override
                        public void onNumberPicked(int position, Number item) {
                            Calendar tempCalendar = Calendar.getInstance();
                            tempCalendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // Only the year changes, so the rest of today's date is kept: picking
                            // 2020 on 2024-05-10 sends 2020-05-10.
                            tempCalendar.set(Calendar.YEAR, item.intValue());
                            showSelectTime(tempCalendar.getTime());
                            getData();
                        }
                    });
                    picker.setFormatter(new WheelFormatter() {
                        @NonNull
                        @Override
                        public String formatItem(@NonNull Object item) {
                            return item.toString() + " 年";
                        }
                    });
                    Calendar defaultValue = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));

                    // Offers years 2018 to 2030 in steps of 1, starting on the current year.
                    picker.setRange(2018, 2030, 1);
                    picker.setDefaultValue(defaultValue.get(Calendar.YEAR));
                    picker.getWheelLayout().setVisibleItemCount(7);
                    picker.show();
                }
            }
        });

    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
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
        }

        // Reset after the switch so the label uses the format of the newly chosen mode.
        Calendar tempCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        showSelectTime(tempCalendar.getTime());

        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Marks the chosen month/year tab as selected with white text and greys the other; index
     * values other than 0 and 1 change only time.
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

    private void selectText(int index) {
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds; it
        // is placed in the bottom slot as an underline.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.bg_text_select_tv);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        lineIndex = index;
        if (index == 0) {
            room.setTextColor(getResources().getColor(R.color.themcolor));
            room.setCompoundDrawables(null, null, null, drawableLeft);
            line.setTextColor(getResources().getColor(R.color.text_gray9));
            line.setCompoundDrawables(null, null, null, null);
        } else if (index == 1) {
            line.setTextColor(getResources().getColor(R.color.themcolor));
            line.setCompoundDrawables(null, null, null, drawableLeft);
            room.setTextColor(getResources().getColor(R.color.text_gray9));
            room.setCompoundDrawables(null, null, null, null);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int code, String message) {

    }

    @Override
    public void onSuccess(int code, Object data) {
        if (code == HttpConstants.CODE_pcpowerroomtop || code == HttpConstants.CODE_pcpowercircuittop) {
            Powertop peitong = (Powertop) data;
            // Clears and refills the same list instead of replacing it, since the adapter and its
            // rows read mDatas directly.
            mDatas.clear();
            mDatas.addAll(peitong.getData());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Entry point for choosing a region; stores it and loads data for it right away.
     */
    public void selectQuYu(int id) {
        this.quyuId = id;
        getData();
    }


    @Override
    public StatisticsPresenter initPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statics_total;
    }

    /**
     * 格式话选择的时间
     */
    private void showSelectTime(Date date) {


        if (time == 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            // This local name hides the field time only inside the branch; the conditions above
            // read the field.
            String time = dateFormat.format(date);
            selectDataText.setText(time + "   ");
        } else if (time == 1) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
            String time = dateFormat.format(date);
            selectDataText.setText(time + "   ");

        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        selectTime = dateFormat.format(date);
    }
}
