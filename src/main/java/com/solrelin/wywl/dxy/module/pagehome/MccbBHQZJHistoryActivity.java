/*
 * Shows a device's protector self-check records for one day at a time, loaded page by page through
 * HomeDataPresenter into a RecyclerView. initData takes the category and device number from the
 * launching intent, builds the list, sends the first request and sets up pull-to-refresh and
 * load-more. The previous and next arrows shift a day offset between -30 and 0 and reload from the
 * first page. onSuccess keeps the server's page state token for the following load-more call,
 * replaces or appends rows according to pageIndex, and shows either the empty or the data view.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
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
import com.solrelin.wywl.dxy.utils.JsonUtils;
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
 * 保护器自检历史记录
 */
public class MccbBHQZJHistoryActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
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

    /**
     * Backing list given to the adapter; its rows change through adapter.refreshDatas.
     */
    private List<TemHistoryBean.DataBean.PagedDataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean> adapter;
    public int deletePosition;
    private VaryViewHelper varyViewHelper;
    /**
     * 0 makes the next response replace the list, 1 makes it append; set before each request.
     */
    private int pageIndex;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;
    /**
     * Token for the next page; null requests the first page, and a null reply means no next page,
     * so load-more sends nothing more.
     */
    private String pageState;

    /**
     * Days back from today of the shown date; the arrow handlers keep it within -30 to 0.
     */
    private int day;
    /**
     * Date sent with requests; calls after the first remove its dashes.
     */
    private String date;
    private String category;
    private String devno;
    /**
     * Event type filter that makes the shared history request return self-check records.
     */
    private String eventtype = "check";//保護器自檢


    /**
     * Creates the adapter and list, then sends the first request using the date from initView, so
     * initView must run before initData reaches this.
     */
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean>(this, mDatas) {
            // Holds the status label of the row being bound; it is fetched again on every convert
            // call.
            private TextView tv_lable;

            @Override
            public void convert(CommonRecyclerViewHolder holder, TemHistoryBean.DataBean.PagedDataBean bean, int position) {
                tv_lable = (TextView) holder.getView(R.id.tv_lable);
                // Check types 1, 2 and 3 get a key, timed or remote test title; any other value
                // sets no title here.
                if (bean.getChecktype() == 1) {
                    holder.setText(R.id.tv_title, "按键试验");
                } else if (bean.getChecktype() == 2) {
                    holder.setText(R.id.tv_title, "定时试验");
                } else if (bean.getChecktype() == 3) {
                    holder.setText(R.id.tv_title, "远程试验");
                }

                // Result 0 shows a gray failure badge; any other value shows a theme-colored
                // success badge.
                if (bean.getCheckret() == 0) {
                    tv_lable.setBackgroundResource(R.drawable.bggray_oval5);
                    tv_lable.setText("失败");
                } else {
                    tv_lable.setBackgroundResource(R.drawable.bgthem_oval5);
                    tv_lable.setText("成功");
                }

                // Check time is in seconds; the 1000L factor turns it into milliseconds using long
                // arithmetic, avoiding int overflow.
                holder.setText(R.id.tv_time, "自检时间：" + TimeUtil.getTimeYMDHMS(bean.getChecktime() * 1000L));
            }

            @Override
            public int getLayoutViewId(int i) {
                return R.layout.item_mccb_bhqzj;
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(MccbBHQZJHistoryActivity.this, 1));
        lvListview.setAdapter(adapter);

        // Opens the shared detail screen with type 0 for a self-check record, along with the
        // device ids and the tapped row as JSON.
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MccbBHQZJHistoryActivity.this, MccbTZZJdetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                UIUtils.startActivity(intent);
            }
        });

        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list is empty or its first row's top
                // edge is visible.
                swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0 || recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0);//判断是否可以下拉刷新
            }
        });
        varyViewHelper.setUpText("暂无历史记录");
        myPresenter.states(category, devno, pageSize, pageState, date, eventtype);
    }

    /**
     * Turns the spinner on for the request initAdapter already sent, then installs the
     * pull-to-refresh and load-more listeners.
     */
    private void setRefresh() {
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                // A pull reloads only when the shown date equals today's string from
                // getcurrentTime2; otherwise the spinner is simply stopped. A null pageState and
                // pageIndex 0 make the reply replace the list from its first page.
                if (date.equals(TimeUtil.getcurrentTime2())) {
                    pageIndex = 0;
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), eventtype);
                } else {
                    swipRefresh.setRefreshing(false);
                }

            }
        });

        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // The next reply is appended; when pageState is null the last page is already
                // loaded, so no request is made.
                pageIndex = 1;
                if (pageState != null) {
                    myPresenter.states(category, devno, pageSize, pageState, date.replace("-", ""), eventtype);
                }
            }

        });
    }


    @Override
    public void hideLoading() {
        // Stops the spinner started by setRefresh or by a pull.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // Created ahead of initAdapter, which sets its empty-view text.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(MccbBHQZJHistoryActivity.this, lvListview, null);
        initAdapter();
        setRefresh();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("保护器自检");
        // Date for the first request; tvTime shows today's string from getcurrentTime2.
        date = TimeUtil.getTime2();
        tvTime.setText(TimeUtil.getcurrentTime2());
        // The list starts on today, the latest allowed day, so the next arrow begins dimmed and
        // disabled.
        ivNext.setAlpha(0.3f);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Goes back one day, at most 30. Example: from day -29 a press gives -30, date becomes
            // today shifted by -30 days, the list is reloaded and this arrow is disabled. The next
            // arrow is enabled since a later day exists.
            case R.id.iv_befor:
                pageIndex = 0;
                ivNext.setAlpha(1f);
                ivNext.setEnabled(true);
                if (day > -30) {
                    day--;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    pageState = null;
                    myPresenter.states(category, devno, pageSize, null, date.replace("-", ""), eventtype);
                }
                if (day <= -30) {
                    ivBefor.setAlpha(0.3f);
                    ivBefor.setEnabled(false);
                } else {
                    ivBefor.setAlpha(1f);
                    ivBefor.setEnabled(true);
                }
                break;
            // Goes forward one day, stopping at today (day 0), where this arrow is disabled; the
            // back arrow is always re-enabled.
            case R.id.iv_next:
                pageIndex = 0;
                ivBefor.setAlpha(1f);
                ivBefor.setEnabled(true);
                if (day < 0) {
                    day++;//不能大于当前时间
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
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int state, Object object) {
        // Only paged history replies are handled; pageIndex decides whether rows replace the list
        // (0) or are appended (1).
        switch (state) {
            case HttpConstants.CODE_PAGESTATE:
                TemHistoryBean bean = (TemHistoryBean) object;
                // With no data, the list is cleared only for a first-page request; an append keeps
                // both the rows and pageState unchanged.
                if (bean.getData() != null) {
                    pageState = bean.getData().getPagedState();
                    if (pageIndex == 0) {
                        adapter.refreshDatas(bean.getData().getPagedData(), true);
                    } else {
                        adapter.refreshDatas(bean.getData().getPagedData(), false);
                    }
                } else if (pageIndex == 0) {
                    adapter.refreshDatas(new ArrayList<TemHistoryBean.DataBean.PagedDataBean>(), true);
                }
                // A missing token marks the final page, so the adapter's load-more is completed
                // with true.
                if (pageState == null) {
                    adapter.loadMoreComplete(true);
                }
                if (adapter.getItemCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onfailed(int state, String result) {
        // Shows the error text while keeping rows already loaded; the empty view appears only if
        // the list has none.
        UIUtils.showToast(result);
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(MccbBHQZJHistoryActivity.this);
    }
}
