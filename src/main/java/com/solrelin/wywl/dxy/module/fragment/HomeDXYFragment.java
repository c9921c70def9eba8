/*
 * Home screen that lists areas page by page in a recycler view, under a collapsing app bar whose
 * header shows totals for projects, devices, faults, warnings and offline devices. freshData runs
 * on each resume and on pull-to-refresh and restarts at page 1, while the recycler's loadMore asks
 * the presenter for the next page. onSuccess appends each sorted page to mDatas, which the adapter
 * shows directly, then recomputes the totals over all loaded rows and switches the empty view on
 * or off. onfailed clears the loading state and steps the page back. Header tiles open filtered
 * device lists, header icons open the add, message and search screens, and the app bar offset
 * fades the header and moves the search bar.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.fbw.FbwCommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.fbw.FbwCommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.module.devicebook.DeviceBookActivity;
import com.solrelin.wywl.dxy.module.pagemine.MessaAlarmActivity;
import com.solrelin.wywl.dxy.module.region.AddregionActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.module.region.SearchActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.fbw.FbwRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeDXYFragment extends BaseMVPFragment<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.reycleview)
    FbwRecyclerView reycleview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.lt_search)
    LinearLayout ltSearch;
    @BindView(R.id.lt_data)
    LinearLayout ltData;
    @BindView(R.id.lt_empty)
    LinearLayout ltEmpty;
    @BindView(R.id.tv_addnow)
    TextView tvAddnow;
    @BindView(R.id.view_project)
    View project;
    @BindView(R.id.view_device)
    View device;
    @BindView(R.id.view_fault)
    View fault;
    @BindView(R.id.view_warn)
    View warn;
    @BindView(R.id.view_offine)
    View offine;
    /**
     * Filled in initView by looking inside each of the five tile views, because every tile uses
     * the same child ids tv_data_title and tv_data_num.
     */
    private TextView tvDataTitleProject, tvDataTitleDevice, tvDataTitleFault, tvDataTitleWarn, tvDataTitleOffine;
    private TextView tvDataNumProject, tvDataNumDevice, tvDataNumFault, tvDataNumWarn, tvDataNumOffine;

    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    /**
     * Backing list shared with the adapter; changing it and then calling notifyDataSetChanged is
     * how the visible list updates.
     */
    private List<RegionAreaList.DataBean> mDatas = new ArrayList<>();
    private DialogNo dialogNo;

    private FbwCommonRecyclerViewAdapter<RegionAreaList.DataBean> adapter;
    /**
     * Last app bar offset handled; a callback with the same offset is skipped.
     */
    private int verticalOffsetBefore = 0;
    /**
     * Pages are 1-based; stepped back when a later page comes back empty or fails.
     */
    private int pageindex = 1;
    int pageSize = 10;

    /**
     * Runs on resume and on pull-to-refresh. The list is cleared and the adapter notified
     * before the request.
     */
    private void freshData() {
        pageindex = 1;
        mDatas.clear();
        adapter.notifyDataSetChanged();
        myPresenter.getall(pageindex, pageSize);
    }

    private void initAdapter() {
        // The adapter is built on mDatas itself, so it must exist before freshData runs from
        // onResume, because freshData calls notifyDataSetChanged on it.
        adapter = new FbwCommonRecyclerViewAdapter<RegionAreaList.DataBean>(getActivity(), mDatas) {
            @Override
            public void convert(FbwCommonRecyclerViewHolder holder, RegionAreaList.DataBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getName());
                holder.setImage(R.id.iv_image, R.mipmap.icon_region);
                holder.setText(R.id.tv_device_num, bean.getDevCount() + "");
                holder.setText(R.id.tv_fault_num, bean.getFaultCount() + "");
                holder.setText(R.id.tv_warn_num, bean.getAlarmCount() + "");
                holder.setText(R.id.tv_offine_num, bean.getDevOfflineCount() + "");
            }

            @Override
            public int getLayoutViewId(int i) {
                return R.layout.dxy_item_home_recycleview;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        reycleview.setLayoutManager(manager);
        reycleview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2px(10), R.color.bg_home));
        reycleview.setAdapter(adapter);
        // Each loadMore raises pageindex before the request. onSuccess and onfailed both clear the
        // load-more state, and both step the index back if the page is empty or fails.
        reycleview.setOnRecyclerViewLoadMoreListener(new FbwRecyclerView.OnRecyclerViewLoadMoreListener() {
            @Override
            public void loadMore() {
                Log.d("xxxxxxxxxxx", "loadMore");
                pageindex++;
                myPresenter.getall(pageindex, pageSize);
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new FbwCommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, FbwCommonRecyclerViewHolder viewHolder, int position) {
                Intent intent = new Intent(getContext(), RegionSquareActivity.class);
                // The tapped row's id and name go to RegionSquareActivity as the extras "areaid"
                // and "name".
                intent.putExtra("areaid", adapter.getItem(position).getId());
                intent.putExtra("name", adapter.getItem(position).getName());
                UIUtils.startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homedxy_fragment;
    }

    private void initAppbar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffsetBefore != verticalOffset) {
                    //只有滑动变化时才做处理
                    verticalOffsetBefore = verticalOffset;
                    // The right margin grows linearly from 10dp when expanded to 110dp when fully
                    // collapsed. The multiplication comes before the integer division to keep
                    // precision. For example, with dip2px(100)=300, dip2px(10)=30, a scroll range
                    // of 600 and an offset of -300, the margin is 300*300/600+30=180.
                    int marginRight = Math.abs(verticalOffsetBefore) * UIUtils.dip2px(100) / appBarLayout.getTotalScrollRange() + UIUtils.dip2px(10);
                    // The cast requires ltSearch's layout params to be
                    // CollapsingToolbarLayout.LayoutParams, which are then used through their
                    // FrameLayout.LayoutParams type.
                    FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) ltSearch.getLayoutParams();
                    // The float cast keeps the ratio fractional; with the numbers above it is 0.5,
                    // so the header alpha becomes 0.5, and when fully collapsed the alpha is 0.
                    float ratio = Math.abs(verticalOffsetBefore) / (float) appBarLayout.getTotalScrollRange();
                    constraintLayout.setAlpha((float) (1.0 - ratio));
                    // When fully collapsed, the data panel is hidden and the search bar gets a
                    // 10dp bottom margin. At any other offset the panel is visible and the bottom
                    // margin is 0.
                    if (Math.abs(verticalOffsetBefore) == appBarLayout.getTotalScrollRange()) {
                        //代表完全折叠
                        ltData.setVisibility(View.GONE);
                        params.setMargins(UIUtils.dip2px(10), UIUtils.dip2px(10), marginRight, UIUtils.dip2px(10));
                        ltSearch.setLayoutParams(params);
                    } else {
                        ltData.setVisibility(View.VISIBLE);
                        params.setMargins(UIUtils.dip2px(10), UIUtils.dip2px(10), marginRight, UIUtils.dip2px(0));
                        ltSearch.setLayoutParams(params);
                    }
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The project tile has no case here and is never given this listener. Each of the
            // other four tiles opens DeviceBookActivity with 0 and its own BookType.
            switch (v.getId()) {
                //2.设备
                case R.id.view_device:
                    DeviceBookActivity.startDeviceBookActivity(getContext(), 0, DeviceBookActivity.BookType.all);
                    break;
                //3.故障
                case R.id.view_fault:
                    DeviceBookActivity.startDeviceBookActivity(getContext(), 0, DeviceBookActivity.BookType.fault);

                    break;
                //4.预警
                case R.id.view_warn:
                    DeviceBookActivity.startDeviceBookActivity(getContext(), 0, DeviceBookActivity.BookType.warn);
                    break;
                //5.离线
                case R.id.view_offine:
                    DeviceBookActivity.startDeviceBookActivity(getContext(), 0, DeviceBookActivity.BookType.offline);

                    break;
            }
        }
    };

    /**
     * Header totals are summed over every loaded row and recomputed from zero on each successful
     * page, then written out by setData.
     */
    int projectCount = 0;//P
    int deviceCount = 0;//D
    int faultCount = 0;
    int warnCount = 0;
    int offlineCount = 0;

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
        initAppbar();
    }

    @Override
    protected void initView() {
        // Lookups are scoped to each tile view, because all five tiles share the same child ids.
        tvDataTitleProject = project.findViewById(R.id.tv_data_title);
        tvDataNumProject = project.findViewById(R.id.tv_data_num);
        tvDataTitleDevice = device.findViewById(R.id.tv_data_title);
        tvDataNumDevice = device.findViewById(R.id.tv_data_num);
        tvDataTitleFault = fault.findViewById(R.id.tv_data_title);
        tvDataNumFault = fault.findViewById(R.id.tv_data_num);
        tvDataTitleWarn = warn.findViewById(R.id.tv_data_title);
        tvDataNumWarn = warn.findViewById(R.id.tv_data_num);
        tvDataTitleOffine = offine.findViewById(R.id.tv_data_title);
        tvDataNumOffine = offine.findViewById(R.id.tv_data_num);
        //重新设置下数据
        setData();
        // These four views are the ones onChildClick switches on.
        ViewUtils.setOnClickListeners(this, ltSearch, ivAdd, ivMessage, tvAddnow);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                freshData();
            }
        });

        tvDataTitleProject.setText("项目");
        tvDataTitleDevice.setText("设备");
        tvDataTitleFault.setText("故障");
        tvDataTitleWarn.setText("预警");
        tvDataTitleOffine.setText("离线");
        findViewById(R.id.view_device).setOnClickListener(onClickListener);
        findViewById(R.id.view_fault).setOnClickListener(onClickListener);
        findViewById(R.id.view_warn).setOnClickListener(onClickListener);
        findViewById(R.id.view_offine).setOnClickListener(onClickListener);
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            // The empty-state button and the add icon both open AddregionActivity.
            case R.id.tv_addnow:
            case R.id.iv_add:
                UIUtils.startActivity(AddregionActivity.class);
                break;
            case R.id.iv_message:
                UIUtils.startActivity(MessaAlarmActivity.class);
                break;
            case R.id.lt_search:
                UIUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onfailed(int flag, String msg) {
        // For the flag values listed here, a one-button dialog with the server_upgrade text is
        // shown in addition to the toast below. Any other flag only gets the toast.
        if (flag == 501 || flag == 502 || flag == 503 || flag == 504 || flag == 505 || flag == -1200 || flag == -1201 || flag == -1202 || flag == -1203 || flag == -1204 || flag == -1205 || flag == -1206 || flag == -1207) {
            dialogNo = new DialogNo.Builder(getActivity())
                    .setLeftText("知道了")
                    .setContentText(UIUtils.getString(getContext(), R.string.server_upgrade))
                    .setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogNo.dismiss();
                        }
                    })
                    .create();
            dialogNo.show();
        }
        // Both loading indicators are cleared for every failure, whatever the flag.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        reycleview.setLoadMoreing(false);
        if (pageindex > 1) {
            pageindex--;
        }
        UIUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        freshData();
    }

    @Override
    public void onSuccess(int type, Object object) {
        // The loading indicators are cleared for any response type, but only type 228 updates the
        // list.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        reycleview.setLoadMoreing(false);
        if (type == 228) {
            RegionAreaList regionList = (RegionAreaList) object;
            LogUtils.d("区域列表：" + JsonUtils.parseBeantojson(object));
            List<RegionAreaList.DataBean> data = regionList.getData();
            // An empty later page steps pageindex back so the next loadMore asks for the same page. It
            // returns before the totals and the empty view are updated.
            if (data.size() == 0 && pageindex > 1) {
                pageindex--;
                return;
            }
            // Collections.sort needs DataBean to be Comparable, and it orders only this page.
            // Later pages are appended after the rows already loaded, so the whole list is sorted
            // within each page, not across pages.
            Collections.sort(data);
            // Page 1 replaces the list, and every later page is appended.
            if (pageindex == 1) {
                mDatas.clear();
            }
            mDatas.addAll(data);
            adapter.notifyDataSetChanged();
            // For example, with device counts 4 and 6 on page 1 and 5 on page 2, deviceCount is 10
            // after page 1 and 15 after page 2.
            projectCount = 0;
            deviceCount = 0;
            faultCount = 0;
            warnCount = 0;
            offlineCount = 0;
            for (RegionAreaList.DataBean bean : mDatas) {
                projectCount += bean.getProjectCount();
                deviceCount += bean.getDevCount();
                faultCount += bean.getFaultCount();
                warnCount += bean.getAlarmCount();
                offlineCount += bean.getDevOfflineCount();
            }
            setData();
            //查看下列表是否为空
            if (adapter.getItemCount() == 0) {
                ltEmpty.setVisibility(View.VISIBLE);
            } else {
                ltEmpty.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Writes each total as a decimal string into its tile.
     */
    private void setData() {
        tvDataNumProject.setText(projectCount + "");
        tvDataNumDevice.setText(deviceCount + "");
        tvDataNumFault.setText(faultCount + "");
        tvDataNumWarn.setText(warnCount + "");
        tvDataNumOffine.setText(offlineCount + "");
    }

    @Override
    public void showLoading() {
        // Loading start and end map directly to the base fragment's load dialog.
        showLoaddialog();
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }
}
