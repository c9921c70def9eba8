/*
 * Shows one device's state-change history for a single chosen day as a paged list, reaching at
 * most 30 days back. initView sets date from TimeUtil.getTime2() and wires the day arrows.
 * initData then builds the adapter and sends the first request through the presenter's states
 * call, so it depends on date already being set. Each request carries the server's pageState
 * cursor. onSuccess stores the new cursor and either replaces or appends rows depending on
 * pageIndex. Pull-to-refresh and the arrows reset both values so the next response starts a fresh
 * list.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.TemHistoryBean;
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

public class In4HistoryActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    /**
     * Device category from the intent; it is passed on every states request, while row rendering
     * uses each item's own category.
     */
    private String category;
    /**
     * State value from the intent that counts as triggered for categories without a dedicated
     * branch in convert.
     */
    private String alarm;
    private String devno;
    /**
     * Paging cursor returned by the server. A null value asks for the first page, and after a
     * response a null value means there is no further page.
     */
    private String pageState;
    private String date;
    /**
     * 0 makes onSuccess replace the rows, 1 makes it append them.
     */
    private int pageIndex;
    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private List<TemHistoryBean.DataBean.PagedDataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean> adapter;
    public int deletePosition;
    private VaryViewHelper varyViewHelper;
    private int pageSize = 20;
    /**
     * Offset in days from the current date. onViewClick keeps it between -30 and 0.
     */
    private int day;


    /**
     * Called at the end of initData, because it needs the adapter that initData creates.
     */
    private void setRefresh() {
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only reloads when date still equals TimeUtil.getTime2(); on an earlier
                // day it just stops the spinner. Clearing pageIndex and pageState makes the
                // response replace the list with the first page.
                if (date.equals(TimeUtil.getTime2())) {
                    pageIndex = 0;
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                } else {
                    swipRefresh.setRefreshing(false);
                }

            }
        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // With pageIndex 1 the response is appended. A null cursor means the last page is
                // already shown, so no request is sent.
                pageIndex = 1;
                if (pageState != null) {
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                } else {
                    swipRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner; showLoading is empty, so no other loading
        // indicator is shown.
        swipRefresh.setRefreshing(false);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        alarm = getIntent().getStringExtra("alarm");
        // Lets the list be swapped for an empty view that shows the text set further down.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        adapter = new CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean>(this, mDatas) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_temhistory;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, TemHistoryBean.DataBean.PagedDataBean item, int position) {
                // GSMS1 rows read the smoke sensor, and GGIS1 and GGFS1 rows read the gas sensor;
                // each is "triggered" (触发) only when the value is the string "alarm". The ""
                // prefix turns a null value into "null", which shows as normal (正常) instead of
                // throwing.
                if (item.getCategory().equals("GSMS1")) {
                    if (("" + item.getSmokeSensor()).equals("alarm")) {
                        holder.setText(R.id.tv_title, " 检测到状态变为: 触发");
                    } else {
                        holder.setText(R.id.tv_title, " 检测到状态变为: 正常");
                    }
                } else if (item.getCategory().equals("GGIS1") || item.getCategory().equals("GGFS1")) {
                    if (("" + item.getGasSensor()).equals("alarm")) {
                        holder.setText(R.id.tv_title, " 检测到状态变为: 触发");
                    } else {
                        holder.setText(R.id.tv_title, " 检测到状态变为: 正常");
                    }

                } else {
                    // MAG rows show 取电 for state "1" and 断电 for "0". The content line shows the
                    // control source: teleFlag "1" gives remote, teleFlag "0" with cardSta "0"
                    // gives card removal, and otherwise cardSta "1" gives card insertion. Any
                    // other values leave that text unchanged.
                    if (item.getCategory().equals("MAG")) {
                        if ("1".equals(item.getState())) {
                            holder.setText(R.id.tv_title, "取电");
                        } else if ("0".equals(item.getState())) {
                            holder.setText(R.id.tv_title, "断电");
                        }

                        if ("1".equals(item.getTeleFlag())) {
                            holder.setText(R.id.tv_content, "远程控制");
                        } else if ("0".equals(item.getTeleFlag()) && "0".equals(item.getCardSta())) {
                            holder.setText(R.id.tv_content, "取卡控制");
                        } else if ("1".equals(item.getCardSta())) {
                            holder.setText(R.id.tv_content, "插卡控制");
                        }
                    } else {
                        // All remaining categories compare the row state with the alarm extra.
                        if (alarm.equals(item.getState())) {
                            holder.setText(R.id.tv_title, " 检测到状态变为: 触发");
                        } else {
                            holder.setText(R.id.tv_title, " 检测到状态变为: 正常");
                        }
                    }
                }
                holder.setText(R.id.tv_time, TimeUtil.getHMS(item.getTime()));
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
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
                // Pull-to-refresh only when the list is scrolled to the top
                boolean enable = recyclerView.getChildCount() == 0 || (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0);
                swipRefresh.setCanRefresh(enable);
            }
        });
        varyViewHelper.setUpText("暂无历史记录");
        // First request: pageState is null and pageIndex is 0, so the first page replaces the
        // empty list. Dashes are stripped from date before it is sent.
        myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
        setRefresh();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("历史记录");
        date = TimeUtil.getTime2();
        tvTime.setText(TimeUtil.getcurrentTime2());
        // The next arrow starts dimmed and disabled because day starts at 0, the newest allowed
        // offset.
        ivNext.setAlpha((float) 0.3);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_befor:

                // Going back lowers day by one and rebuilds date from the current date plus that
                // offset. It then restarts paging at the first page. For example, at day -29 a
                // click gives -30, loads that date, and then disables this arrow because -30 is
                // the limit.
                ivNext.setAlpha((float) 1);
                ivNext.setEnabled(true);
                pageIndex = 0;
                // Go back at most 30 days
                if (day > -30) {
                    day -= 1;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                }

                if (day <= -30) {
                    ivBefor.setAlpha((float) 0.3);
                    ivBefor.setEnabled(false);
                } else {
                    ivBefor.setAlpha((float) 1);
                    ivBefor.setEnabled(true);
                }

                break;
            case R.id.iv_next:
                // Mirrors the back arrow by raising day toward 0. From -1 a click gives 0, loads
                // that date, and disables the next arrow again.
                ivBefor.setAlpha((float) 1);
                ivBefor.setEnabled(true);
                pageIndex = 0;
                if (day < 0) {
                    day += 1;
                    pageState = null;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                }
                if (day >= 0) {
                    ivNext.setAlpha((float) 0.3);
                    ivNext.setEnabled(false);
                } else {
                    ivNext.setAlpha((float) 1);
                    ivNext.setEnabled(true);

                }

                break;
        }

    }

    /**
     * 成功执行的操作
     */
    @Override
    public void onSuccess(int flag, Object response) {
        // Only the paged-state response is handled; any other flag is ignored.
        if (flag == HttpConstants.CODE_PAGESTATE) {
            TemHistoryBean temBean = (TemHistoryBean) response;
            if (temBean.getData() != null) {
                // The cursor is kept for the next load-more. refreshDatas gets true to replace the
                // rows on a first page and false to append them.
                pageState = temBean.getData().getPagedState();
                if (pageIndex == 0) {
                    adapter.refreshDatas(temBean.getData().getPagedData(), true);
                } else {
                    adapter.refreshDatas(temBean.getData().getPagedData(), false);
                }

                // A null cursor tells the adapter that load-more has reached the end.
                if (pageState == null) {
                    adapter.loadMoreComplete(true);
                }
            } else if (pageIndex == 0) {
                adapter.refreshDatas(new ArrayList<TemHistoryBean.DataBean.PagedDataBean>(), true);
            }

            // Decided from the adapter's count, so a load-more response without data keeps the rows already
            // shown.
            if (adapter.getItemCount() == 0) {

                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    /**
     * 请求失败执行的操作
     */
    @Override
    public void onfailed(int flag, String msg) {
        // Stops the spinner and shows the message. The empty view appears only if no rows exist,
        // so a failed load-more keeps the rows already loaded.
        swipRefresh.setRefreshing(false);
        UIUtils.showToast(msg);
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }


    @Override
    public void showLoading() {

    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }
}
