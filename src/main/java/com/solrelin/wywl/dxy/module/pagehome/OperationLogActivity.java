/*
 * Shows a paged list of log entries for the device whose number arrives in the "devno" extra,
 * fetched through HomeDataPresenter in pages of 20. When a "title" extra is present, it becomes
 * the heading, warninglog is requested and rows get the alarm icon; without it, operationLog is
 * requested and rows get the operation icon. pageIndex is shared by pull-to-refresh, load-more and
 * the presenter callbacks: refresh resets it to 0, load-more advances it before asking, and a
 * failure steps it back, so onSuccess can tell a first page from a later one. Handled results and
 * failures end by choosing between the empty view and the list.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.OperationBean;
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
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OperationLogActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    public boolean isResume;
    private String devno;
    public int deletePosition;
    private int homeId;
    private String title;
    /**
     * The activity never edits this list itself after handing it to the adapter; rows change only
     * through adapter.refreshDatas.
     */
    private List<OperationBean.DataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<OperationBean.DataBean> adapter;
    /**
     * Zero-based index of the page last asked for; page 0 is handed to refreshDatas with true, any
     * later page with false.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private VaryViewHelper varyViewHelper;

    /**
     * Must run after the adapter exists, since it switches load-more on for it; initData calls it
     * after setAdapter.
     */
    private void setRefresh() {
        //刷新
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so onSuccess sees page 0 and passes true to
                // refreshDatas.
                pageIndex=0;
                if (title!=null){
                    // A non-null title chooses the alarm log here and in load-more, so both paths
                    // always fetch the same kind of log.
                    myPresenter.warninglog(pageIndex,pageSize,devno );

                }else {
                    myPresenter.operationLog(pageIndex,pageSize,devno );
                }
            }
        });
        //上拉加载
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                if (title!=null){
                    // Pre-increment asks for the page after the last one requested, e.g. after
                    // page 0 this sends 1; onfailed undoes the step if the request fails.
                    myPresenter.warninglog(++pageIndex,pageSize,devno );

                }else {
                    myPresenter.operationLog(++pageIndex,pageSize,devno );
                }
            }
        });


        //滑动监听
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pulling to refresh is enabled only when the list is empty or its first row's
                // top is at or below the top edge, meaning the list is scrolled to the top.
                swipRefresh.setCanRefresh((recyclerView.getChildCount() == 0) ||
                        (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0));
            }
        });
    }
    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == HttpConstants.CODE_CAOZUOLOG){
            OperationBean bean = (OperationBean) data;
            // Whether the page is first or later is read from pageIndex as left by refresh or
            // load-more.
            if (pageIndex==0){
                adapter.refreshDatas(bean.getData(),true);
            }else {
                adapter.refreshDatas(bean.getData(),false);
            }
            // Decided from the adapter's count after the update, so an empty later page still
            // leaves the list visible.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }else if (requestCode == HttpConstants.CODE_ALARMLOG) {
            // Alarm-log responses leave the adapter's rows as they are and only choose the empty
            // or list view from the current count.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        // Its own layout: the shared video-warning one holds a SwipRefreshViewCommon where this
        // screen binds a PulltoRefreshview.
        return R.layout.activity_homepage_operationlog;
    }

    @Override
    protected void initData() {
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        varyViewHelper.setUpText(UIUtils.getString(this, R.string.string_nolog));
        adapter  = new CommonRecyclerViewAdapter<OperationBean.DataBean>(this,mDatas) {
            @Override
            public int getLayoutViewId(int i) {
                return R.layout.item_message_warn;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationBean.DataBean bean, int i) {
                holder.setText(R.id.tv_warn,bean.getType());
                holder.setText(R.id.tv_device,bean.getPosition()+"|"+bean.getName());
                holder.setText(R.id.tv_contentdetail,bean.getDetail());
                // The value is treated as seconds and multiplied by 1000 into milliseconds; the L
                // suffix makes the multiplication run in long arithmetic.
                holder.setText(R.id.tv_time, TimeUtil.getTimeYMDHMS(bean.getTime()*1000L));
                if (title!=null){
                    holder.setImage(R.id.iv_picture,R.mipmap.alarm_icon);
                }else {
                    holder.setImage(R.id.iv_picture,R.mipmap.operation_icon);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        //分割线
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);
        setRefresh();
    }

    @Override
    protected void initView() {
        homeId = ConstantData.HOOMID;
        // Either extra may be absent; a null title puts the whole screen in operation-log mode.
        devno = getIntent().getStringExtra("devno");
        title = getIntent().getStringExtra("title");
        if (title!=null){
            titleBar.titleMiddle.setText(title);
        }else {
            titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.operation_records));
        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void hideLoading() {
        // Stops the spinner that setRefresh switched on with setRefreshing(true).
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onfailed(int requestCode, String result) {
        UIUtils.showToast(result);
        // requestCode here is the server's error code; a failed load-more gives its page back.
        if (pageIndex > 0) {
            // Example: a load-more of page 3 fails, pageIndex drops back to 2, and the next
            // load-more asks for page 3 again.
            pageIndex--;
        }
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public void showLoading() {

    }
}
