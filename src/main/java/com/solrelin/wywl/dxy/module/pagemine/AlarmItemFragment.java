/*
 * Shows alarm notifications as a paged, pull-to-refresh list in which each RecyclerView row holds
 * a time label and a nested ListView of the alarms grouped under it. onResume and pull-to-refresh
 * request page 1 and load-more requests the next page, all through myPresenter.alarmlogs. Results
 * arrive in onSuccess, which appends to dataList, regroups the whole list and hands it to the
 * adapter. pageIndex is shared by the request callers and the result handlers and decides whether
 * dataList is reset. Tapping an inner alarm marks it read, tells the presenter, and opens its
 * detail screen.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.InformationBeans;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.region.BaojingDetailActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.ReMapListUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AlarmItemFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {
    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    /**
     * Given to the adapter when it is built; later data reaches the adapter through refreshDatas.
     */
    private List<InformationBeans> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    private CommonRecyclerViewAdapter<InformationBeans> adapter;
    /**
     * 1-based page number: reset to 1 by onResume and refresh, raised by load-more, and lowered
     * again by onfailed.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Every alarm loaded since the last page-1 result; the grouped rows are rebuilt from this
     * whole list after each page.
     */
    List<InformationBean.DataDTO> dataList=new ArrayList<>();

    private void setAdapter() {
        // The empty/data switcher wraps the RecyclerView, and onSuccess uses it to toggle between
        // the two views.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), lvRecyclerview, null);
        adapter = new CommonRecyclerViewAdapter<InformationBeans>(getContext(), mDatas) {
            private ListView lvItem;

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_message_alarm;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, InformationBeans infoBeans, int position) {
                holder.setText(R.id.time, infoBeans.getTime());
                lvItem = holder.getView(R.id.alarm_list);
                lvItem.setFocusable(false);
                lvItem.setAdapter(new CommonAdapter<InformationBean.DataDTO>(getContext(), infoBeans.getDataDTO(), R.layout.item_message_alarm_item) {
                    private TextView noticeTitle;
                    private TextView devname;
                    private TextView areapath;
                    private TextView tvTime;
                    private View spot;

                    @Override

                    public void convert(ViewHolder holder, InformationBean.DataDTO dataDTO, int position) {
                        noticeTitle = holder.getView(R.id.noticeTitle);
                        devname = holder.getView(R.id.devname);
                        tvTime = holder.getView(R.id.tv_time);
                        areapath = holder.getView(R.id.areapath);
                        spot=holder.getView(R.id.spot);
                        noticeTitle.setText(dataDTO.getNoticeTitle());
                        devname.setText("设备： " + dataDTO.getDevname());
                        tvTime.setText(dataDTO.getTime());
                        areapath.setText("项目： " + dataDTO.getAreapath());
                        holder.setImageByUrl(R.id.iv_device, dataDTO.getIcon());
                        // INVISIBLE rather than GONE keeps the spot's space, so read and unread
                        // rows keep the same layout.
                        if (dataDTO.isMarkRead()){
                            spot.setVisibility(View.INVISIBLE);
                        }else {
                            spot.setVisibility(View.VISIBLE);
                        }
                    }
                });
                lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int alarmPosition, long l) {
                        // The read flag is set on the shared DataDTO so that the later
                        // notifyDataSetChanged hides its spot; the server is told separately
                        // through setmarkread with 0 as the second argument.
                        infoBeans.getDataDTO().get(alarmPosition).setMarkRead(true);
                        myPresenter.setmarkread( infoBeans.getDataDTO().get(alarmPosition).getId(),0);

                        InformationBean.DataDTO dataDTO=infoBeans.getDataDTO().get(alarmPosition);
                        Intent intent=new Intent(getContext(), BaojingDetailActivity.class);
                        // The detail screen receives the alarm as a fastjson string under the
                        // "DataDTO" key and must parse it back with the same bean type.
                        intent.putExtra("DataDTO", JSON.toJSONString(dataDTO));
                        UIUtils.startActivity(intent);
                        // Rebinds all outer rows, which recreates each inner adapter and picks up
                        // the new read flag.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        };

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lvRecyclerview.setLayoutManager(manager);
        lvRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        lvRecyclerview.setAdapter(adapter);


        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });

        lvRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 列表为空或第一项完全可见时才允许下拉刷新
                swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0
                        || (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0));
            }

        });
        varyViewHelper.setUpText("暂无消息");
    }

    private void setRefresh() {
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // The same fixed filter arguments follow the page number in every alarmlogs call
                // in this class.
                myPresenter.alarmlogs(pageIndex, pageSize,0,0,"","","","",-1);
            }
        });

        // Turns on the adapter's load-more callback; each call asks for the page after the current
        // pageIndex.
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                pageIndex++;
                myPresenter.alarmlogs(pageIndex, pageSize,0,0,"","","","",-1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_alarm_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // setAdapter must run first, because setRefresh registers listeners on the adapter that
        // setAdapter creates.
        setAdapter();
        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so onSuccess clears dataList and drops
        // earlier pages.
        pageIndex = 1;
        myPresenter.alarmlogs(pageIndex, pageSize,0,0,"","","","",-1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int tag, Object obj) {
        if (tag == HttpConstants.getAlarmlist) {
            InformationBean informationBean = (InformationBean) obj;
            List<InformationBean.DataDTO> datas = informationBean.getData();
            for (int i = 0; i < datas.size(); i++) {
                // A createtime of the form dateTtime is split at "T": the part before becomes the
                // date and the part after becomes the time shown in the row. Each value must
                // contain a "T", or times[1] is out of bounds.
                String[] times = datas.get(i).getCreatetime().split("T");
                datas.get(i).setTime(times[1]);
                datas.get(i).setDate(times[0]);
            }
            // Only a page-1 result discards earlier alarms, so a refresh replaces the list while
            // load-more extends it.
            if (pageIndex == 1) {
                dataList.clear();
            }
            dataList.addAll(datas);
            // Grouping is rebuilt from the full dataList each time, so the adapter always receives
            // the complete row list with the same true flag.
            ArrayList<InformationBeans> list = ReMapListUtils.getDatas(dataList);
            LogUtils.e(list.toString());
            adapter.refreshDatas(list, true);
            // With no rows, the empty view shows the empty-state text set in setAdapter.
            if (adapter.getItemCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }

            // Stops the refresh spinner once data is applied; onfailed stops it for a failed
            // request.
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onfailed(int tag, String error) {
        if (tag == HttpConstants.getAlarmlist) {
            UIUtils.showToast(error);
            // Rolls back a failed load-more so the next attempt asks for the same page. If page 3
            // fails, pageIndex returns to 2 and the next load-more requests 3 again. Page 1 is
            // never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
