/*
 * Shows a distribution box's status page: a header with a safety rating, a seven-day energy bar
 * chart and a top-three usage ranking. initData reads the launching intent, shows an offline
 * header when the device record is missing or disconnected, and sends two MQTT requests on topic
 * notice/category/devno. The replies come back as EventBus events, which may be sticky:
 * IntellIgentStateBean drives initHeadView, and IntelligentDataBean drives isDate → initDate →
 * initBar and refills the list that the adapter shares. EventBus is registered in initView and
 * unregistered in onDestroy, and initAdapter must have run before any IntelligentDataBean arrives,
 * because its handler calls adapter.notifyDataSetChanged.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.IntellIgentStateBean;
import com.solrelin.wywl.dxy.bean.IntelligentDataBean;
import com.solrelin.wywl.dxy.module.pagehome.GatewaySettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能配电箱首页
 */
public class IntelligentBoxActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {

    @BindView(R.id.iv_safety)
    ImageView ivSafety;

    @BindView(R.id.tv_risk_no)
    TextView tvRiskNo;

    @BindView(R.id.tv_details)
    TextView tvDetails;

    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;

    @BindView(R.id.bar_chart1)
    BarChart bar;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.tv_line)
    LinearLayout tvLine;

    @BindView(R.id.tv_today)
    TextView tvToday;

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Bar entries for the chart, rebuilt by initDate on every data event; the BarDataSet built in
     * initBar wraps this same list.
     */
    List<BarEntry> entries = new ArrayList<>();
    /**
     * Request payload for the MQTT calls; initData reuses it for both requests and changes only
     * actionTarget between them.
     */
    private HashMap<String, Object> map;
    private String devno;
    /**
     * Backing list handed to the adapter in initAdapter; the data handler clears and refills this
     * same instance, then notifies the adapter.
     */
    ArrayList<IntelligentDataBean.SivenPaiHangDTO> rankList = new ArrayList<>();
    private CommonRecyclerViewAdapter<IntelligentDataBean.SivenPaiHangDTO> adapter;
    private String category;
    private String devName;
    private DeviceDateBean deviceDateBean;
    private String gatewayNo;
    /**
     * Weekday labels for x positions 1 to 7, set by isDate; "one" is six days ago and "seven" is
     * today. The X-axis formatter reads them when it draws, so they must be set before the chart
     * is drawn.
     */
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private String seven;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_box;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every method that touches a view depends on this binding.
        ButterKnife.bind(this);
    }

    private void initAdapter() {

        // The adapter holds the rankList reference itself, so later changes to rankList appear
        // after notifyDataSetChanged.
        adapter = new CommonRecyclerViewAdapter<IntelligentDataBean.SivenPaiHangDTO>(IntelligentBoxActivity.this, rankList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, IntelligentDataBean.SivenPaiHangDTO sivenPaiHangDTO, int position) {

                TextView ranking = (TextView) holder.getView(R.id.tv_ranking);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView num = (TextView) holder.getView(R.id.tv_num);

                // Evaluated left to right, so the integer sum comes first: position 0 shows "1",
                // position 2 shows "3".
                ranking.setText(position + 1 + "");
                name.setText(sivenPaiHangDTO.getDevName());
                if (sivenPaiHangDTO.getYongdian().equals("0")) {
                    num.setText("0.00");
                } else {

                    Double yongdian = sivenPaiHangDTO.getYongdian();
                    // Rounds half-up to two decimals, e.g. 12.3 shows "12.30" and 0.456 shows
                    // "0.46".
                    num.setText(new BigDecimal(yongdian).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_intelligen;
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(layoutManager);
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        rvRecyclerview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Expects at least seven values, oldest first, with index 6 as today. isDate runs first so
     * that entries and the label fields are filled before the data set wraps entries.
     */
    private void initBar(List<Float> sivenData) {

        isDate(sivenData);

        // Today's value is the last element, printed through Float.toString, e.g. 12.5f gives
        // "今日耗电总计：12.5kWh".
        tvToday.setText("今日耗电总计：" + String.valueOf(sivenData.get(6)) + "kWh");

        BarDataSet set1;

        {
            // Wraps the current entries list; each data event builds a new data set and chart
            // data.
            set1 = new BarDataSet(entries, "统计");
            ChartData< IBarDataSet > mData = new BarData(set1);

            mData.setValueTextSize(10f);

            bar.setData((BarData) mData);
        }

        bar.setBackgroundColor(getResources().getColor(R.color.white));
        bar.getXAxis().setDrawGridLines(false);//X轴不绘制网格线
        bar.getAxisLeft().setDrawGridLines(true);

        Description description = bar.getDescription();
        description.setEnabled(false);
        description.setText("这是修改那串英文的方法");
        description.setTextSize(20);
        description.setTextColor(Color.RED);
        // 隐藏图例
        Legend legend = bar.getLegend();
        legend.setEnabled(false);
        // 获取X轴
        XAxis xAxis = bar.getXAxis();
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.parseColor("#DDDDDD"));//设置轴心线颜色
        xAxis.setAxisLineWidth(2f);//设置轴心线宽度
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        bar.setFitBars(false);

        bar.setExtraBottomOffset(14f);//设置x轴字体与下边框的距离

        xAxis.setTextSize(9f);//设置字体大小


        // Swaps in the renderer that splits labels on newlines; it uses the left-axis transformer
        // to place them.
        bar.setXAxisRenderer(new CustomXAxisRenderer(bar.getViewPortHandler(), bar.getXAxis(), bar.getTransformer(YAxis.AxisDependency.LEFT)));
        // Maps each x position to its weekday label. Positions 0 and 8 are empty slots created by
        // the axis range, so the bars at 1 and 7 keep clear of the edges; 8 returns a space and 0
        // falls through to "".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value == 1) {
                    return one;
                }
                if (value == 2) {
                    return two;
                }
                if (value == 3) {
                    return three;
                }
                if (value == 4) {
                    return four;
                }
                if (value == 5) {
                    return five;
                }
                if (value == 6) {
                    return six;
                }
                if (value == 7) {
                    // Marks today's bar. There is no newline here, so the custom renderer draws it
                    // as one row.
                    return seven + "(今天)";
                }
                if (value == 8) {
                    return " ";
                }
                return "";
            }
        });

        // A range of 0 to 8 leaves one empty slot on each side of the seven bars at x = 1..7.
        xAxis.setAxisMaximum(8f);//设置x坐标轴最大值

        xAxis.setAxisMinimum(0f);//设置x坐标最小值

        // Asks for seven labels without forcing them, so the chart may choose other positions; the
        // formatter returns "" for any position it does not list.
        xAxis.setLabelCount(7, false);


        YAxis leftAxis = bar.getAxisLeft();  //左侧Y轴

        leftAxis.setDrawGridLines(true);//设置Y轴左边绘制网格线

        leftAxis.setAxisLineColor(Color.WHITE);//设置左边Y轴轴心线的颜色

        leftAxis.setAxisLineWidth(2f);//设置Y轴轴心线的宽度

        // The Y axis runs from 0 to the next multiple of 20 that holds the data, at least 20. Four
        // labels over that range step by multiples of 5, and the formatter below prints only those.
        leftAxis.setAxisMaximum(Math.max(20f, (float) (Math.ceil(set1.getYMax() / 20f) * 20)));//设置Y坐标轴最大值

        leftAxis.setAxisMinimum(0f);//设置Y坐标最小值

        // Four labels give an evenly spaced scale over the range set above; for example, a data
        // maximum of 33 sets the top to 40 with labels at 0, 10, 20, 30 and 40.
        leftAxis.setLabelCount(4);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                if (value == 0) {
                    return "0";
                }
                if (value == 5) {
                    return "5";
                }
                if (value == 10) {
                    return "10";
                }
                if (value == 15) {
                    return "15";
                }
                if (value == 20) {
                    return "20";
                }
                return value % 5 == 0 ? String.valueOf((int) value) : "";
            }
        });
        // 不显示右侧Y轴
        bar.getAxisRight().setEnabled(false);

        // MPAndroidChart draws values above bars only while the entry count is below this limit,
        // so all seven values show.
        bar.setMaxVisibleValueCount(60);//设置最大数量

        set1.setColor(Color.parseColor("#2486F6"));//设置bar的颜色
        set1.setHighlightEnabled(false);  // 不高亮
        // 柱子顶部显示数值
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                // Prints the raw float, so a bar of 3 shows "3.0" with no rounding.
                return barEntry.getY() + "";
            }
        });

        // Turns off touch, drag and zoom, so the seven-day view stays fixed.
        bar.setTouchEnabled(false);//设置是否可以触摸
        bar.setDragEnabled(false);//是否可以拖拽
        bar.setScaleEnabled(false);//是否可以缩放
        bar.setPinchZoom(false);

        // Recomputes the chart after the data and axis changes, before the redraw and the
        // three-second animation in which the bars grow.
        bar.notifyDataSetChanged();


        bar.invalidate();
        bar.animateY(3000);


    }

    /**
     * Puts sivenData index i at x = i + 1, so index 0 (six days ago) sits under label "one" and
     * index 6 under "seven". Clearing first keeps repeated data events from stacking up bars.
     */
    private void initDate(List<Float> sivenData) {
        entries.clear();
        entries.add(new BarEntry(7, sivenData.get(6)));
        entries.add(new BarEntry(6, sivenData.get(5)));
        entries.add(new BarEntry(5, sivenData.get(4)));
        entries.add(new BarEntry(4, sivenData.get(3)));
        entries.add(new BarEntry(3, sivenData.get(2)));
        entries.add(new BarEntry(2, sivenData.get(1)));
        entries.add(new BarEntry(1, sivenData.get(0)));
    }

    @Override
    protected void initData() {
        // The "data" extra is the device record as JSON; deviceDateBean ends up null when the
        // extra is absent.
        String intent = getIntent().getStringExtra("data");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        gatewayNo = getIntent().getStringExtra("gatewayNo");
        devName = getIntent().getStringExtra("devName");
        deviceDateBean = JsonUtils.parseJsonToBean(intent, DeviceDateBean.class);

        LogUtils.e("IntelligentBoxActivity" + "====" + intent);
        // Without a device record or its states, the header shows offline and the title falls back
        // to the devName extra.
        if (null == deviceDateBean || deviceDateBean.getStates() == null) {
            titleBar.titleMiddle.setText(devName);
            ivSafety.setImageResource(R.mipmap.box_off);
            rl.setBackgroundResource(R.drawable.bg_blackfradient);
            tvRiskNo.setText("设备离线");
            tvDetails.setText("请检查配电箱网络");
        } else {
            // Connected = 0 means offline. Any other value leaves the header as laid out until a
            // state event updates it.
            if (0 == deviceDateBean.getStates().getConnected()) {
                ivSafety.setImageResource(R.mipmap.box_off);
                rl.setBackgroundResource(R.drawable.bg_blackfradient);
                tvRiskNo.setText("设备离线");
                tvDetails.setText("请检查配电箱网络");
            }

            titleBar.titleMiddle.setText(deviceDateBean.getDevName());
        }

        // The first request asks for the safety data that comes back as IntellIgentStateBean.
        map = new HashMap<>();
        map.put("targetId", devno);
        map.put("actionType", "report");
        map.put("actionTarget", "getSafeData");
        MqttSwitchUtils.getIntelligentBox("notice/" + category + "/" + devno, map);

        // Only actionTarget changes, so the second request carries the same targetId and
        // actionType; it asks for the energy data behind the chart and the ranking.
        map.put("actionTarget", "getNengHaodata");
        MqttSwitchUtils.getIntelligentBox("notice/" + category + "/" + devno, map);


        // Must run before an IntelligentDataBean is handled, since that handler uses adapter.
        initAdapter();

        // Opens the line view for this device; the title comes from the parsed record when there
        // is one, and otherwise from the devName extra.
        tvLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntelligentBoxActivity.this, IntelligentBoxLineActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                if (null == deviceDateBean) {
                    intent.putExtra("devName", devName);
                } else {
                    intent.putExtra("devName", deviceDateBean.getDevName());
                }
                UIUtils.startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {
        // EventBus throws when an object registers twice, hence the check. Registering also
        // delivers any sticky events already posted to the handlers below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_settings);
        // The settings icon opens the gateway settings; gatewayNo comes from the parsed record if
        // present, else from the gatewayNo extra.
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntelligentBoxActivity.this, GatewaySettingActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                if (null != deviceDateBean) {
                    intent.putExtra("gatewayNo", deviceDateBean.getGatewayNo());
                } else {
                    intent.putExtra("gatewayNo", gatewayNo);
                }
                UIUtils.startActivity(intent);
            }
        });
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int what, Object obj) {

    }

    @Override
    public void onfailed(int what, String obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later events no longer reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts to any DeviceObject event by checking the stored device record's connected flag
     * again, not the event's contents; it can only switch the header to offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        if (null != deviceDateBean && null != deviceDateBean.getStates()) {
            if (0 == deviceDateBean.getStates().getConnected()) {
                ivSafety.setImageResource(R.mipmap.box_off);
                rl.setBackgroundResource(R.drawable.bg_blackfradient);
                tvRiskNo.setText("设备离线");
                tvDetails.setText("请检查配电箱网络");
            }
        }
    }

    /**
     * Sticky, so a finish event posted before this activity registered still closes it as soon as
     * it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.finish str) {
        finish();
    }

    /**
     * Sticky, so the last state posted before this page opened is applied when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(IntellIgentStateBean intellIgentStateBean) throws UnsupportedEncodingException {
        if (intellIgentStateBean == null) return;

        LogUtils.d("接收到数据了 IntelligentBoxActivity" + "------" + JsonUtils.parseBeantojson(intellIgentStateBean));
        LogUtils.d("接收到数据了 IntelligentBoxActivity" + "------" + devno);

        initHeadView(intellIgentStateBean);
    }

    /**
     * The header texts are always replaced. The icon and background change only for index "0" to
     * "4"; any other value keeps the previous look.
     */
    private void initHeadView(IntellIgentStateBean intellIgentStateBean) {
        tvRiskNo.setText(intellIgentStateBean.getIndexInfo());
        tvDetails.setText(intellIgentStateBean.getIndexDetail());
        switch (intellIgentStateBean.getIndex()) {
            case "0":
                ivSafety.setImageResource(R.mipmap.box_off);
                rl.setBackgroundResource(R.drawable.bg_blackfradient);
                break;
            case "1":
                ivSafety.setImageResource(R.mipmap.safety_shield);
                rl.setBackgroundResource(R.drawable.bg_intelligent_box);
                break;
            case "2":
                ivSafety.setImageResource(R.mipmap.intelligentbox_risk);
                rl.setBackgroundResource(R.drawable.bg_intelligent_box_orange);
                break;
            case "3":
                ivSafety.setImageResource(R.mipmap.intelligentbox_risk);
                rl.setBackgroundResource(R.drawable.bg_intelligent_box_light_red);
                break;
            case "4":
                ivSafety.setImageResource(R.mipmap.intelligentbox_risk);
                rl.setBackgroundResource(R.drawable.bg_intelligent_box_red);
                break;
        }
    }

    /**
     * Sticky, so the last energy data posted before this page opened is drawn when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(IntelligentDataBean intelligentDataBean) throws UnsupportedEncodingException {
        if (intelligentDataBean == null) return;
        // Cleared before the chart is built, so the old ranking entries are gone even before the
        // new ones are added.
        rankList.clear();
        List<Float> sivenData = intelligentDataBean.getSivenData();
        List<IntelligentDataBean.SivenPaiHangDTO> sivenPaiHang = intelligentDataBean.getSivenPaiHang();
        //图表显示七天

        LogUtils.d("接收到数据了 IntelligentBoxActivity" + "------" + JsonUtils.parseBeantojson(intelligentDataBean));
        LogUtils.d("接收到数据了 IntelligentBoxActivity" + "------" + devno);

        initBar(sivenData);

        //排行只显示前3个
        List<IntelligentDataBean.SivenPaiHangDTO> sivenPaiHangDTOS = sivenPaiHang.subList(0, Math.min(3, sivenPaiHang.size()));

        // Copies the items out of the subList view into the adapter's list.
        rankList.addAll(sivenPaiHangDTOS);
        adapter.notifyDataSetChanged();
    }

    //根据今天是星期几生成X轴标签，seven为今天
    private void isDate(List<Float> sivenData) {

        //今天为星期几
        Date date = new Date();
        // "EEEE" gives the full weekday name, e.g. "星期三", which the switch below matches.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.CHINA);
        String time = simpleDateformat.format(date);
        LogUtils.d("今天星期------" + time);

        // The weekday is formatted with the Chinese locale, so the day names match a case. Sunday
        // falls into the default branch, which labels today as Sunday.
        // Label "one" is always the weekday after today, i.e. six days ago. For example, on
        // Wednesday one = 周四 and seven = 周三.
        switch (time) {
            case "星期一":
                seven = "周一";
                six = "周日";
                five = "周六";
                four = "周五";
                three = "周四";
                two = "周三";
                one = "周二";
                // Each branch ends with initDate, so the entries are rebuilt after the labels are
                // set, whichever day it is.
                initDate(sivenData);
                break;
            case "星期二":
                seven = "周二";
                six = "周一";
                five = "周日";
                four = "周六";
                three = "周五";
                two = "周四";
                one = "周三";
                initDate(sivenData);
                break;
            case "星期三":
                seven = "周三";
                six = "周二";
                five = "周一";
                four = "周日";
                three = "周六";
                two = "周五";
                one = "周四";
                initDate(sivenData);
                break;
            case "星期四":
                seven = "周四";
                six = "周三";
                five = "周二";
                four = "周一";
                three = "周日";
                two = "周六";
                one = "周五";
                initDate(sivenData);
                break;
            case "星期五":
                seven = "周五";
                six = "周四";
                five = "周三";
                four = "周二";
                three = "周一";
                two = "周日";
                one = "周六";
                initDate(sivenData);
                break;
            case "星期六":
                seven = "周六";
                six = "周五";
                five = "周四";
                four = "周三";
                three = "周二";
                two = "周一";
                one = "周日";
                initDate(sivenData);
                break;
            // Any name that no case matches also lands here and gets Sunday's labels.
            default:
                seven = "周日";
                six = "周六";
                five = "周五";
                four = "周四";
                three = "周三";
                two = "周二";
                one = "周一";
                initDate(sivenData);
                break;
        }

    }

    //自定义x轴，支持标签换行
    public class CustomXAxisRenderer extends XAxisRenderer {

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }


        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Splits a label on "\n" and draws each part one text height lower than the last, e.g.
            // "A\nB" draws B directly under A; a label without a newline draws as usual.
            String[] split = formattedLabel.split("\n");
            for (int i = 0; i < split.length; i++) {
                float vOffset = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, split[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }


}
