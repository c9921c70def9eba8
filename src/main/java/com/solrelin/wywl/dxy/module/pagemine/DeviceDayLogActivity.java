/*
 * Lists one day's device log entries in a paged, pull-to-refresh list: operation records or device
 * state changes, chosen by the type extra. initView sets today's date and the day-stepping arrows,
 * and initData reads the intent extras and builds the adapter and listeners. getHttp sends each
 * page request through AuthorizationPresenter. Results arrive in onSuccess or onfailed, which
 * update the rows and switch between the empty and data views. Tapping a row opens
 * LoginLogDetailActivity with that entry as JSON.
 */
package com.solrelin.wywl.dxy.module.pagemine;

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
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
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

public class DeviceDayLogActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View  {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO> adapter;
    /**
     * Backing list handed to the adapter when it is built; rows are then changed through
     * adapter.refreshDatas.
     */
    private List<OperationtoareaLogBean.DataDTO> mDatas = new ArrayList<OperationtoareaLogBean.DataDTO>();
    private String title;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Date string sent with each request. It is set in initView and moved by the arrow buttons.
     */
    private String date;//时间
    private int pageSize = 20;
    /**
     * One-based page number. It is reset to 1 on a day change or a refresh, and raised by load
     * more.
     */
    private int pageIndex = 1;
    /**
     * Offset of the shown day from today, kept between 0 and -180; two taps on the back arrow give
     * -2.
     */
    private int day;
    private String devno;
    public int deletePosition;
    private VaryViewHelper varyViewHelper;
    /**
     * Value 1 selects operation logs and any other value selects device state logs, both for
     * requests and for row text.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }


    @Override
    public void onSuccess(int requestCode, Object data) {
        // Only responses tagged CODE_OPERATIONLOG update the list; any other request code is
        // ignored.
        if (requestCode == HttpConstants.CODE_OPERATIONLOG) {
            OperationtoareaLogBean operationToAreaLogBean = (OperationtoareaLogBean) data;
            // Page 1 is passed with true and later pages with false, so the adapter can tell a
            // fresh list from a further page.
            if (pageIndex == 1) {
                adapter.refreshDatas(operationToAreaLogBean.getData(), true);
            } else {
                adapter.refreshDatas(operationToAreaLogBean.getData(), false);
            }
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int requestCode, String errMsg) {
        UIUtils.showToast(errMsg);
        // Undoes the increment made by load more, so the next attempt asks for the same page
        // again; page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The empty view appears only when no rows remain, so a failed later page leaves the
        // loaded rows on screen.
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        devno = getIntent().getStringExtra("devno");
        type = getIntent().getIntExtra("type",0);
        titleBar.titleMiddle.setText(title);
        // The helper swaps the list for an empty view when there are no rows to show.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(DeviceDayLogActivity.this, lvListview, null);
        initAdapter();
        // setRefresh calls into the adapter, so initAdapter must run first.
        setRefresh();
    }

    private void getHttp() {
        // The type chooses the presenter call. Both calls pass the current page, page size, home
        // id, date and device number, and only operation logs add the area id.
        if (type==1){
            myPresenter.operation(ConstantData.AREAID, pageIndex, pageSize, ConstantData.HOOMID, date, null, devno);
        }else{
            myPresenter.devicestate(pageIndex, pageSize, ConstantData.HOOMID, date, null, devno);
        }

    }


    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO>(this, mDatas) {
            @Override
            public int getLayoutViewId(int pos) {
                return R.layout.item_loginlog;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationtoareaLogBean.DataDTO dataBean, int position) {
                // The row text depends on the type: operation type and device name with an
                // operation time, or device name and state with a change time.
                if (type==1){
                holder.setText(R.id.tv_title, dataBean.getOperationType()+"-" + dataBean.getDevName());
                // The entry time is treated as seconds. Multiplying by 1000L gives a long
                // millisecond value even if getTime returns an int.
                holder.setText(R.id.tv_content,"操作"+"时间:" + TimeUtil.getTimeYMDHMS(dataBean.getTime() * 1000L));
            }else{
                holder.setText(R.id.tv_title, dataBean.getDevName()+"-" + dataBean.getState());
                holder.setText(R.id.tv_content,"变化"+"时间:" + TimeUtil.getTimeYMDHMS(dataBean.getTime() * 1000L));

            }
            }
        };
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        // Puts a 10 dp divider between rows.
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1,UIUtils.dip2px(10)));
        lvListview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DeviceDayLogActivity.this, LoginLogDetailActivity.class);
                intent.putExtra("type",type);
                // The detail screen receives the row serialised to JSON together with the type.
                intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                UIUtils.startActivity(intent);
            }
        });
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull to refresh is allowed only when the list is empty or its first row's top
                // is at or below the top edge, that is, scrolled to the start.
                swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0 ? true : (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0));
            }
        });
        // Sets the text the empty view shows when no rows are loaded.
        varyViewHelper.setUpText("暂无数据");
    }

    private void setRefresh() {
        // Shows the spinner right away; hideLoading is where it is stopped.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 only while date equals the string from getcurrentTime2.
                // For any other value the spinner just stops and nothing is requested.
                if (date.equals(TimeUtil.getcurrentTime2())) {
                    pageIndex = 1;
                    getHttp();
                } else {
                    swipRefresh.setRefreshing(false);
                }
            }
        });
        // Load more asks for the next page of the same day, and onfailed steps the page back if
        // that request fails.
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                pageIndex++;
                getHttp();
            }
        });
    }

    @Override
    protected void initView() {
        // date starts as getTimeYMD while the label shows getcurrentTime2. The arrow handlers
        // later set both from getAfterDaysTime.
        date = TimeUtil.getTimeYMD();
        tvTime.setText(TimeUtil.getcurrentTime2());
        // The forward arrow starts dimmed and disabled because day 0 is today and later days are
        // not offered.
        ivNext.setAlpha(0.3f);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);


    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_befor://前几天
                // Any change of day restarts paging at page 1.
                pageIndex = 1;
                ivNext.setAlpha(1f);
                ivNext.setEnabled(true);
                // Steps back one day, down to 180 days. From day -179, one tap gives -180, loads
                // that day and then disables the back arrow.
                if (day > -180) {
                    day--;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    getHttp();
                }
                if (day <= -180) {
                    ivBefor.setAlpha(.3f);
                    ivBefor.setEnabled(false);
                } else {
                    ivBefor.setAlpha(1f);
                    ivBefor.setEnabled(true);

                }
                break;
            case R.id.iv_next://后几天
                pageIndex = 1;
                ivBefor.setAlpha(1f);
                ivBefor.setEnabled(true);
                // Steps forward until day reaches 0. From -1, a tap loads today and then disables
                // the forward arrow.
                if (day < 0) {
                    day++;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(), day);
                    tvTime.setText(date);
                    getHttp();
                }
                if (day >= 0) {
                    ivNext.setAlpha(.3f);
                    ivNext.setEnabled(false);
                } else {
                    ivNext.setAlpha(1f);
                    ivNext.setEnabled(true);
                }
                break;

        }

    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void hideLoading() {
        // Stops the spinner started in setRefresh or by a pull.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {

    }

}
