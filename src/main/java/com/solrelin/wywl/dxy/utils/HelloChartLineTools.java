/*
 * Static helpers that turn lists of chart beans into hellocharts data models and apply them to a
 * pie, line or column chart view. The line and column methods loop over the list to build x-axis
 * labels keyed by index plus the point or column values, style the series and axes, and set the
 * data on the view. They then read the view's maximum viewport back to derive the visible window.
 * All of them except the scrollable line chart first install a new maximum viewport whose top
 * comes from the data maximum. The methods share no state beyond the log tag, and the pie method
 * edits the caller's slices in place.
 */
package com.solrelin.wywl.dxy.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.HeartRateBean2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * HelloChart图表工具类
 */

public class HelloChartLineTools {
    /**
     * Tag for the Log.e diagnostics written by the two line chart methods.
     */
    private static final String TAG = "HelloChartLineTools";

    /**
     * 展示PieChart
     * @param heartRateBeanList List<SliceValue> 构造PieChart所需实体集合
     * @param pieChartView  PieChartView
     */
    public static void initPieChart(List<SliceValue> heartRateBeanList, PieChartView pieChartView) {

        // Labels each slice with its own value plus a percent sign, e.g. a value of 25 becomes
        // "25.0%" because getValue returns a float; the slices are the caller's objects, so they
        // change in place and set(i, value) stores the same object back.
        for (int i = 0; i < heartRateBeanList.size(); ++i) {
            SliceValue value = heartRateBeanList.get(i);
            value.setLabel(heartRateBeanList.get(i).getValue()+"%");
            heartRateBeanList.set(i, value);
        }

        PieChartData pieChartData = new PieChartData(heartRateBeanList);
        pieChartData.setFormatter(new SimplePieChartValueFormatter(2));

        // With general labels off and selected-only labels on, a slice's label text appears only
        // while that slice is selected.
        pieChartData.setHasLabels(false);
        pieChartData.setHasLabelsOnlyForSelected(true);
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setValueLabelTextSize(14);
        pieChartData.setValueLabelsTextColor(Color.WHITE);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChartData.setCenterCircleScale(0.6f);
        pieChartData.setCenterText1Color(Color.GRAY);
        pieChartData.setCenterText1FontSize(14);
        pieChartData.setCenterText2Color(Color.YELLOW);
        pieChartData.setCenterText2FontSize(16);
        pieChartData.setSlicesSpacing(0);
        pieChartView.setPieChartData(pieChartData);
        // Fill ratio 1 lets the pie use the whole view; the user cannot rotate it, but setup turns
        // it 180 degrees with animation.
        pieChartView.setCircleFillRatio(1f);
        pieChartView.setChartRotationEnabled(false);
        pieChartView.setChartRotation(180, true);
        pieChartView.startDataAnimation(1000);
        pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }




