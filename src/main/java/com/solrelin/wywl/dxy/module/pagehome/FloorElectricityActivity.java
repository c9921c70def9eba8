/*
 * Lists a floor heater's energy use for one period, with the period's total. The three period tabs
 * set period. load then marks the chosen tab and calls the presenter's day, week or month
 * statistics for the "power" attribute under ConstantData.HOOMID. onSuccess handles only
 * CODE_DEVICESTATESDAY: it sums the values into the total and hands the list to the adapter. The
 * adapter labels rows by position, from 00:00 upward for the day and from 1 upward otherwise.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.ZSPDevicestates;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用电量 of a floor heater (the device in the "data" extra): its energy use ("power") for today by
 * hour, this week by day or this month by day, with the period's total.
 */
public class FloorElectricityActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lv_listview)
    ListView lvListview;

    private Context context;
    private DeviceDateBean databean;
    private CommonAdapter<String> adapter;
    /**
     * This is the adapter's backing list, refilled by reloadListView from each reply.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * The period shown: R.id.tv_day, R.id.tv_week or R.id.tv_month.
     */
    private int period = R.id.tv_day;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_floorelectricity;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.control_electricity));
        ViewUtils.setOnClickListeners(this, tvDay, tvWeek, tvMonth);
        adapter = new CommonAdapter<String>(this, mDatas, R.layout.item_control_electricity) {
            @Override
            public void convert(ViewHolder holder, String value, int position) {
                // The label reads the current period at bind time. Row 3, for example, shows 03:00
                // for the day and 4 for a week or month.
                String label = period == R.id.tv_day ? String.format("%02d:00", position) : String.valueOf(position + 1);
                holder.setText(R.id.tv_title, label);
                // Empty values show as 0, matching how the total skips them.
                holder.setText(R.id.tv_value, TextUtils.isEmpty(value) ? "0" : value);
            }
        };
        lvListview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Without a parsable "data" extra, databean stays null and load only updates the tabs.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        load();
    }

    private void load() {
        tvDay.setSelected(period == R.id.tv_day);
        tvWeek.setSelected(period == R.id.tv_week);
        tvMonth.setSelected(period == R.id.tv_month);
        if (databean == null) return;
        if (period == R.id.tv_week) {
            myPresenter.deviceStatisticsWeek(ConstantData.HOOMID, databean.getCategory(), databean.getDevNo(), "power");
        } else if (period == R.id.tv_month) {
            myPresenter.deviceStatisticsMonth(ConstantData.HOOMID, databean.getCategory(), databean.getDevNo(), "power");
        } else {
            myPresenter.deviceStatistics(ConstantData.HOOMID, databean.getCategory(), databean.getDevNo(), "power");
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_day:
            case R.id.tv_week:
            case R.id.tv_month:
                // The clicked view's own id becomes the period, which is why period holds these
                // ids.
                period = v.getId();
                load();
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == HttpConstants.CODE_DEVICESTATESDAY) {
            ZSPDevicestates states = (ZSPDevicestates) object;
            // A null reply or null data counts as an empty list, giving a total of 0 and no rows.
            List<String> values = states == null || states.getData() == null ? new ArrayList<String>() : states.getData();
            double total = 0;
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    // Each non-empty value goes through Double.parseDouble, which throws
                    // NumberFormatException on a non-numeric string. For example, "1.5", "" and
                    // "2" add up to 3.5.
                    total += Double.parseDouble(value);
                }
            }
            tvTotal.setText(DoubleUtils.getDouble(total));
            adapter.reloadListView(values, true);
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * Both loading methods are left empty, so these requests show no loading dialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
