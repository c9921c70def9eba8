/*
 * Lists one day's residual-current events for a breaker, a page at a time, for one of three kinds
 * picked by the int extra type: 0 is overrun (lae), 1 is warning (m), and any other value is
 * record (lr). initData reads the extras and builds the adapter and refresh hooks, then requests
 * the first page, and the presenter answers through onSuccess or onfailed. Three fields are shared
 * by every request. pageState is the server's paging cursor, and pageIndex chooses whether a
 * response replaces the list (0) or is appended to it. date is the day being shown. The arrow
 * buttons move day between -30 and 0 and reload from the first page.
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
import com.solrelin.wywl.dxy.bean.TemHistoryBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.MCCBPhaseUtil;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:断路器历史数据 剩余电流超限 剩余电流预警 剩余电流记录
 */

public class MccbSYDLCXHistoryActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    /**
     * The adapter is built on this list, and refreshDatas changes it.
     */
    private List<TemHistoryBean.DataBean.PagedDataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean> adapter;
    /**
     * Rows asked for in each request.
     */
    private int pageSize = 20;
    /**
     * Only 0 versus non-zero matters: 0 makes the next response replace the list and 1 makes it
     * append. Refresh and day changes set 0, and load-more sets 1.
     */
    private int pageIndex;
    /**
     * The cursor from the last response. It is sent as null to start a day's first page, and after
     * a response null means no page follows.
     */
    private String pageState;
    private String date;
    private String category;
    public int deletePosition;
    private VaryViewHelper varyViewHelper;
    private int classType;
    /**
     * The offset from today in days, kept within -30..0 by the arrows. For example, two presses of
     * the back arrow give -2.
     */
    private int day;//显示的是哪一天的数据
    private String devno;
    /**
     * The event kind sent with every request; it is set once from classType.
     */
    private String eventtype;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }


    @Override
    protected void initData() {
        // Defaults to 0, the overrun kind, when the extra is missing.
        classType = getIntent().getIntExtra("type", 0);


        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");

        if (classType == 0) { //0:剩余电流超限
            titleBar.titleMiddle.setText("剩余电流超限");
            eventtype = "lae";
        } else if (classType == 1) { //1:剩余电流预警
            titleBar.titleMiddle.setText("剩余电流预警");
            eventtype = "m";
        } else  //2:剩余电流记录
        {
            titleBar.titleMiddle.setText("剩余电流记录");
            eventtype = "lr";
        }

        // This must exist before initAdapter, which calls setUpText on it.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(MccbSYDLCXHistoryActivity.this, lvListview, null);

        // The adapter must be built before setRefresh, which turns on its load-more.
        initAdapter();
        setRefresh();


    }

    /**
     * 刷新设置
     */
    private void setRefresh() {

        // The spinner shows at once for the first load, and hideLoading stops it.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                if (date.equals(TimeUtil.getcurrentTime2())) {
                    // Resetting both fields makes the answer replace the list, starting from the
                    // first page.
                    pageIndex = 0;
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), eventtype);

                } else {
                    swipRefresh.setRefreshing(false);
                }

            }
        });

        //加载更多
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // Makes onSuccess append the next page rather than replace the list.
                pageIndex = 1;


                // A null cursor means no further page, so no request is sent.
                if (pageState != null)
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), eventtype);


            }
        });

    }

    /**
     * 适配器
     */
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean>(this, mDatas) {
            // These hold only the views of the row being bound and are reassigned on each convert
            // call.
            private View line3;
            private View line4;
            private RelativeLayout rt3;
            private RelativeLayout rt4;

            @Override
            public void convert(CommonRecyclerViewHolder holder, TemHistoryBean.DataBean.PagedDataBean data, int position) {

                line3 = holder.getView(R.id.line3);
                line4 = holder.getView(R.id.line4);
                rt3 = holder.getView(R.id.rt_3);
                rt4 = holder.getView(R.id.rt_4);

                // classType is fixed for the screen's lifetime, so every row shows the same kind
                // of fields.
                if (classType == 0) {
                    holder.setText(R.id.tv_1, "剩余电流最大相");
                    holder.setText(R.id.tv_11, MCCBPhaseUtil.getPhase(data.getLaevphase()) + "相");
                    holder.setText(R.id.tv_2, "剩余电流值");
                    holder.setText(R.id.tv_22, data.getLaevcurr() + "mA");
                    holder.setText(R.id.tv_3, "开始时间");
                    // The 1000l literal makes the product long, so seconds convert to milliseconds
                    // without int overflow. For example, 1500 s gives 1 500 000 ms.
                    holder.setText(R.id.tv_33, TimeUtil.getTimeYMDHMS(data.getLaevbegtime() * 1000l));
                    holder.setText(R.id.tv_4, "结束时间");
                    holder.setText(R.id.tv_44, TimeUtil.getTimeYMDHMS(data.getLaevendtime() * 1000l));
                } else if (classType == 1) {


                    // Warnings fill only two rows. Rows 3 and 4 and their separators are hidden,
                    // and because the kind never changes on this screen, recycled rows never need
                    // them shown again.
                    rt3.setVisibility(View.GONE);
                    rt4.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);


                    holder.setText(R.id.tv_1, "开始时间");
                    holder.setText(R.id.tv_11, TimeUtil.getTimeYMDHMS(data.getMbegtime() * 1000l));
                    holder.setText(R.id.tv_2, "结束时间");
                    holder.setText(R.id.tv_22, TimeUtil.getTimeYMDHMS(data.getMendtime() * 1000l));


                } else {


                    // Records use three rows, so only the fourth row and its separator are hidden.
                    rt4.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);


                    holder.setText(R.id.tv_1, "剩余电流最大相");
                    holder.setText(R.id.tv_11, MCCBPhaseUtil.getPhase(data.getLrphase()) + "相");
                    holder.setText(R.id.tv_2, "剩余电流值");
                    holder.setText(R.id.tv_22, data.getLrele() + "mA");
                    holder.setText(R.id.tv_3, "发生时间");

                    holder.setText(R.id.tv_33, TimeUtil.getTimeYMDHMS(data.getLrtime() * 1000l));

                }

            }

            @Override
            public int getLayoutViewId(int viewType) {
                // All three kinds share one item layout and differ only in the text set in
                // convert.
                return R.layout.item_mccb_sydlcx;
            }

        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(linearLayoutManager);

        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // Pull-to-refresh is enabled only when the list is empty, or when its first child is
        // adapter position 0 with its top not above the list. Scrolling down one pixel gives that
        // child a top of -1 and disables refresh.
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //  如果滑动到第一位置，则让下拉刷新处于可用状态，否则设为不可用的状态
                swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0 ||
                        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0).getTop() >= 0);
            }
        });

        // This is the message shown by showEmptyView when a day has no rows.
        varyViewHelper.setUpText("暂无历史记录");

        // pageState and pageIndex still hold their defaults (null and 0), so this asks for the
        // first page and the answer replaces the list.
        myPresenter.states(category, devno, pageSize, pageState, date, eventtype);

    }


    @Override
    protected void initView() {
        // This is the date sent with requests, while the label below shows the current date.
        date = TimeUtil.getTime2();

        tvTime.setText(TimeUtil.getcurrentTime2());


        //默认未过一天 ，右箭头变灰
        ivNext.setAlpha(0.3f);
        // The forward arrow is also disabled because day starts at 0 and no later day is allowed.
        ivNext.setEnabled(false);


        // Both arrows are handled by id in onViewClick.
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        switch (id) {

            case R.id.iv_befor://往前一天

                // Resetting pageIndex makes the new day's answer replace the previous day's rows.
                pageIndex = 0;
                ivNext.setAlpha(1f);
                ivNext.setEnabled(true);

                //最多往前翻30天
                if (day > -30) {
                    // For example, day goes from 0 to -1. At -30 nothing changes and no request is
                    // made.
                    day -= 1;

                    // The date is always computed from today plus day rather than stepped from the
                    // previous date, so it cannot drift.
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);

                    tvTime.setText(date);
                    pageState = null;
                    // A null cursor starts the new day at its first page.
                    myPresenter.states(category, devno, pageSize, null, date.replace("-", ""), eventtype);


                }

                // The back arrow greys out once the 30-day limit is reached, and is active
                // otherwise.
                if (day <= -30) {
                    ivBefor.setAlpha(0.3f);
                    ivBefor.setEnabled(false);
                } else {
                    ivBefor.setAlpha(1f);
                    ivBefor.setEnabled(true);
                }

                break;

            case R.id.iv_next://往后一天

                pageIndex = 0;
                ivBefor.setAlpha(1f);
                ivBefor.setEnabled(true);

                // The forward arrow only moves while the shown day is in the past. For example,
                // going from -1 to 0 reloads today and then greys out this arrow.
                if (day < 0) {
                    day += 1;
                    pageState = null;

                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);

                    tvTime.setText(date);
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), eventtype);

                }


                if (day >= 0) {
                    ivNext.setAlpha(0.3f);
                    ivNext.setEnabled(false);
                } else {
                    ivNext.setAlpha(1f);
                    ivNext.setEnabled(true);
                }

                break;

        }
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

        // Stops the spinner for both the first load and a pull-to-refresh.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(int action, Object entity) {
        switch (action) {

            // The answer to states(): one page of events for the shown day.
            case HttpConstants.CODE_PAGESTATE://历史   剩余电流超限      剩余电流预警        剩余电流记录

                TemHistoryBean temHistoryBean = (TemHistoryBean) entity;

                if (temHistoryBean.getData() != null) {


                    // The cursor is stored before the replace-or-append choice; it changes only
                    // when data is present.
                    pageState = temHistoryBean.getData().getPagedState();
                    if (pageIndex == 0) {


                        //初始化 刷新数据
                        adapter.refreshDatas(temHistoryBean.getData().getPagedData(), true);
                    } else {
                        adapter.refreshDatas(temHistoryBean.getData().getPagedData(), false);

                    }
                } else if (pageIndex == 0) {
                    adapter.refreshDatas(new ArrayList<TemHistoryBean.DataBean.PagedDataBean>(), true);
                }

                if (pageState == null) {

                    // Tells the adapter that no page follows, so load-more stops asking.
                    adapter.loadMoreComplete(true);
                }

                // The empty view is shown only when no rows remain after this update.
                if (adapter.getItemCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }

                break;
        }
    }

    @Override
    public void onfailed(int action, String errstr) {
        // The error text is shown as a toast, and any rows already loaded stay on screen.
        UIUtils.showToast(errstr);

        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter gets this activity as its view, so its answers return to onSuccess and
        // onfailed.
        return new HomeDataPresenter(this);
    }
}