    /**
     * 展示心率LineChart
     *
     * @param heartList List<HeartRateBean> 构造心率图表所需实体集合
     * @param mChartViewLine  LineChartView
     */
    public static void setChartViewData(List<HeartRateBean> heartList, LineChartView mChartViewLine, int color) {
        mChartViewLine.setVisibility(View.VISIBLE);
        List<PointValue> mPointValues = new ArrayList<>();
        List<AxisValue> mAxisXValues = new ArrayList<>();
        List<Integer> heartRate = new ArrayList<>();
        int max = 0;

        // Each entry becomes a point at x equal to its index, with its getTime text as that x
        // label; max keeps the largest value truncated to int and, starting at 0, stays 0 when
        // every value is zero or negative.
        for (int i = 0; i < heartList.size(); i++) {
            if (heartList.get(i).getData() > max) {
                max = (int) heartList.get(i).getData();
            }
            mPointValues.add(new PointValue(i, heartList.get(i).getData()));
            mAxisXValues.add(new AxisValue(i).setLabel(heartList.get(i).getTime()));
            heartRate.add((int) heartList.get(i).getData());
        }
        int point = 0;
        int pointMax = 0;
        int pointMin = 0;
        // For an empty list point, pointMax and pointMin stay 0, which later gives a window 10
        // high and 0 wide.
        if (heartRate.size() > 0) {
            point = heartList.size();
            pointMax = Collections.max(heartRate);
            pointMin = Collections.min(heartRate);
            Log.e(TAG, "最大的点：" + pointMax);
            Log.e(TAG, "最小的点：" + pointMin);
            Log.e(TAG, "数据点：" + point);
        }
        //图表中的示例
        Line line = new Line(mPointValues);

        List<Line> lines = new ArrayList<>();
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setShape(ValueShape.CIRCLE);//点为圈
        line.setPointRadius(3);//数据点的半径
        line.setCubic(false);//曲线是否平滑
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabelsOnlyForSelected(true);//隐藏数据坐标
        line.setHasLines(true);
        line.setHasPoints(true);
        // Color 0 means "use the default green", so Color.TRANSPARENT (also 0) cannot be
        // requested.
        if (color == 0) {
            line.setColor(Color.parseColor("#27B48D"));// 修改图表颜色
        } else {
            line.setColor(color);
        }
        line.setStrokeWidth(1);//线条宽度
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setBaseValue(Float.NEGATIVE_INFINITY);//设置基线“横线”从下至上基线上移

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setTextSize(12);//设置字体大小
        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setMaxLabelChars(2); //X轴标签最多字符数
        axisX.setHasLines(false);//设置是否显示网格线
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        // Y-axis top: values under 10 get 10 added, otherwise 125 % truncated, e.g. max 7 gives 17
        // and max 80 gives 100.
        float max1 = 0;
        if (max < 10) {
            max1 = max + 10;
        } else {
            max1 = (int) ((max * 1.25));
        }
        // generateAxisFromRange places an axis value at every step of 1 from 0 to max1, so a max
        // of 80 yields labels 0 through 100.
        Axis axisY = Axis.generateAxisFromRange(0, max1, 1);  //Y轴的范围
        axisY.setTextSize(12);//设置字体大小
        axisY.setTextColor(Color.parseColor("#999999"));

        axisY.setLineColor(Color.parseColor("#999999"));
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);  //Y轴左边

        // With interaction off, zoom and scroll are unavailable, so points beyond the 31-unit
        // window set below stay off screen.
        mChartViewLine.setInteractive(false);//是否可以通过手势和图表交互，如果为false，不能缩放，滚动，或者点击
        mChartViewLine.setScrollEnabled(false);//设置图表是否支持滑动
        // Data is set before getMaximumViewport is read because the view computes that viewport
        // from its current data.
        mChartViewLine.setLineChartData(data);//数据填充给视图

        Viewport v = new Viewport(mChartViewLine.getMaximumViewport());
        // Viewport top is pointMax plus 15 % truncated, e.g. 80 gives 92, or 10 when pointMax is
        // under 10; this differs from the axis range above, which for 80 reaches 100.
        if (pointMax < 10) {
            v.top = 10;
        } else {
            v.top = pointMax + (int) ((pointMax * 0.15));//Y轴最大值在数据最大值基础上加0.15的额度
        }

        v.bottom = 0;//必须设置
        // The maximum viewport is set before left and right are narrowed, so it keeps the full
        // data width while v is reused for the visible window.
        mChartViewLine.setMaximumViewport(v);

