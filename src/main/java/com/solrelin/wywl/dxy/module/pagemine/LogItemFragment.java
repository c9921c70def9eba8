/*
 * Shows a fixed, three-row menu of log categories in a RecyclerView and opens LogActivity for the
 * row tapped, passing the row index as the "type" extra. The rows come from a local list, not from
 * the presenter, so onSuccess has nothing to do. initData builds the empty/data view helper before
 * setAdapter runs, because onfailed relies on both the helper and the adapter.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志类型列表，点击进入对应的日志页面
 */
public class LogItemFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    /**
     * Backing list shared with the adapter; its order fixes the "type" value each row sends.
     */
    private List<String> mDatas = new ArrayList<>();
    private int homeId;
    private CommonRecyclerViewAdapter<String> adapter;
    private int pageIndex = 0;
    private int pageSize = 20;
    private VaryViewHelper varyViewHelper;
    public boolean isResume;
    public int deletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_notifyalarmfragment;
    }

    /**
     * Clears the list before adding the three labels so that a repeat call does not show duplicate
     * rows.
     */
    private void setAdapter() {
        // Recyclerview adapter
        mDatas.clear();
        mDatas.add("登录日志");
        mDatas.add("操作日志");
        mDatas.add("设备状态日志");
        adapter = new CommonRecyclerViewAdapter<String>(getActivity(), mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String itemData, int position) {
                holder.setText(R.id.tv_title, itemData);
                holder.setText(R.id.tv_waitnum, "");

            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_message_notify;
            }
        };
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lvListview.setLayoutManager(manager);

        lvListview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2px(10)));
        lvListview.setAdapter(adapter);
        // The tapped position goes to LogActivity unchanged as "type": tapping "设备状态日志", the third
        // row, sends 2.
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), LogActivity.class);
                intent.putExtra("type", position);
                UIUtils.startActivity(intent);

            }
        });
    }


    @Override
    protected void initData() {
        // The helper wraps lvListview so that onfailed can switch between the empty view and the
        // list.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), lvListview, null);
        setAdapter();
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

    }

    /**
     * After the toast, the empty view is shown only when the adapter has no rows. With the three
     * fixed labels loaded, the count is 3, so the list stays visible.
     */
    @Override
    public void onfailed(int code, String message) {
        UIUtils.showToast(message);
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

    @Override
    public void onSuccess(int code, Object data) {


    }
}
