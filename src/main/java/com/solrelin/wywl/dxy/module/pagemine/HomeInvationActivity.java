/*
 * Shows invitations addressed to the user as a paged, pull-to-refresh list, where each row has a
 * time heading and an inner ListView of entries. initData builds the adapter, requests page 0 and
 * wires up refresh and load-more, which both call invitationMeList with pageIndex. Tapping an
 * entry whose status is "待接受" opens a dialog whose two buttons send "refuse" or "ok" through
 * RetrofitManager, and a successful answer posts NewHome on EventBus. onfailed rolls pageIndex
 * back, so the next load-more asks for the same page again.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.InvitationListData;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.bean.PinnedSectionBeanTwolist;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.ReMapListUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭邀请
 */
public class HomeInvationActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {


    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private CommonRecyclerViewAdapter<PinnedSectionBeanTwolist> adapter;
    private VaryViewHelper varyViewHelper;
    /**
     * The adapter receives this list when it is built; later pages reach the adapter through
     * refreshDatas, not through edits to this list here.
     */
    private List<PinnedSectionBeanTwolist> mDatas = new ArrayList<>();
    private SignDialog signDialog;
    /**
     * Zero-based page counter shared by refresh, load-more and onfailed. For example, after pages
     * 0 and 1 have loaded, load-more sets it to 2; if that request fails it goes back to 1, and
     * the next load-more asks for page 2 again.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    public    int deletePosition  ;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycleview_refresh;
    }

    @Override
    protected void initData() {

        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        adapter = new CommonRecyclerViewAdapter<PinnedSectionBeanTwolist>(this, mDatas) {


            @Override
            public int getLayoutViewId(int i) {
                return R.layout.item_homeinvation;
            }

            @Override
            public void convert(CommonRecyclerViewHolder commonRecyclerViewHolder, PinnedSectionBeanTwolist pinnedSectionBean, int i) {
                commonRecyclerViewHolder.setText(R.id.tv_title, pinnedSectionBean.getTime());
                // lvItem is a single adapter field that each bind overwrites. The click listener
                // below captures pinnedSectionBean, so it always reads the row bound here, not
                // whichever row lvItem last held.
                lvItem = commonRecyclerViewHolder.getView(R.id.lv_item);
               lvItem.setFocusable(false);
                // Each bind creates a new inner adapter over this row's details, drawing every
                // entry from item_message_inme.
                lvItem.setAdapter(new CommonAdapter<InvitationListData.DataBean>(HomeInvationActivity.this, pinnedSectionBean.getDetails(), R.layout.item_message_inme) {
                    // convert reassigns these fields for every entry, so they only ever hold the
                    // most recently drawn entry's views.
                    private TextView tvWarn;
                    private TextView tvContentdetail;
                    private TextView tvTime;
                    private TextView tvStatus;


                    @Override
                    public void convert(ViewHolder holder, InvitationListData.DataBean item, int position) {
                        tvWarn = holder.getView(R.id.tv_warn);
                        tvContentdetail = holder.getView(R.id.tv_contentdetail);
                        tvTime = holder.getView(R.id.tv_time);
                        tvStatus = holder.getView(R.id.tv_status);
                        tvWarn.setText(item.getTitle());
                        tvContentdetail.setText(item.getContent());
                        tvTime.setText(item.getTime());
                        tvStatus.setText(item.getStatus());
                        // Entries with status "待接受" are drawn in black with a theme-coloured
                        // status. Any other status, including null, turns all four texts gray.
                        if ("待接受".equals(item.getStatus())) {
                            tvWarn.setTextColor(getResources().getColor(R.color.black));
                            tvContentdetail.setTextColor(getResources().getColor(R.color.black));
                            tvTime.setTextColor(getResources().getColor(R.color.black));
                            tvStatus.setTextColor(getResources().getColor(R.color.themcolor));
                        } else {
                            tvWarn.setTextColor(getResources().getColor(R.color.text_gray9));
                            tvContentdetail.setTextColor(getResources().getColor(R.color.text_gray9));
                            tvTime.setTextColor(getResources().getColor(R.color.text_gray9));
                            tvStatus.setTextColor(getResources().getColor(R.color.text_gray9));
                        }
                    }
                });
                lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only pending entries open the dialog; the invitation id is turned into a
                        // String by concatenation.
                        if ("待接受".equals(pinnedSectionBean.getDetails().get(position).getStatus())) {
                            showInvitation(pinnedSectionBean.getDetails().get(position).getContent(), pinnedSectionBean.getDetails().get(position).getInvitationId()+"");
                        }
                    }
                });
            }

            private ListView lvItem;


        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);


        lvListview.setLayoutManager(layoutManager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {


            }
        });


        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first row's top is at or below 0,
                // meaning the list is scrolled to the top. For example, a top of -30 disables it.
                // An empty list always allows it.
                boolean enable = recyclerView.getChildCount() > 0 ? recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0 : true;
                swipRefresh.setCanRefresh(enable);
            }
        });
        varyViewHelper.setUpText("暂无消息");
        // The first load asks for page 0. setRefresh then turns on the refresh indicator, which
        // hideLoading turns off.
        myPresenter.invitationMeList(pageIndex, pageSize);
        setRefresh();
    }

    /*下拉刷新 上拉更多*/
    private void setRefresh() {
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                // Going back to page 0 makes onSuccess take its first-page branch.
                pageIndex = 0;
                myPresenter.invitationMeList(pageIndex, pageSize);
            }


        });
        //加载更多
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // The counter advances before the request is sent; onfailed undoes this when the
                // request fails.
                pageIndex += 1;
                myPresenter.invitationMeList(pageIndex, pageSize);
            }
        });


    }

    private void showInvitation(String s, String invitationId) {
        LogUtils.d("====================显示邀请弹框");
        // Each call replaces the previous dialog in signDialog. The button listeners read the
        // field when clicked, so they dismiss the dialog that is currently stored.
        signDialog = null;
        signDialog = new SignDialog.Builder(HomeInvationActivity.this)
                .setLeftText("不接受")
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        // The second argument tells invitationConfirm which answer was chosen:
                        // "refuse" here, "ok" for the right button.
                        accessive(invitationId,"refuse");
                    }
                })
                .setRightText("接受")
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        accessive(invitationId,"ok");
                    }
                })
                .create();
        signDialog.show();
    }

    private void accessive(String invitationId, String ok) {
        // This request bypasses the presenter, so its result never reaches this activity's
        // onSuccess or onfailed.
        RetrofitManager.getInstance().invitationConfirm(invitationId,ok).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onFailure(int i, String s) {
                UIUtils.showToast(s);
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                // No page is requested here: success only turns on the refresh indicator and posts
                // NewHome on the default EventBus.
                swipRefresh.setRefreshing(true);
                EventBus.getDefault().post(new NewHome());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("家庭邀请");
    }

    /**
     * No loading dialog is shown; the refresh indicator is the only loading state, and hideLoading
     * turns it off.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onfailed(int operation, String error) {
        UIUtils.showToast(error);
        // Undoes the load-more increment so that the failed page is requested again. A failed page
        // 0 leaves the counter at 0.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        // The empty view appears only when the adapter has no rows; otherwise the rows already
        // shown stay visible.
        if (adapter.getItemCount() == 0){
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public void onSuccess(int operation, Object result) {
        // Replies for any other operation are ignored.
        if (operation == HttpConstants.CODE_MYINVITAEDLIST) {
            InvitationListData data = (InvitationListData) result;
            // ReMapListUtils.getData turns the response's entry list into the row type the adapter
            // shows.
            ArrayList<PinnedSectionBeanTwolist> homeMsgList = ReMapListUtils.getData(data.getData());
            LogUtils.d(JsonUtils.parseBeantojson(homeMsgList));
            // The flag is true only for page 0, which is reached by the first load and by a
            // pull-down refresh; every load-more page passes false.
            if (pageIndex == 0) {
                adapter.refreshDatas(homeMsgList, true);
            } else {
                adapter.refreshDatas(homeMsgList, false);
            }
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }


    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
