/*
 * Shows a device's light-level history one day at a time, loading it from the server page by page.
 * initData reads the category and device number from the intent, builds the list adapter and
 * starts the first states request through the presenter. onSuccess and onfailed take the replies
 * and switch between the list and an empty view. The server's pageState token links the pages: a
 * null token on a request asks for a first page, the reply's token is kept for load-more, and a
 * null reply token ends paging. The back and next arrows move the day within the last 30 days and
 * reload from that day's first page.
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

public class LisHistoryActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * devno and category come from intent extras in initData and go unchanged into every states
     * request.
     */
    private String devno;
    private String category;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private VaryViewHelper varyViewHelper;
    private List<TemHistoryBean.DataBean.PagedDataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean> adapter;
    /**
     * 0 means the next reply starts the list afresh; load-more sets it to 1 so the reply is added
     * after the rows already shown.
     */
    private int pageIndex;
    /**
     * Null on a request asks for the first page; null after a reply means the server has no
     * further pages.
     */
    private String pageState; //翻页状态
    private int pageSize = 20;
    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The day being shown. It starts from TimeUtil.getTime2() and is later rebuilt from today's
     * date plus the day offset; dashes are stripped before most requests.
     */
    private String date;
    /**
     * Offset in days from today, kept between -30 and 0 by the arrow buttons.
     */
    private int day;
    public int deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean>(this, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, TemHistoryBean.DataBean.PagedDataBean s, int position) {
                // Light in lux maps to one of four labels: 9 or less is 暗, 10 to 99 is 低亮, 100 to
                // 550 is 中亮, and above 550 is 高亮. For example, 120 falls in the third band and the
                // row shows 120Lux,中亮.
                int light = s.getLight();
                String deta2 = "";
                if (light <= 9) {
                    deta2 = "暗";
                } else if (light > 9 && light <= 99) {
                    deta2 = "低亮";
                } else if (light > 99 && light <= 550) {
                    deta2 = "中亮";
                } else if (light > 550) {
                    deta2 = "高亮";
                }

                holder.setText(R.id.tv_title, "光照亮度：" + s.getLight() + "Lux," + deta2);
                holder.setText(R.id.tv_time, TimeUtil.getHMS(s.getTime()));
            }

            @Override
            public int getLayoutViewId(int posi) {
                return R.layout.item_temhistory;
            }
        };
        final LinearLayoutManager manager = new LinearLayoutManager(this);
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
                // Pull-to-refresh is allowed only when the list is empty or its first row is not
                // scrolled above the top edge, so a downward drag mid-list scrolls instead of
                // refreshing.
                boolean enable = recyclerView.getChildCount() == 0 ? true : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0;
                swipRefresh.setCanRefresh(enable);

            }
        });
        // The empty-view text is set before the first request, so an empty first reply already
        // shows it.
        varyViewHelper.setUpText("暂无历史记录");
        // Requests the first page for the starting date; pageState is still null here, and the
        // date is passed as stored.
        myPresenter.states(category, devno, pageSize, pageState, date, null);
    }

    private void setRefresh() {
        // Shows the spinner for the request already started in initAdapter; hideLoading clears it.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads only while the shown date equals today's string from
                // TimeUtil.getcurrentTime2(); on an earlier day it just stops the spinner.
                if (date.equals(TimeUtil.getcurrentTime2())) {
                    pageIndex = 0;
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                } else {
                    swipRefresh.setRefreshing(false);
                }

            }
        });
        // Turns on load-more; the listener below fetches the next page using the token from the
        // last reply.
        adapter.setLoadMore(true);

        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // Setting 1 rather than incrementing is enough, because any non-zero value makes
                // onSuccess add the rows instead of replacing them.
                pageIndex = 1;
                // A null token means the last reply was the final page, so no request is sent.
                if (pageState != null) {
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipRefresh.setRefreshing(false);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");

        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        initAdapter();
        setRefresh();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("历史记录");
        date = TimeUtil.getTime2();
        tvTime.setText(TimeUtil.getcurrentTime2());
        ivNext.setAlpha(0.3f);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_befor:
                // A day change sets pageIndex to 0 and the token to null, so the reply replaces
                // the list with the new day's first page. Going back from day -29 gives -30, which
                // loads that day and then greys out and disables the back arrow.
                pageIndex = 0;
                ivNext.setAlpha(1f);
                ivNext.setEnabled(true);
                if (day > -30) {
                    day--;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);//获取时间
                    tvTime.setText(date);
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, null, date.replace("-", ""), null);
                }

                if (day <= -30) {
                    ivBefor.setAlpha(0.3f);
                    ivBefor.setEnabled(false);
                } else {
                    ivBefor.setAlpha(1f);
                    ivBefor.setEnabled(true);
                }
                break;
            case R.id.iv_next:
                // Forward mirrors back: from -1 it goes to 0, loads today and disables the next
                // arrow. At 0 nothing is requested.
                pageIndex = 0;
                ivBefor.setAlpha(1f);
                ivBefor.setEnabled(true);
                if (day < 0) {
                    day++;
                    pageState = null;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);//获取时间
                    tvTime.setText(date);
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), null);
                }
                if (day < 0) {
                    ivNext.setAlpha(1f);
                    ivNext.setEnabled(true);
                } else {
                    ivNext.setAlpha(0.3f);
                    ivNext.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int flag, Object s) {
        switch (flag) {
            case HttpConstants.CODE_PAGESTATE:
                TemHistoryBean historyBean = (TemHistoryBean) s;
                if (historyBean.getData() != null) {
                    // The reply's token is stored first, so load-more uses it and the null check
                    // below sees it.
                    pageState = historyBean.getData().getPagedState();
                    if (pageIndex == 0) {
                        adapter.refreshDatas(historyBean.getData().getPagedData(), true);

                    } else {
                        adapter.refreshDatas(historyBean.getData().getPagedData(), false);

                    }
                } else if (pageIndex == 0) {
                    // A first page with no data still refreshes with an empty list, so the
                    // previous day's rows are not left on screen.
                    adapter.refreshDatas(new ArrayList<TemHistoryBean.DataBean.PagedDataBean>(), true);
                }
                // A null token means no pages remain, and loadMoreComplete(true) reports this to
                // the adapter.
                if (pageState == null) {
                    adapter.loadMoreComplete(true);
                }
                // The view is chosen from the adapter's item count after the update, so an empty
                // appended page keeps the earlier rows visible.
                if (adapter.getItemCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
        }
    }

    @Override
    public void onfailed(int flag, String msg) {
        // On failure the message is shown as a toast and the rows already shown stay; the empty
        // view appears only when there are none.
        UIUtils.showToast(msg);
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }
}
