/*
 * Shows a paged list of invitation messages grouped into sections, and lets the user accept or
 * refuse the pending ones. initData builds the RecyclerView adapter, whose rows each hold a nested
 * ListView of the section's details, and issues the first request through the presenter. onSuccess
 * regroups each response with ReMapListUtils.getData and either replaces or appends rows depending
 * on pageIndex. pageIndex is shared by the refresh and load-more listeners, onSuccess and
 * onfailed, so every request path must set it before calling linkagesinvitationList. Tapping a
 * pending detail opens a SignDialog whose buttons call accessive, which confirms the choice with
 * the server and posts a NewHome event on success.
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
import com.solrelin.wywl.dxy.manager.ConstantData;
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
 * 联动列表
 */
public class LinkagesInvationActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;

    public int deletePosition;

    private CommonRecyclerViewAdapter<PinnedSectionBeanTwolist> adapter;
    /**
     * Backing list handed to the adapter at construction; in this class rows change only through
     * adapter.refreshDatas, never by editing this field.
     */
    private List<PinnedSectionBeanTwolist> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    /**
     * Zero-based page number: 0 makes onSuccess replace the list and any higher value makes it
     * append; refresh resets it, load-more increments it, and onfailed steps it back.
     */
    private int pageIndex = 0;
    /**
     * Rows requested per page, sent with every list request.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycleview_refresh;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("自动化消息");
    }

    @Override
    protected void initData() {
        // Wraps the RecyclerView so the screen can switch between the list and an empty-state
        // view; it must exist before setUpText below and before onSuccess or onfailed use it.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);

        adapter = new CommonRecyclerViewAdapter<PinnedSectionBeanTwolist>(LinkagesInvationActivity.this, mDatas) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_homeinvation;
            }

            // Shared by every bind of this adapter and overwritten on each convert call, so it
            // only points at the nested list of the row bound most recently.
            private ListView lvItem;

            @Override
            public void convert(CommonRecyclerViewHolder holder, PinnedSectionBeanTwolist pinnedSectionBean, int p) {

                holder.setText(R.id.tv_title, pinnedSectionBean.getTime());

                lvItem = (ListView) holder.getView(R.id.lv_item);
                // Keeps the nested ListView from taking focus inside the outer RecyclerView row.
                lvItem.setFocusable(false);
                // A fresh inner adapter is built on every bind, over this section's details list,
                // with each detail drawn from item_message_inme.
                lvItem.setAdapter(new CommonAdapter<InvitationListData.DataBean>(LinkagesInvationActivity.this, pinnedSectionBean.getDetails(), R.layout.item_message_inme) {
                    private TextView tvWarn;
                    private TextView tvContentdetail;
                    private TextView tvTime;
                    private TextView tvStatus;

                    @Override
                    public void convert(ViewHolder holder, InvitationListData.DataBean dataBean, int position) {
                        tvWarn = (TextView) holder.getView(R.id.tv_warn);
                        tvContentdetail = (TextView) holder.getView(R.id.tv_contentdetail);
                        tvTime = (TextView) holder.getView(R.id.tv_time);
                        tvStatus = (TextView) holder.getView(R.id.tv_status);

                        tvWarn.setText(dataBean.getTitle());
                        tvContentdetail.setText(dataBean.getContent());
                        tvTime.setText(dataBean.getTime());
                        // The status text is always blanked, so only the colours below tell a
                        // pending invitation from the rest.
                        tvStatus.setText("");

                        // Details whose status is exactly 待接受 are drawn in black with a
                        // theme-coloured status; any other status, including null, falls to the
                        // gray branch.
                        if ("待接受".equals(dataBean.getStatus())) {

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

                        // Position indexes the same details list the inner adapter renders, so
                        // only a pending row opens the dialog and other rows ignore the tap.
                        if ("待接受".equals(pinnedSectionBean.getDetails().get(position).getStatus())) {

                            // The invitation id is turned into a string by concatenation before it
                            // is handed to the dialog.
                            showInvitation(pinnedSectionBean.getDetails().get(position).getContent(), pinnedSectionBean.getDetails().get(position).getInvitationId() + "");
                        }

                    }
                });


            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(linearLayoutManager);
        lvListview.addItemDecoration(new DividerItemDecoration(this,
                1));
        lvListview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {


            }
        });

        // Refresh is allowed only when the list has no children, or when the first attached child
        // is adapter position 0 with its top not above the list's top edge; e.g. once row 3 is the
        // first visible child, refresh stays disabled until the user scrolls back up.
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否能下拉刷新
                swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0 ? true : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0 ? true : false);

            }
        });
        varyViewHelper.setUpText("暂无消息");


        // Requests page 0; setRefresh then shows the refresh indicator, which hideLoading clears.
        myPresenter.linkagesinvitationList(ConstantData.HOOMID, pageIndex, pageSize);
        setRefresh();
    }


    /**
     * 所有同意还是拒绝的接口都是这个接口
     */
    private void accessive(String invitationId, String status) {

        // The status is the literal sent by the dialog buttons, "ok" or "refuse"; a failure only
        // shows the server message as a toast.
        RetrofitManager.getInstance().invitationConfirm(invitationId, status).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onFailure(int code, String message) {
                UIUtils.showToast(message);
            }

            @Override
            public void onSuccess(CommonBean data) {
                // On success the refresh indicator is shown and a NewHome event is posted on the
                // default EventBus for any subscriber to react to the change.
                swipRefresh.setRefreshing(true);
                EventBus.getDefault().post(new NewHome());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Must run after initData has created adapter, since it installs the load-more listener on it.
     */
    private void setRefresh() {

        //刷新
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next onSuccess replace the list instead of appending to
                // it.
                pageIndex = 0;
                myPresenter.linkagesinvitationList(ConstantData.HOOMID, pageIndex, pageSize);
            }
        });


        adapter.setLoadMore(true);
        //加载更多
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // The page number is advanced before the request; if it fails, onfailed steps it
                // back so the next load-more asks for the same page again.
                pageIndex++;
                myPresenter.linkagesinvitationList(ConstantData.HOOMID, pageIndex, pageSize);

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        // Stops the pull-to-refresh indicator started by setRefresh or accessive.
        swipRefresh.setRefreshing(false);

    }

    @Override
    public void onSuccess(int code, Object data) {

        // Only the invitation-list response code is handled; any other code is ignored.
        if (code == HttpConstants.CODE_MYINVITAEDLIST) {

            InvitationListData listData = (InvitationListData) data;

            // Regroups the flat response data into sections, each with a time title and its list
            // of details.
            ArrayList<PinnedSectionBeanTwolist> listTwo = ReMapListUtils.getData(listData.getData());

            LogUtils.d(JsonUtils.parseBeantojson(listTwo));

            // Page 0 replaces the shown rows (true); later pages are appended (false).
            if (pageIndex == 0) {

                adapter.refreshDatas(listTwo, true);

            } else {

                adapter.refreshDatas(listTwo, false);
            }

            // The choice uses the adapter's count after the update, so an empty page 0 shows the
            // empty message while an empty later page keeps the existing rows on screen.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();

            }

        }
    }

    @Override
    public void onfailed(int code, String msg) {

        // Rolls back a failed load-more: pageIndex 2 failing becomes 1, so the next load-more
        // requests 2 again; page 0 stays 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
        UIUtils.showToast(msg);
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        // The presenter receives this activity as its contract view, so its results arrive in
        // onSuccess and onfailed.
        return new AuthorizationPresenter(this);
    }

    /**
     * Held in a field so the button listeners can dismiss the dialog they belong to.
     */
    private SignDialog signDialog;

    private void showInvitation(String message, String invitationId) {

        LogUtils.d("====================显示邀请弹框");

        if (signDialog != null) {

            signDialog = null;
        }

        // The left button refuses and the right one accepts; each dismisses the dialog before
        // calling accessive with "refuse" or "ok" and the captured invitation id.
        signDialog = new SignDialog.Builder(LinkagesInvationActivity.this)
                .setLeftText("不接受").setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        signDialog.dismiss();
                        accessive(invitationId, "refuse");
                    }
                }).setRightText("接受").setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                        accessive(invitationId, "ok");

                    }
                }).create();
        signDialog.show();
    }
}