        v.left = 0;  //默认是看完整的图表，
        // The visible window spans x 0 to the point count, capped at 31, e.g. 50 points show x
        // 0..31 and 20 points show 0..20.
        if (point > 31) {
            v.right = 31;  //默认最多显示31个点
        } else {
            v.right = point;
        }
        mChartViewLine.setCurrentViewportWithAnimation(v, 1000);
    }

    /**
     * 展示心率LineChart，可横向缩放滚动
     *
     * @param heartList List<HeartRateBean> 构造心率图表所需实体集合
     * @param mChartViewLine  LineChartView
     */
    public static void setChartViewDataScroll(List<HeartRateBean> heartList, LineChartView mChartViewLine, int color) {
        LogUtils.d("heartList==" + JsonUtils.parseBeantojson(heartList));

        mChartViewLine.setVisibility(View.VISIBLE);
        List<PointValue> mPointValues = new ArrayList<>();
        List<AxisValue> mAxisXValues = new ArrayList<>();
        List<Integer> heartRate = new ArrayList<>();
        int max = 0;

        for (int i = 0; i < heartList.size(); i++) {
            if (heartList.get(i).getData() > max) {
                max = (int) heartList.get(i).getData();
            }
            mPointValues.add(new PointValue(i, heartList.get(i).getData()));
            mAxisXValues.add(new AxisValue(i).setLabel(heartList.get(i).getTime()));
            heartRate.add((int) heartList.get(i).getData());
        }

        if (heartRate.size() > 0) {
            int point = heartList.size();
            int pointMax = Collections.max(heartRate);
            int pointMin = Collections.min(heartRate);
            Log.e(TAG, "最大的点：" + pointMax);
            Log.e(TAG, "最小的点：" + pointMin);
            Log.e(TAG, "数据点：" + point);
        }

        //图表中的示例
        Line line = new Line(mPointValues);
        List<Line> lines = new ArrayList<>();
        // Values show with 2 decimals, but only for a selected point because of the selected-only
        // flag.
        line.setFormatter(new SimpleLineChartValueFormatter(2));
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setShape(ValueShape.CIRCLE);//点为圈
        line.setPointRadius(3);//数据点的半径
        line.setCubic(false);//曲线是否平滑
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabelsOnlyForSelected(true);//隐藏数据坐标
        line.setHasLines(true);
        line.setHasPoints(true);
        if (color == 0) {
            line.setColor(Color.parseColor("#27B48D"));// 修改图表颜色
        } else {
            line.setColor(color);
        }
        line.setStrokeWidth(1);//线条宽度
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setBaseValue(Float.NaN);//设置基线“横线”从下至上基线上移

        //坐标轴
        Axis axisX = new Axis(); //X轴
        // X labels are drawn tilted and at size 10, smaller than the 12 used by setChartViewData.
        axisX.setHasTiltedLabels(true);

        axisX.setTextSize(10);//设置字体大小
        axisX.setTextColor(Color.parseColor("#999999"));
        axisX.setMaxLabelChars(2); //X轴标签最多字符数
        axisX.setHasLines(false);//设置是否显示网格线
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        LogUtils.d("maxValue=" + max);

        // No values are set on this axis, so hellocharts generates its labels itself; label space
        // is sized for 4 characters.
        Axis axisY = new Axis();  //Y轴
        axisY.setMaxLabelChars(4);
        axisY.setTextSize(10);//设置字体大小
        axisY.setTextColor(Color.parseColor("#999999"));

        axisY.setLineColor(Color.parseColor("#999999"));
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);

        data.setAxisYLeft(axisY);  //Y轴左边

        // Interaction is on here, limited to horizontal zoom up to 20x; the container-scroll
        // setting is hellocharts' option for a chart placed inside a horizontally scrolling
        // container.
        mChartViewLine.setInteractive(true);//是否可以通过手势和图表交互，如果为false，不能缩放，滚动，或者点击

        mChartViewLine.setZoomType(ZoomType.HORIZONTAL);
        mChartViewLine.setMaxZoom((float) 20);//最大放大比例
        mChartViewLine.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mChartViewLine.setZoomEnabled(true);

        mChartViewLine.setVisibility(View.VISIBLE);
        mChartViewLine.setLineChartData(data);//数据填充给视图

        // The initial window covers the last 5 x units (94..99 for 100 points) over the full data
        // range. The Y axis here is not given a fixed range.
        Viewport v = new Viewport(mChartViewLine.getMaximumViewport());
        // With fewer than 6 points the window starts left of x 0, e.g. points at x 0..2 give left
        // -3.
        v.left = v.right - 5;

        mChartViewLine.setCurrentViewportWithAnimation(v, 1000);
    }


    /**
     * 展示柱状图使用
     * @param dataList List<HeartRateBean> 柱状图所需实体集合
     * @param mColumnChartView ColumnChartView
     */
    public static void setColumChartViewData(List<HeartRateBean> dataList, ColumnChartView mColumnChartView, int color) {
        mColumnChartView.setVisibility(View.VISIBLE);
        List<AxisValue> mAxisXValues = new ArrayList<>();

        int max = 0;
        // First pass collects the x labels and the largest value truncated to int; columns are
        // built in a second loop.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getData() > max) {
                max = (int) dataList.get(i).getData();
            }
            mAxisXValues.add(new AxisValue(i).setLabel(dataList.get(i).getTime()));
        }

        List<Column> columnList = new ArrayList<>();

        // One single-subcolumn column per entry; unlike the line methods, color is used as passed,
        // so 0 draws transparent columns.
        for (int i = 0; i < dataList.size(); i++) {
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            subcolumnValues.add(new SubcolumnValue(dataList.get(i).getData(), color));
            Column column = new Column(subcolumnValues);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);//隐藏数据坐标
            columnList.add(column);
        }

        ColumnChartData columnChartData = new ColumnChartData(columnList);
        Axis axisX = new Axis();
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setValues(mAxisXValues);

        // This Y axis does not end up on the chart, because the later setAxisYLeft(Y_axis) call
        // overrides it.
        Axis axisY = new Axis().setHasLines(true);

        // Exactly 7 entries get 1-character label space and columns filling 30 % of their slot;
        // any other count keeps the default fill ratio.
        if (dataList.size() == 7) {
            axisX.setMaxLabelChars(1);
            columnChartData.setFillRatio(0.3f);
        } else {
            axisX.setMaxLabelChars(2); //X轴标签最多字符数
        }

        axisX.setTextColor(Color.parseColor("#999999"));  //设置字体颜色
        columnChartData.setAxisXBottom(axisX); //x 轴在底部
        columnChartData.setAxisYLeft(axisY);  //Y轴左边

        // Axis top: 10 when max is under 9, otherwise max × 1.25 truncated, e.g. 40 gives 50 and 9
        // gives 11.
        float max1 = 0;
        if (max < 9) {
            max1 = 10;
        } else {
            max1 = (int) ((max * 1.25));
        }
        Axis Y_axis = Axis.generateAxisFromRange(0, max1, 1);  //Y轴的范围
        Y_axis.setMaxLabelChars(4);
        Y_axis.setTextSize(12);//设置字体大小
        Y_axis.setTextColor(Color.parseColor("#999999"));

        Y_axis.setLineColor(Color.parseColor("#999999"));
        Y_axis.setHasLines(true);
        Y_axis.setHasSeparationLine(false);

        columnChartData.setAxisYLeft(Y_axis);  //Y轴左边

        mColumnChartView.setColumnChartData(columnChartData);
        List<Integer> heartRate = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            heartRate.add((int) dataList.get(i).getData());
        }
        // Viewport arguments are left, top, right, bottom: it starts at -0.5 so the first column,
        // centred on x 0, is fully shown, runs to size + 1, and takes its initial top from the
        // view's current maximum height.
        Viewport v = new Viewport(-0.5f, mColumnChartView.getMaximumViewport().height(), dataList.size() + 1, 0);
        int point = dataList.size();
        // The top differs slightly from the axis rule: under 9 gives 11, otherwise 1.25 × the max,
        // e.g. 40 gives 50; an empty list keeps the height read from the view.
        if (heartRate.size() > 0) {
            int pointMax = Collections.max(heartRate);
            if (pointMax < 9) {
                v.top = 11;
            } else {
                v.top = (int) ((pointMax * 1.25));//Y轴最大值取数据最大值的1.25倍
            }
        }
        v.bottom = 0;//必须设置
        mColumnChartView.setMaximumViewport(v);

        // After the maximum is set, the visible window becomes 0 to the entry count, capped at 31,
        // e.g. 7 entries show x 0..7; with zoom and scroll off, entries past 31 cannot be reached.
        v.left = 0;
        if (point > 31) {
            v.right = 31;  //默认最多显示31个点
        } else {
            v.right = point;
        }
        mColumnChartView.setZoomEnabled(false);
        mColumnChartView.setScrollEnabled(false);
        mColumnChartView.setCurrentViewportWithAnimation(v, 1000);
    }


    /**
     * 展示柱状图使用,统计模块用
     *
     * @param dataList list 数据集
     * @param mColumnChartView ColumnChartView
     * @param color 颜色
     * @param totalView TextView
     * @param total String  总计文字前缀
     */
    public static void setColumChartViewDataStatis(List<HeartRateBean> dataList, ColumnChartView mColumnChartView, int color, TextView totalView, String total) {
        mColumnChartView.setVisibility(View.VISIBLE);
        List<AxisValue> mAxisXValues = new ArrayList<>();

        LogUtils.d("柱状图数据:" +JsonUtils.parseBeantojson(dataList));

         // mTotal sums the raw getData values for the total text.
         float mTotal = 0;//表示使用电量的总和

        // A null or empty list writes a zero total when a view is given; an empty list still goes
        // on to build a chart with no columns.
        if ((dataList==null||dataList.size()==0)&&totalView!=null){
            totalView.setText(total+"0kW·h");
        }
        if (dataList==null){
            return;
        }

        // X labels are filled only inside this branch, so without both a prefix and a view the x
        // axis gets no labels.
        if (total!=null&&totalView!=null){
            for (int i = 0; i < dataList.size(); i++) {
            mTotal+=dataList.get(i).getData();
            mAxisXValues.add(new AxisValue(i).setLabel(dataList.get(i).getTime()));
        }
            // The sum is divided by 100 and rounded half-up to 2 decimals, e.g. raw values 1234
            // and 566 sum to 1800 and show as the prefix plus "18.0kW·h", since the float prints
            // without trailing zeros.
            float value =  new BigDecimal((mTotal/100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            //用电总量
            totalView.setText(total+ value +"kW·h");
        }


        List<Column> columnList = new ArrayList<>();
        List<Integer> mApendrawWordLengths = new ArrayList<>();
        String apendrawWord = "kW·h";

        for (int i = 0; i < dataList.size(); i++) {
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();

            //图表显示值为原值除以100
            subcolumnValues.add(new SubcolumnValue((dataList.get(i).getData() / 100), color));
            Column column = new Column(subcolumnValues);
            // Each column gets its own formatter that shows 2 decimals with "kW·h" appended,
            // visible only when the column is selected.
            SimpleColumnChartValueFormatter simpleColumnChartValueFormatter = new SimpleColumnChartValueFormatter(2);
            simpleColumnChartValueFormatter.setAppendedText(apendrawWord.toCharArray());
            column.setFormatter(simpleColumnChartValueFormatter);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);//隐藏数据坐标
            columnList.add(column);
            // Records the string length of the raw, undivided value, e.g. 12345.0 gives 7; these
            // lengths size the Y labels below.
            mApendrawWordLengths.add((dataList.get(i).getData() + "").length());
        }

        ColumnChartData columnChartData = new ColumnChartData(columnList);
        Axis axisX = new Axis();
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setValues(mAxisXValues);

        Axis axisY = new Axis().setHasLines(true);

        if (dataList.size() == 7) {
            axisX.setMaxLabelChars(1);
        } else {
            axisX.setMaxLabelChars(2); //X轴标签最多字符数
        }

        axisX.setTextColor(Color.parseColor("#999999"));  //设置字体颜色
        columnChartData.setAxisXBottom(axisX); //x 轴在底部
        columnChartData.setAxisYLeft(axisY);  //Y轴左边

        Axis Y_axis = new Axis();

        //按长度升序排序，取最大长度
        Collections.sort(mApendrawWordLengths);
        // Y label space is the longest recorded length but at least 5 characters, e.g. a longest
        // "80.0" (4) still gets 5.
        if (mApendrawWordLengths.size()!=0){
            Integer length = mApendrawWordLengths.get(mApendrawWordLengths.size() - 1);
            if (length!=null&&length>5){
                Y_axis.setMaxLabelChars(length);
            }else{
                Y_axis.setMaxLabelChars(5);
            }
        }else{
            Y_axis.setMaxLabelChars(5);
        }

        Y_axis.setTextSize(12);//设置字体大小
        Y_axis.setTextColor(Color.parseColor("#999999"));
        Y_axis.setLineColor(Color.parseColor("#E8E9EB"));
        Y_axis.setHasLines(true);
        Y_axis.setHasSeparationLine(false);
        columnChartData.setAxisYLeft(Y_axis);

        mColumnChartView.setColumnChartData(columnChartData);
        List<Float> heartRate = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            heartRate.add(dataList.get(i).getData());
        }
        // Here the right edge is the entry count rather than count + 1.
        Viewport v = new Viewport(-0.5f, mColumnChartView.getMaximumViewport().height(), dataList.size(), 0);
        int point = dataList.size();
        if (heartRate.size() > 0) {
            // The top uses the largest value after the same division by 100: an all-zero list gets
            // 1 so the viewport keeps a height, otherwise 110 %, e.g. raw 5000 gives 50 and a top
            // of 55.
            float f_pointMax = Collections.max(heartRate) / 100;
            if (f_pointMax == 0) {
                v.top = 1;
            } else {
                v.top = (float) ((f_pointMax * 1.1));//Y轴最大值在数据最大值基础上加0.1的额度
            }
        }
        v.bottom = 0;//必须设置
        mColumnChartView.setMaximumViewport(v);
        v.left = -50;
        if (point > 31) {
            v.right = 31;  //默认最多显示31个点
        } else {
            v.right = point;
        }
        // Value selection keeps a tapped column selected after the touch ends, so its
        // selected-only label stays visible.
        mColumnChartView.setValueSelectionEnabled(true);
        mColumnChartView.setZoomEnabled(false);
        mColumnChartView.setScrollEnabled(false);
        mColumnChartView.setCurrentViewportWithAnimation(v, 1000);
        mApendrawWordLengths.clear();
    }

    /**
     * 展示柱状图使用,统计模块报警故障柱状图用
     * @param dataList List<HeartRateBean2> 数据集
     * @param mColumnChartView ColumnChartView
     */
    public static void setColumChartViewDataStatis2(List<HeartRateBean2> dataList, ColumnChartView mColumnChartView) {
        mColumnChartView.setVisibility(View.VISIBLE);
        List<AxisValue> mAxisXValues = new ArrayList<>();

        LogUtils.d("柱状图数据:" +JsonUtils.parseBeantojson(dataList));

        for (int i = 0; i < dataList.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dataList.get(i).getTime()));
        }

        List<Column> columnList = new ArrayList<>();


        // Each column holds two subcolumns, data1 in the alarm colour and data2 in the fault
        // colour, drawn side by side since stacking is not enabled.
        for (int i = 0; i < dataList.size(); i++) {
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();

            subcolumnValues.add(new SubcolumnValue(dataList.get(i).getData1() , UIUtils.getResources().getColor(R.color.alarm_color)));
            subcolumnValues.add(new SubcolumnValue(dataList.get(i).getData2() , UIUtils.getResources().getColor(R.color.fault_color)));
            Column column = new Column(subcolumnValues);

            // Selected labels show up to 4 decimals.
            column.setFormatter(new SimpleColumnChartValueFormatter(4));
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);//隐藏数据坐标
            columnList.add(column);

        }

        ColumnChartData columnChartData = new ColumnChartData(columnList);
        Axis axisX = new Axis();
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setValues(mAxisXValues);

        Axis axisY = new Axis().setHasLines(true);


        if (dataList.size() == 7) {
            axisX.setMaxLabelChars(1);
            columnChartData.setFillRatio(0.3f);
        } else {
            axisX.setMaxLabelChars(2); //X轴标签最多字符数
        }

        axisX.setTextColor(Color.parseColor("#999999"));  //设置字体颜色
        columnChartData.setAxisXBottom(axisX); //x 轴在底部
        columnChartData.setAxisYLeft(axisY);  //Y轴左边

        Axis Y_axis = new Axis();

        // Label space is a fixed 5 characters here, with no per-value length check.
        Y_axis.setMaxLabelChars(5);

        Y_axis.setTextSize(12);//设置字体大小
        Y_axis.setTextColor(Color.parseColor("#999999"));
        Y_axis.setLineColor(Color.parseColor("#E8E9EB"));
        Y_axis.setHasLines(true);
        Y_axis.setHasSeparationLine(false);
        columnChartData.setAxisYLeft(Y_axis);

        mColumnChartView.setColumnChartData(columnChartData);
        // Both series go into one list so the top covers the taller of the two subcolumns.
        List<Float> heartRate = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            heartRate.add(dataList.get(i).getData1());
            heartRate.add(dataList.get(i).getData2());
        }
        Viewport v = new Viewport(-0.5f, mColumnChartView.getMaximumViewport().height(), dataList.size(), 0);
        int point = dataList.size();
        if (heartRate.size() > 0) {
            // No division by 100 here: all zeros give a top of 1, otherwise 110 %, e.g. 20 gives
            // 22.
            float f_pointMax = Collections.max(heartRate);
            if (f_pointMax == 0) {
                v.top = 1;
            } else {
                v.top = (float) ((f_pointMax * 1.1));//Y轴最大值在数据最大值基础上加0.1的额度
            }
        }
        v.bottom = 0;//必须设置
        mColumnChartView.setMaximumViewport(v);
        // The visible window starts one unit left of column 0, further out than the maximum's
        // -0.5.
        v.left = -1;
        if (point > 31) {
            v.right = 31;  //默认最多显示31个点
        } else {
            v.right = point;
        }
        mColumnChartView.setZoomEnabled(false);
        mColumnChartView.setScrollEnabled(false);
        mColumnChartView.setCurrentViewportWithAnimation(v, 1000);
    }

}
