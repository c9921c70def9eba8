/*
 * Shows a paged operation log, but only to the account whose stored "userid" equals
 * ConstantData.OWNERID. Other users get a no-permission empty view with pull-to-refresh turned
 * off. Pages are 0-based: refresh resets to page 0 and load-more moves ahead. onSuccess passes
 * true to refreshDatas for page 0 and false for later pages, and onfailed steps back a page that
 * failed.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.OperationBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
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

public class AlarmLogItemFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private CommonRecyclerViewAdapter<OperationBean.DataBean> adapter;
    private List<OperationBean.DataBean> mDatas = new ArrayList<>();

    private VaryViewHelper varyViewHelper;
    private int homeId;
    public boolean isResume;
    /**
     * 0-based, unlike AlarmItemFragment's counter; page 0 is the page onSuccess passes to
     * refreshDatas with true.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    public int deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_alarmfragment;
    }

    private void setRefresh() {
        // The spinner starts here because initData sends the first request just before it calls
        // setRefresh.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                myPresenter.operationLog(pageIndex, pageSize, null);
            }
        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                pageIndex++;
                myPresenter.operationLog(pageIndex, pageSize, null);
            }
        });
    }

    @Override
    protected void initData() {
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), lvListview, null);
        adapter = new CommonRecyclerViewAdapter<OperationBean.DataBean>(getActivity(), mDatas) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_message_warn;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationBean.DataBean infoBean, int position) {

                holder.setText(R.id.tv_warn, infoBean.getType());
                holder.setText(R.id.tv_device, infoBean.getPosition() + "\t|\t" + infoBean.getName());
                holder.setText(R.id.tv_contentdetail, infoBean.getDetail());
                // getTime is in seconds and is scaled to milliseconds. The long literal keeps the
                // multiplication in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000
                // instead of overflowing an int.
                holder.setText(R.id.tv_time, TimeUtil.getTimeYMDHMS(infoBean.getTime() * 1000L));

                holder.setImage(R.id.iv_picture, R.mipmap.alarm_icon);
                holder.setImage(R.id.iv_picture, R.mipmap.operation_icon);

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        lvListview.setAdapter(adapter);
        // The owner check compares the stored user id with OWNERID as text. Only on a match is the
        // first request sent and are the refresh and load-more listeners installed.
        if (("" + ConstantData.OWNERID).equals(SPutils.get("userid"))) {
            varyViewHelper.setUpText(UIUtils.getString(getActivity(), R.string.string_nolog));
            myPresenter.operationLog(pageIndex, pageSize, null);
            setRefresh();
        } else {
            varyViewHelper.setUpText(UIUtils.getString(getActivity(), R.string.string_nolimitlook));
            // Non-owners get no listeners, so pull-to-refresh is switched off and the
            // no-permission text is shown at once.
            swipRefresh.setCanRefresh(false);
            varyViewHelper.showEmptyView();
        }

    }

    @Override
    protected void initView() {
        homeId = ConstantData.HOOMID;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // This class stops the refresh spinner only here.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        if (tag == HttpConstants.CODE_CAOZUOLOG) {
            OperationBean bean = (OperationBean) obj;
            // true is passed only for page 0, the page a refresh asks for; every later page passes
            // false.
            if (pageIndex == 0) {
                adapter.refreshDatas(bean.getData(), true);
            } else {
                adapter.refreshDatas(bean.getData(), false);
            }
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int tag, String error) {
        UIUtils.showToast(error);
        // Rolls back a failed load-more so it is retried with the same page; page 0 stays 0. This
        // runs for any failing tag, and the empty or data view is then chosen from the adapter's
        // current count.
        if (pageIndex > 0) {
            pageIndex--;
        }
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
