/*
 * Shows a device's event records for one day as a paged list, with arrows that move the day back
 * to as far as 30 days before today and forward again to today. initData builds the empty-state
 * helper, then initAdapter sets up the RecyclerView and asks for page 1, then setRefresh adds
 * pull-to-refresh and load-more. The first request in initAdapter reads date, which initView sets.
 * Every load goes through the presenter's directcurrentlog with devno, date, pageIndex and
 * pageSize; onSuccess replaces or extends the list and switches between the empty and data views,
 * while onfailed rolls back a failed load-more page.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.W3ZDirecturentLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class W3ZEventrecordActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private String devno;
    private String category;
    private VaryViewHelper varyViewHelper;
    public int deletePosition;

    private CommonRecyclerViewAdapter<W3ZDirecturentLogBean.DataBean> adapter;

    private List<W3ZDirecturentLogBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Rows per request; pageIndex starts at 1 and goes back to 1 whenever the day changes or a
     * refresh runs.
     */
    private int pageSize = 20;
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<W3ZDirecturentLogBean.DataBean>(this, mDatas) {
            // Each bind overwrites this field with the row currently being bound, so it only ever
            // points to the last one bound.
            private RelativeLayout rt_5;
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_mccb_sydlcx;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, W3ZDirecturentLogBean.DataBean data, final int position) {
                holder.setText(R.id.tv_1, "操作事件");
                holder.setText(R.id.tv_11, data.getEventName());

                holder.setText(R.id.tv_2, "运营商");
                holder.setText(R.id.tv_22, data.getOperator());

                holder.setText(R.id.tv_3, "操作时间");
                holder.setText(R.id.tv_33, data.getTime());

                holder.setText(R.id.tv_4, "操作账号");
                holder.setText(R.id.tv_44, data.getUserName());

                holder.setText(R.id.tv_5, "操作昵称");
                holder.setText(R.id.tv_55, data.getUserNickName());
                // Made visible on every bind so the nickname row shows for each record in this
                // list.
                rt_5 = (RelativeLayout) holder.getView(R.id.rt_5);//操作人
                rt_5.setVisibility(View.VISIBLE);
            }
        };
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        lvListview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the first row is shown with its top not
                // above the list's top, or when the list has no rows.
                if (recyclerView.getChildCount() != 0) {
                    boolean enable = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                            && recyclerView.getChildAt(0).getTop() >= 0;
                    swipRefresh.setCanRefresh(enable);
                } else {
                    swipRefresh.setCanRefresh(true);
                }
            }
        });
        // Text shown by the empty view when a day has no records.
        varyViewHelper.setUpText("暂无历史记录");
        // First load: page 1 for the date that initView set.
        myPresenter.directcurrentlog(devno, date, pageIndex, pageSize);
    }

    private void setRefresh() {
        // Shows the spinner for the first load, which starts in initAdapter just before this;
        // hideLoading turns it off when the request ends.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads page 1 only when the shown date string equals today's date
                // from getcurrentTime2; on a past day it just stops the spinner.
                if (date.equals(TimeUtil.getcurrentTime2())) {
                    pageIndex = 1;
                    myPresenter.directcurrentlog(devno, date, pageIndex, pageSize);
                }else {
                    swipRefresh.setRefreshing(false);
                }
            }
        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // The page is advanced before the request; onfailed lowers it again if the request
                // fails.
                pageIndex = pageIndex + 1;
                myPresenter.directcurrentlog(devno, date, pageIndex, pageSize);
            }
        });

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // showLoading does nothing, so this list has no loading dialog; the refresh spinner is the
        // only indicator and it stops here.
        swipRefresh.setRefreshing(false);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        titleBar.titleMiddle.setText("事件记录");
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        initAdapter();
        setRefresh();
    }


    private String date;

    @Override
    protected void initView() {
        date = TimeUtil.getTimeYMD();
        tvTime.setText(TimeUtil.getcurrentTime2());
        ivNext.setAlpha(0.3f);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    /**
     * Offset in days from today: 0 is today and -30 is the furthest back; the arrow handlers keep
     * it within that range.
     */
    private int day;

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_befor:
                pageIndex = 1;
                ivNext.setAlpha(1.0f);
                ivNext.setEnabled(true);
                // Example: from day 0 a tap sets day to -1, computes the date one day before
                // today, shows it and loads page 1; at -30 further taps load nothing and the back
                // arrow is disabled.
                if (day > -30) {
                    day--;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    myPresenter.directcurrentlog(devno, date, pageIndex, pageSize);
                }
                if (day <= -30) {
                    ivBefor.setAlpha(0.3f);
                    ivBefor.setEnabled(false);
                } else {
                    ivBefor.setAlpha(1.0f);
                    ivBefor.setEnabled(true);
                }
                break;
            case R.id.iv_next:

                pageIndex = 1;
                ivBefor.setAlpha(1.0f);
                ivBefor.setEnabled(true);
                // Mirrors the back arrow: it moves one day toward today, stops at 0, and disables
                // the next arrow once today is reached.
                if (day < 0) {
                    day++;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    myPresenter.directcurrentlog(devno, date, pageIndex, pageSize);
                }

                if (day >= 0) {
                    ivNext.setAlpha(0.3f);
                    ivNext.setEnabled(false);
                } else {
                    ivNext.setAlpha(1.0f);
                    ivNext.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int type, Object o) {
        switch (type) {
            case HttpConstants.CODE_W3ZDIRECTURENTLOGBEAN:
                W3ZDirecturentLogBean w3ZDirecturentLogBean = (W3ZDirecturentLogBean) o;
                // Page 1 passes true and later pages pass false, so a new day or a refresh starts
                // a fresh list while load-more pages are added to it.
                if (pageIndex == 1) {
                    adapter.refreshDatas(w3ZDirecturentLogBean.getData(), true);
                } else {
                    adapter.refreshDatas(w3ZDirecturentLogBean.getData(), false);
                }
                // Decided from the adapter's total rows after the update, not from the size of
                // this page.
                if (adapter.getItemCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
        }

    }

    @Override
    public void onfailed(int type, String msg) {
        // Undoes the increment from load-more, so the next load-more asks for the same page again;
        // for example, a failure on page 3 sets 2 and the next attempt asks for 3. Page 1 is never
        // lowered.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        UIUtils.showToast(msg);
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }
}
