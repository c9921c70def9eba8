/*
 * Fragment that shows the title passed in its arguments above a line chart of 100 random points.
 * initView reads the arguments, sets the title, then builds and draws the chart.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 仪表盘的数据显示页对应的Fragment
 */
public class MeterDataItemFragment extends BaseFragment {

    @BindView(R.id.tv_title_chart)
    TextView tvTitleChart;
    @BindView(R.id.line_chart)
    LineChartView lineChart;

    private List<HeartRateBean> heartList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_meterdataitem_fragment;
    }

    @Override
    protected void initView() {
        // getArguments() returns null when no Bundle was set, so this fragment must be created
        // with one, as initPagerAdapter does.
        String title = getArguments().getString("title");
        String data = getArguments().getString("data");
        tvTitleChart.setText(title);
        initLineChartView();
    }

    /**
     * 初始化线性图
     */
    private void initLineChartView() {
        heartList.clear();
        // Math.random()*10+1 gives values from 1 up to but not including 11. Each label is the
        // index as text, from "0" to "99".
        for (int i = 0; i < 100; i++) {
            HeartRateBean heartRateBean = new HeartRateBean((float) (Math.random()*10+1),
                    String.valueOf(i));
            heartList.add(i, heartRateBean);
        }
        HelloChartLineTools.setChartViewDataScroll(heartList, lineChart, getResources().getColor(R.color.themcolormain));
    }
}
