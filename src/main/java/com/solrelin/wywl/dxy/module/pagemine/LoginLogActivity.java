/*
 * Shows the signed-in account's login log as a paged list with pull-to-refresh and load-more, and
 * opens LoginLogDetailActivity for a tapped row. Page requests go through
 * myPresenter.loginlog(pageIndex, pageSize), and the answer arrives in onSuccess as CODE_LOGINLOG.
 * pageIndex is shared state: refresh and the day arrows reset it to 1, load-more raises it, and
 * onfailed rolls it back. Page 1 is passed to the adapter as a first page and later pages as
 * follow-ups. The day arrows move the day and date fields within today and the 30 days before, but
 * the time bar holding them is hidden.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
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
 * 登录日志
 */
public class LoginLogActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {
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
    @BindView(R.id.lt_time)
    LinearLayout ltTime;

    /**
     * List handed to the adapter when it is built. Later updates go through adapter.refreshDatas.
     */
    private List<LoginLogBean.DataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<LoginLogBean.DataBean> adapter;
    public int deletePosition;
    private VaryViewHelper varyViewHelper;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;
    /**
     * 1-based page number. Value 1 means a first-page load.
     */
    private int pageIndex = 1;
    /**
     * Day text that the refresh listener compares against TimeUtil.getcurrentTime2.
     */
    private String date;
    private String title;
    /**
     * Offset in days from today, kept between 0 and -30 by the arrow handlers.
     */
    private int day;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }

    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<LoginLogBean.DataBean>(this, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, LoginLogBean.DataBean dataBean, int position) {

                holder.setText(R.id.tv_title, dataBean.getLoginType() + "-" + dataBean.getClientType());
                // The server time is in seconds. Multiplying by 1000L does the sum in long, so
                // 1700000000 becomes 1700000000000 ms with no int overflow.
                holder.setText(R.id.tv_content, "登录时间:" + TimeUtil.getTimeYMDHMS(dataBean.getTime() * 1000L));
            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_loginlog;
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        // Adds a 10dp gap between rows.
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2px(10)));
        lvListview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(LoginLogActivity.this, LoginLogDetailActivity.class);
                // Type 0 makes the detail screen parse "data" as LoginLogBean.DataBean and show
                // login fields.
                intent.putExtra("type", 0);
                // The row travels as JSON because the detail screen rebuilds the bean with
                // JsonUtils.parseJsonToBean.
                intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                UIUtils.startActivity(intent);
            }
        });


        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list has no children or its first
                // row's top is at or below the top edge. Otherwise a downward drag scrolls the
                // list instead.
                if (recyclerView.getChildCount() == 0) {
                    swipRefresh.setCanRefresh(true);
                } else {
                    swipRefresh.setCanRefresh(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                            && recyclerView.getChildAt(0).getTop() >= 0);
                }
            }


        });

        // Text used by the empty view when a response leaves the list empty.
        varyViewHelper.setUpText("暂无数据");


    }

    private void setRefresh() {
        swipRefresh.setRefreshing(true);


        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 only while date equals TimeUtil.getcurrentTime2(). Otherwise it
                // just stops the spinner.
                if (date.equals(TimeUtil.getcurrentTime2())) {
                    pageIndex = 1;

                    myPresenter.loginlog(pageIndex, pageSize);
                } else {
                    swipRefresh.setRefreshing(false);
                }

            }


        });
        // Load-more raises pageIndex before asking. If that page fails, onfailed lowers it again
        // so the same page is asked next time.
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                pageIndex++;


                myPresenter.loginlog(pageIndex, pageSize);
            }
        });


    }

    @Override
    public void hideLoading() {
        swipRefresh.setRefreshing(false);
    }

    @Override
    protected void initData() {

        title = getIntent().getStringExtra("title");

        titleBar.titleMiddle.setText(title);
        // Must run before initAdapter, which calls setUpText on this helper.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);

        initAdapter();

        // Runs after initAdapter because it sets load-more on the adapter.
        setRefresh();


    }

    @Override
    protected void initView() {
        date = TimeUtil.getTimeYMD();
        tvTime.setText(TimeUtil.getcurrentTime2());


        // Starts on today (day 0), so the next-day arrow starts disabled.
        ivNext.setAlpha(0.3f);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ltTime.setVisibility(View.GONE);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_befor:
                pageIndex = 1;

                ivNext.setAlpha(1.0f);
                ivNext.setEnabled(true);


                // Each tap moves back one day until -30. For example, at day -29 a tap gives -30,
                // reloads page 1, and then disables the back arrow.
                if (day > -30) {
                    day = day - 1;
                    // The shown date is today's date shifted by day, e.g. day -1 gives yesterday.
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);

                    tvTime.setText(date);
                    myPresenter.loginlog(pageIndex, pageSize);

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

                // Moves forward one day while before today. Reaching day 0 disables this arrow
                // again.
                if (day < 0) {
                    day = day + 1;

                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    myPresenter.loginlog(pageIndex, pageSize);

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
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case HttpConstants.CODE_LOGINLOG:
                LoginLogBean bean = (LoginLogBean) data;
                // Page 1 passes true to refreshDatas and later pages pass false.
                if (pageIndex == 1) {
                    adapter.refreshDatas(bean.getData(), true);
                } else {
                    adapter.refreshDatas(bean.getData(), false);
                }
                // Chooses the empty or data view from the adapter's count after the update.
                if (adapter.getItemCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                break;


        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onfailed(int requestCode, String message) {


        UIUtils.showToast(message);

        // A failed later page is requested again on the next load-more.
        if (pageIndex > 1) {
            pageIndex--;
        }

        // Leaves rows already shown in place after a failure; the empty view appears only if
        // nothing is loaded.
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
