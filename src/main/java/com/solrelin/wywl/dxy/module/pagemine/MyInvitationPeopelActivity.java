/*
 * Shows a paged list of the invitations sent for the current home (ConstantData.HOOMID), with
 * pull-to-refresh and load-more. A refresh resets pageIndex to 0, and load-more advances it before
 * calling the presenter's invitedlist. onSuccess decides from the page size whether more pages may
 * exist, then either replaces or appends the adapter's data and switches between the empty and
 * data views. onfailed rolls pageIndex back so the next attempt requests the same page.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.InvationData;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationPeopelActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    /**
     * This list is handed to the adapter as its backing data, and the adapter's refreshDatas
     * updates its contents.
     */
    private List<InvationData.DataBean> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<InvationData.DataBean> adapter;
    private VaryViewHelper varyViewHelper;
    /**
     * Zero-based page number, shared by the refresh and load-more listeners and read by onSuccess
     * to choose between replacing and appending.
     */
    private int pageIndex = 0;
    private int pagesize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview_refresh;
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_add_black);
        titleBar.titleMiddle.setText("我邀请的");

        // 创建以后进行初始化操作
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        varyViewHelper.setUpText("暂无邀请记录");
    }

    @Override
    protected void initData() {
        initAdapter();
        setRefresh();
    }
    private void initAdapter() {

        // The adapter binds one invitation per row using the item_myinvatation layout.
        adapter = new CommonRecyclerViewAdapter<InvationData.DataBean>(this, mDatas) {
            private TextView tvStatus;
            @Override
            public void convert(CommonRecyclerViewHolder holder, InvationData.DataBean bean, int position) {
                tvStatus = holder.getView(R.id.tv_status);
                // A missing or empty invited name is replaced with "" on the bean itself, so the
                // row does not show "null" after the phone number.
                if (TextUtils.isEmpty(bean.getInvitedName())){
                    bean.setInvitedName("");
                }
                // The phone number and name share one text view, separated by two tab characters.
                holder.setText(R.id.tv_nickname,bean.getInvitedPhone() + "\t\t" +bean.getInvitedName());
                tvStatus.setText(bean.getStatus());
                // The status text is compared against two fixed strings. Each gets its own colour,
                // and any other status falls back to gray.
                if ("待接受".equals(bean.getStatus())){
                    tvStatus.setTextColor(getResources().getColor(R.color.blue));
                }else if ("已接受".equals(bean.getStatus())){
                    tvStatus.setTextColor(getResources().getColor(R.color.themcolor));
                }else {
                    tvStatus.setTextColor(getResources().getColor(R.color.text_gray9));
                }
            }

            @Override
            public int getLayoutViewId(int i) {
                return R.layout.item_myinvatation;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);

    }

    private void setRefresh() {
        // The refresh indicator is shown before any reply arrives, and hideLoading turns it off.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 0, so onSuccess replaces the list instead of
                // appending to it.
                pageIndex  = 0;
                myPresenter.invitedlist(ConstantData.HOOMID,pageIndex,pagesize);
            }
        });
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // pageIndex is incremented before the request. For example, after page 0 has
                // loaded, load-more asks for page 1.
                myPresenter.invitedlist(ConstantData.HOOMID,++pageIndex,pagesize);

            }
        });

        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list has no children, or when its first
                // visible child is adapter position 0 with its top at or below the list's top
                // edge, which means the list is scrolled fully up.
                swipRefresh.setCanRefresh((recyclerView.getChildCount() == 0)
                        || (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0));
            }
        });

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.title_image_right:
                //邀请成员
                UIUtils.startActivity(AddPersonActivity.class);
                break;
        }
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void onSuccess(int tag, Object result) {
        InvationData invationData = (InvationData) result;
        // Set before refreshDatas, which takes it up on a first page.
        if (invationData.getData().size()>=pagesize){
            adapter.setLoadMore(true);
        }else {
            adapter.setLoadMore(false);
        }
       // Page 0 replaces the shown data (true), and later pages append to it (false).
       if (pageIndex==0) {
            adapter.refreshDatas(invationData.getData(),true);
        }else {
            adapter.refreshDatas(invationData.getData(),false);
        }
        // The empty view is chosen from the adapter's total item count after the update, not from
        // the size of this reply.
        if (adapter.getItemCount()==0){
            varyViewHelper.showEmptyView();
        }else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public void onfailed(int tag, String errormsg) {
        // This undoes the increment made by load-more, so a retry requests the same page. Page 0
        // is never taken below zero.
        if (pageIndex > 0) {
            pageIndex--;
        }
        Toast.makeText(this, errormsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stopping the indicator here covers both success and failure, whichever way the request
        // ends.
        swipRefresh.setRefreshing(false);
    }
}
