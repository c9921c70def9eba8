/*
 * Shows a camera's alarm records in a RecyclerView, requesting them from the presenter page by
 * page. initData builds the adapter, wires the refresh and load-more listeners, and fires the
 * first request. Every request goes through load(), and each answer returns through onSuccess or
 * onfailed. pageIndex is the state these steps share: refresh resets it, load-more raises it
 * before asking, and a failed request steps it back. VaryViewHelper swaps the list for an empty
 * view whenever the adapter ends up with no rows.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.AlarmLogDate;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SwipRefreshViewCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a camera's alarm records (the camera named by the "devno" extra): what was seen,
 * when, and the picture taken. Pull down reloads from the first page; scrolling to the end loads
 * the next.
 */
public class VideoWarnRecordActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Its spinner serves as the loading indicator for every request, not only pull-to-refresh.
     */
    @BindView(R.id.swip_refresh)
    SwipRefreshViewCommon swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    /**
     * Handed to the adapter at construction; this class never adds to or clears it directly, and
     * all updates go through refreshDatas.
     */
    private List<AlarmLogDate.DataBean.RowsBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<AlarmLogDate.DataBean.RowsBean> adapter;
    private Context context;
    private String devno;
    private VaryViewHelper varyViewHelper;
    /**
     * Page numbers start at 0; page 0 replaces the list, later pages are appended.
     */
    private int pageIndex = 0;
    /**
     * Sent unchanged with every request; only pageIndex varies between calls.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_videowarnrecord;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        // The title text comes from resources, so it follows the app's language.
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.control_warn_record));
    }

    @Override
    protected void initData() {
        // Read once; if the extra is absent, null is passed on in every request.
        devno = getIntent().getStringExtra("devno");
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        varyViewHelper.setUpText(UIUtils.getString(this, R.string.string_noderrorata));
        adapter = new CommonRecyclerViewAdapter<AlarmLogDate.DataBean.RowsBean>(this, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, AlarmLogDate.DataBean.RowsBean row, int position) {
                // The alarm time is formatted by TimeUtil.getTimeYMDHMS, and the picture value is
                // handed straight to holder.setImage.
                holder.setText(R.id.tv_warn, row.getContent());
                holder.setText(R.id.tv_time, TimeUtil.getTimeYMDHMS(row.getAlarmTime()));
                holder.setImage(R.id.iv_picture, row.getAlarmPicture());
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_video_warn;
            }
        };
        lvListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);
        adapter.setLoadMore(true);
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 0 so that the answer replaces the rows already shown rather than
                // being appended to them.
                pageIndex = 0;
                load();
            }
        });
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // Raised before the request so it asks for the next page: with pages 0 and 1
                // shown, it goes to 2, and if that fails onfailed returns it to 1.
                pageIndex++;
                load();
            }
        });
        // First request, with pageIndex still 0.
        load();
    }

    private void load() {
        // The current time in milliseconds is sent as a decimal string and taken afresh on each
        // call, so every page request carries a new time.
        myPresenter.alarmlog(ConstantData.HOOMID, devno, System.currentTimeMillis() + "", pageIndex, pageSize);
    }

    @Override
    public void showLoading() {
        // Shows the refresh spinner, which also appears during the first load and load-more
        // requests.
        swipRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(int flag, Object s) {
        // Answers with any other flag are ignored.
        if (flag == HttpConstants.CODE_ALARMLOG) {
            AlarmLogDate alarmLogDate = (AlarmLogDate) s;
            // A null response or null data leaves the rows as they were, but the empty check below
            // still runs.
            if (alarmLogDate != null && alarmLogDate.getData() != null) {
                adapter.refreshDatas(alarmLogDate.getData().getRows(), pageIndex == 0);
            }
            // The view choice depends on what the adapter holds, not on this response: an empty
            // later page keeps earlier rows visible.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int flag, String msg) {
        // Undoes the increment from load-more so that the next scroll asks for the same page
        // again; at 0 it stays 0, e.g. a failed page 3 sets it to 2.
        if (pageIndex > 0) {
            pageIndex--;
        }
        UIUtils.showToast(msg);
        // The empty view appears only when no rows are shown, so a failed later page leaves the
        // loaded rows in place.
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        }
    }
}
