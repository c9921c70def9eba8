/*
 * Shows the details of one self-test or trip record, which arrives as JSON in the launching
 * intent. initView reads the intent extras, parses the record into pagedDataBean, sets the title
 * and fills mDatas with one label per row. The adapter built in initData then pairs each label
 * with a value it takes by position from that same record, turning raw codes into text and scaling
 * raw readings. Pull-to-refresh is switched off. Of the presenter callbacks, only failure does
 * anything: it shows a toast and switches between the empty view and the data view.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.TemHistoryBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.MCCBPhaseUtil;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;

import java.util.ArrayList;
import java.util.List;

public class MccbTZZJdetailActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements  HomeDataContract.View {

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;


    /**
     * Row labels. A label's index is the position that convert switches on, so the order here must
     * match the case numbers there.
     */
    private List<String> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<String> adapter;

    /**
     * Taken from the "type" extra and 0 when absent. 0 picks the self-test rows; any other value
     * picks the trip rows.
     */
    private int typeClass;
    private VaryViewHelper varyViewHelper;
    /**
     * The single record on screen, parsed in initView and read again for every row that convert
     * binds.
     */
    private TemHistoryBean.DataBean.PagedDataBean pagedDataBean;


    private String data, category, devno;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycleview_refresh;
    }


    @Override
    protected void initData() {
        // Wraps the list so that onfailed can swap between the empty view and the list.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        adapter = new CommonRecyclerViewAdapter<String>(this, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String strAlarm, int position) {
                holder.setText(R.id.tv_title, strAlarm);
                if (typeClass == 0) {
                    switch (position) {
                        case 0:
                            // A checkret of 0 shows failure, and any other value shows success.
                            if (pagedDataBean.getCheckret() == 0)
                                holder.setText(R.id.tv_content, "失败");
                            else
                                holder.setText(R.id.tv_content, "成功");
                            break;
                        case 1:
                            // Checktype 1, 2 and 3 map to key test, timed test and remote test.
                            // Any other value sets no content text on this row.
                            if (pagedDataBean.getChecktype() == 1)
                                holder.setText(R.id.tv_content, "按键试验");
                            else if (pagedDataBean.getChecktype() == 2)
                                holder.setText(R.id.tv_content, "定时试验");
                            else if (pagedDataBean.getChecktype() == 3)
                                holder.setText(R.id.tv_content, "远程试验");
                            break;
                        case 2:

                            // Checktime is in seconds and is multiplied by 1000L to get
                            // milliseconds. The long literal keeps large values exact: 3,000,000
                            // seconds gives 3,000,000,000 ms, which is past int range.
                            holder.setText(R.id.tv_content, TimeUtil.getTimeYMDHMS(pagedDataBean.getChecktime() * 1000L));
                            break;
                        case 3:
                            // The phase code is turned into text by MCCBPhaseUtil and followed by
                            // the phase character.
                            holder.setText(R.id.tv_content, MCCBPhaseUtil.getPhase(pagedDataBean.getCheckphase()) + "相");
                            break;
                        case 4:
                            // Residual current is shown as stored, in mA, with no scaling.
                            holder.setText(R.id.tv_content, pagedDataBean.getChecklaveele() + "mA");
                            break;
                        case 5:
                            // Voltages are stored in hundredths: a raw 22050 times 0.01 gives
                            // 220.5, which is passed through get2Double and shown with V. The B
                            // and C phases below work the same way.
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getCheckavol() * 0.01) + "V");
                            break;
                        case 6:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getCheckbvol() * 0.01) + "V");
                            break;
                        case 7:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getCheckcvol() * 0.01) + "V");
                            break;
                        case 8:
                            // Currents are also stored in hundredths, so a raw 1234 shows as 12.34
                            // A.
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getCheckaele() * 0.01) + "A");
                            break;
                        case 9:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getCheckbele() * 0.01) + "A");
                            break;
                        case 10:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getCheckcele() * 0.01) + "A");
                            break;
                    }
                } else {
                    // Trip rows 0 to 9 line up with the ten labels added in initView's else
                    // branch.
                    switch (position) {
                        case 0:
                            // The trip reason code is turned into text by
                            // MCCBPhaseUtil.getBftripreason.
                            holder.setText(R.id.tv_content, MCCBPhaseUtil.getBftripreason(pagedDataBean.getBftripreason()));
                            break;
                        case 1:
                            holder.setText(R.id.tv_content, MCCBPhaseUtil.getPhase(pagedDataBean.getBftripphase()) + "相");
                            break;
                        case 2:
                            // The same seconds-to-milliseconds step as the self-test time.
                            holder.setText(R.id.tv_content, TimeUtil.getTimeYMDHMS(pagedDataBean.getBftriptime() * 1000L));
                            break;
                        case 3:
                            holder.setText(R.id.tv_content, pagedDataBean.getBftriprele() + "mA");
                            break;
                        case 4:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getBftripavol() * 0.01) + "V");
                            break;
                        case 5:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getBftripbvol() * 0.01) + "V");
                            break;
                        case 6:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getBftripcvol() * 0.01) + "V");
                            break;
                        case 7:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getBftripaele() * 0.01) + "A");
                            break;
                        case 8:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getBftripbele() * 0.01) + "A");
                            break;
                        case 9:
                            holder.setText(R.id.tv_content, DoubleUtils.get2Double(pagedDataBean.getBftripcele() * 0.01) + "A");
                            break;
                    }
                }

            }

            @Override
            public int getLayoutViewId(int viewType) {
                // Every row, of either kind, uses the same item layout.
                return R.layout.item_zjtzdetail;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        lvListview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // The text shown whenever the empty view is displayed.
        varyViewHelper.setUpText("暂无消息");
        setRefresh();
    }

    private void setRefresh() {
        // Every value comes from the intent, so there is nothing to reload; the pull gesture is
        // turned off.
        swipRefresh.setCanRefresh(false);
    }

    @Override
    protected void initView() {
        // These extras are set by whoever starts this screen. Only "type" has a default.
        typeClass = getIntent().getIntExtra("type", 0);
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");

        data = getIntent().getStringExtra("data");
        // The record is parsed once here and not refreshed afterwards.
        pagedDataBean = JsonUtils.parseJsonToBean(data, TemHistoryBean.DataBean.PagedDataBean.class);
        // Eleven self-test labels. Their order has to match cases 0 to 10 in convert.
        if (typeClass == 0) {
            titleBar.titleMiddle.setText("自检详情");
            mDatas.add("自检结果");
            mDatas.add("自检方式");
            mDatas.add("自检时间");
            mDatas.add("自检前剩余电流最大相");
            mDatas.add("自检前剩余电流值");
            mDatas.add("自检前A相电压值");
            mDatas.add("自检前B相电压值");
            mDatas.add("自检前C相电压值");
            mDatas.add("自检前A相电流值");
            mDatas.add("自检前B相电流值");
            mDatas.add("自检前C相电流值");
        } else {
            // Ten trip labels, matching cases 0 to 9 of the else branch in convert.
            titleBar.titleMiddle.setText("跳闸详情");
            mDatas.add("故障原因");
            mDatas.add("故障相别");
            mDatas.add("跳闸时间");
            mDatas.add("跳闸前剩余电流值");
            mDatas.add("跳闸前A相电压值");
            mDatas.add("跳闸前B相电压值");
            mDatas.add("跳闸前C相电压值");
            mDatas.add("跳闸前A相电流值");
            mDatas.add("跳闸前B相电流值");
            mDatas.add("跳闸前C相电流值");
        }


    }

    @Override
    public void onfailed(int code, String message) {

        UIUtils.showToast(message);
        // The item count equals the number of labels added in initView, so the data view is kept
        // whenever any labels are present.
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object data) {

    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter is given this activity as its view.
        return new HomeDataPresenter(this);
    }

}
