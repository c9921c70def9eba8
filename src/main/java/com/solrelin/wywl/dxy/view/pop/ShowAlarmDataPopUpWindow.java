/*
 * Shows one alarm in a full-screen popup: its parameters as a grid, its keys as tabs, and a line
 * chart of device readings for the selected key over the two hours around the alarm time. The
 * constructor inflates the layout and configures the window, then builds the key tabs and the
 * parameter grid from the alarm's notice content, and finally requests chart data for the first
 * key. Tapping a tab stores its index in selectKeyIndex, redraws the tabs and sends a new request.
 * The response callback drops replies whose key is no longer selected. Each accepted reply
 * rebuilds the chart and the shared colors list, and the legend adapter is then bound to that
 * list.
 */
package com.solrelin.wywl.dxy.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.warn.WarnsDetailNetBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.region.ParamsUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowAlarmDataPopUpWindow extends PopupWindow {

    RecyclerView keysRecycler, paramsRecycler;
    TranslateAnimation slideInAnimation;
    LineChartView lineChart;
    RecyclerView colorRecycler;
    Context context;
    private List<String> keys;
    private View mPopView;
    /**
     * Index into keys of the highlighted tab. The tab adapter writes it on click, and the network
     * callback reads it to reject stale replies.
     */
    private int selectKeyIndex = 0;

    WarnsDetailNetBean.DataDto alarmDetail;
    WarnsNetBean.Logs alarmLog;

    /**
     * The order of calls matters. init must run first because initKeys and initParams look up
     * views in mPopView, and initKeys must run before keys is read. If init throws, the remaining
     * steps are skipped and the exception is only printed.
     */
    public ShowAlarmDataPopUpWindow(Context context, WarnsNetBean.Logs logs, WarnsDetailNetBean.DataDto alarmDetail) {
        super(context);
        try {
            this.context = context;
            this.alarmDetail = alarmDetail;
            this.alarmLog = logs;
            init(context);
            setPopupWindow();
            initKeys();
            initParams();
            // With an empty key list there is nothing to chart, and keys.get(0) would throw.
            if (keys.size() != 0) {
                getKeyWaveData(keys.get(0));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests readings for one key from an hour before to an hour after the alarm, in seconds.
     * For example, with a unix time of 1000000 the window runs from 996400 to 1003600. The reply
     * is handled asynchronously, so several requests can be in flight at once.
     */
    private void getKeyWaveData(String key) {
        long time = alarmDetail.getUnixTime();
        RetrofitManager
                .getInstance()
                .GetDevPower(alarmLog.getDevno(), time - 3600, time + 3600, key)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("ffffffff", "getKeyWaveData::" + response.body());
                        // Rejects replies that arrive after the user picked another tab. For
                        // example, the user taps key A, then key B, and A's reply arrives last.
                        // keys.get(selectKeyIndex) is now B, so A's data is ignored.
                        if (!key.equals(keys.get(selectKeyIndex))) {
                            return;
                        }
                        ParamsData bean = GsonUtil.getBean(response.body(), ParamsData.class);
                        // A body that fails to parse, or that has no data map, leaves the current
                        // chart and legend unchanged.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // initLineChart must refill colors before the legend adapter is created
                        // from it. If the reply has no TimeStamp series, colors has already been
                        // cleared, so the legend empties while the chart keeps its previous lines.
                        initLineChart(bean.getData());
                        showchartLineColor();
                    }

                    // Failures are ignored, so the chart keeps whatever it last showed.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    /**
     * Wires the cancel button to dismiss the popup. It also prepares the legend list as a
     * horizontal row with 5-pixel gaps on each side; its adapter is set only once chart data
     * arrives.
     */
    private void init(Context context) throws IllegalAccessException {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_show_alarm_param, null);
        mPopView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lineChart = mPopView.findViewById(R.id.line_chart);

        colorRecycler = mPopView.findViewById(R.id.color_recycler);
        colorRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        colorRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(5, 0, 5, 0);
            }
        });
    }

    /**
     * Builds one horizontal tab per key parsed from the notice content. The adapter is given the
     * same list that the constructor and the callback read through keys.
     */
    private void initKeys() {
        keys = ParamsUtils.getKeys(alarmDetail.getNoticeContent());
        keysRecycler = mPopView.findViewById(R.id.keys_recyclerview);
        keysRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        keysRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(5, 50, 5, 0);
            }
        });
        keysRecycler.setAdapter(new CommonRecyclerViewAdapter<String>(context, keys) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_warn_keys_text;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, String item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_keys);
                textView.setText(item);
                // Colors are ARGB. The selected tab gets opaque blue text on a faint blue
                // background (alpha 0x10), and the others get grey text on a faint grey
                // background.
                if (selectKeyIndex == position) {
                    textView.setTextColor(0xFF2486F6);
                    textView.setBackgroundColor(0x102486F6);
                } else {
                    textView.setTextColor(0xFF999999);
                    textView.setBackgroundColor(0x10666666);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound. notifyDataSetChanged rebinds
                        // every tab so the highlight moves, and then the new key's data is
                        // fetched.
                        selectKeyIndex = position;
                        notifyDataSetChanged();
                        getKeyWaveData(item);
                    }
                });
            }
        });
    }


    /**
     * Legend entries, one per plotted series, in the same order and with the same color as the
     * chart lines. initLineChart refills the list and showchartLineColor displays it.
     */
    private List<ColorEntry> colors = new ArrayList<>();


    /**
     * 初始化LineChart的一些设置
     */
    private void initLineChart(Map<String, List<String>> data) {

        colors.clear();
        List<AxisValue> mAxisValuesX = new ArrayList<>(); //X轴显示的数据集合
        List<String> timclp = data.get("TimeStamp");
        DateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        if (timclp != null) {
            for (int i = 0; i < timclp.size(); i++) {    //为x轴上加载数据
                // For example, "3600" becomes 3600000 ms. SimpleDateFormat uses the device's
                // default time zone, so in UTC the label would read 01:00:00.
                String format = sdf.format(new Date(Long.valueOf(timclp.get(i)) * 1000L));
                AxisValue axisValue = new AxisValue(i);
                axisValue.setLabel(format);
                mAxisValuesX.add(axisValue);
            }
        } else {
            // Without a TimeStamp series there are no x labels, so nothing is drawn.
            return;
        }
        List<Line> lines = new ArrayList<>();

        int index = 0;
        // Series appear in the map's iteration order. Each value is parsed with Float.valueOf, so
        // a non-numeric string throws NumberFormatException.
        for (Map.Entry<String, List<String>> longListEntry : data.entrySet()) {
            String key = longListEntry.getKey();
            if (key.equals("TimeStamp")) {
                continue;
            }
            List<String> values = longListEntry.getValue();
            List<PointValue> pointValueList = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                pointValueList.add(new PointValue(i, Float.valueOf(values.get(i))));
            }
            Line line = new Line(pointValueList).setCubic(false)    //折线不平滑，不显示值，不填充
                    .setFilled(false).setHasLabels(false).setHasLines(true)//显示连线
                    .setHasPoints(false).setStrokeWidth(1);
            // index counts only plotted series, so colors cycle through the six-entry palette. For
            // example, the seventh series (index 6) reuses COLORS[0].
            line.setColor(COLORS[index % COLORS.length]);

            ColorEntry colorEntry = new ColorEntry();
            colorEntry.setName(key);
            colorEntry.setColor(COLORS[index % COLORS.length]);
            colors.add(colorEntry);

            lines.add(line);
            index++;
        }

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.BLACK);  //设置字体的颜色
        axisX.setTextSize(8);   //设置字体大小
        axisX.setValues(mAxisValuesX);    //填充X轴的坐标名称
        axisX.setHasLines(true);
        lineChartData.setAxisXBottom(axisX);
        Axis axisLeft = new Axis();//Y轴
        axisLeft.setName("");//y轴标注
        axisLeft.setTextSize(10);
        // Caps y-axis labels at six characters of width.
        axisLeft.setMaxLabelChars(6);
        lineChartData.setAxisYLeft(axisLeft);
        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);//平移X
        // Zooming is horizontal only and limited to 2x. Container scrolling lets a horizontal drag
        // scroll the chart inside its parent.
        lineChart.setMaxZoom(2f);//最大放大比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(lineChartData);
        lineChart.setVisibility(View.VISIBLE);
        lineChart.setValueSelectionEnabled(true);
        lineChart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    /**
     * Fills a two-column grid with every parameter in the notice content. Those that also appear
     * in the element list are drawn in red with a red frame, the rest in grey. Matching uses
     * String equality in a linear search for each bound row.
     */
    private void initParams() {
        List<String> elms = ParamsUtils.getEle(alarmDetail.getNoticeContent());
        List<String> allParams = ParamsUtils.getAllParams(alarmDetail.getNoticeContent());
        paramsRecycler = mPopView.findViewById(R.id.params_recyclerview);
        paramsRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        paramsRecycler.setAdapter(new CommonRecyclerViewAdapter<String>(context, allParams) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_dialog_alarm_log;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, String item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.params);
                textView.setText(item);
                View kuang = holder.itemView.findViewById(R.id.kuangkuang);
                if (elms.contains(item)) {
                    textView.setTextColor(0xFFF04949);
                    kuang.setBackground(kuang.getContext().getResources().getDrawable(R.drawable.bg_fang_kuang_red));
                } else {
                    textView.setTextColor(0xFF666666);
                    kuang.setBackground(kuang.getContext().getResources().getDrawable(R.drawable.bg_fang_kuang));
                }
            }
        });
    }

    /**
     * Makes the popup fill the screen over a translucent black background (alpha 0x60). The window
     * is focusable and closes on outside touches. The slide animation moves the content from one
     * parent height below its place up to its final position in 200 ms, speeding up as it goes.
     */
    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x60000000));
        slideInAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0
        );
        slideInAnimation.setInterpolator(new AccelerateInterpolator());
        slideInAnimation.setDuration(200);
    }

    /**
     * One legend row: a series name and the color of its chart line. The adapter reads the fields
     * directly.
     */
    private static class ColorEntry {
        private String name;
        private Integer color;

        public Integer getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public void setColor(Integer color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each call creates a new adapter over the colors list instead of notifying the old one, so
     * the legend always reflects the latest chart.
     */
    private void showchartLineColor() {
        colorRecycler.setAdapter(new CommonRecyclerViewAdapter<ColorEntry>(context, colors) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_color;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, ColorEntry item, int position) {
                View viewColor = holder.itemView.findViewById(R.id.view_color);
                // color is an Integer unboxed here. initLineChart sets it for every entry it adds.
                viewColor.setBackgroundColor(item.color);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                tvName.setText(item.name);
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The slide-in plays after the window is shown. Other inherited show methods do not run
        // this animation.
        mPopView.startAnimation(slideInAnimation);
    }

    /**
     * Gson target for the readings reply. Only data is read here. It maps each series name to its
     * values as strings, and the "TimeStamp" entry holds unix seconds used for the x-axis labels.
     */
    public static class ParamsData {
        private int code;
        private int current;
        private Map<String, List<String>> data;
        private String errorcode;
        private String msg;
        private int total;

        public int getCode() {
            return code;
        }

        public int getCurrent() {
            return current;
        }

        public Map<String, List<String>> getData() {
            return data;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public String getMsg() {
            return msg;
        }

        public int getTotal() {
            return total;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setData(Map<String, List<String>> data) {
            this.data = data;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Six-entry line palette, indexed by series number modulo its length, and shared by the chart
     * lines and the legend.
     */
    public static final int[] COLORS = new int[]{
            Color.parseColor("#33B5E5"),
            Color.parseColor("#DDDDDD"),
            Color.parseColor("#AA66CC"),
            Color.parseColor("#99CC00"),
            Color.parseColor("#FFBB33"),
            Color.parseColor("#FF4444")};
}
