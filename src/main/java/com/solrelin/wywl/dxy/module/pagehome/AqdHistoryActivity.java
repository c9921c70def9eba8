/*
 * Lists one device's readings for a chosen day, one metric at a time, fetched page by page through
 * the presenter's states call. initData reads category and device number from the Intent, builds
 * the seven metric tabs, the adapter and the refresh listeners, and initAdapter issues the first
 * request. Arrow buttons step the day back up to 30 days and forward to today, reset paging and
 * refetch; pull-to-refresh reloads only when today is shown, and load-more requests the next page
 * with the pageState token the server returned. Tab changes only redraw rows, since each row bean
 * carries every metric.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.bean.TemHistoryBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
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

public class AqdHistoryActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements  HomeDataContract.View{
    @BindView(R.id.smart_tablayout)
    CommonTabLayout smartTablayout;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    /**
     * Backing list handed to the adapter; onSuccess calls refreshDatas with true for a first page
     * and false for a later one.
     */
    private List<TemHistoryBean.DataBean.PagedDataBean> mDatas=new ArrayList<>();

    public int deletePosition;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    private VaryViewHelper varyViewHelper;
    private CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean> adapter;
    private String category;
    private String devno;
    /**
     * 0 marks a first page (initial load, day change or refresh), 1 a load-more page; onSuccess
     * reads it to choose the refreshDatas flag.
     */
    private int pageIndex;
    private int pageSize=20;
    /**
     * Paging token from the last response; null requests a first page and also stops load-more
     * from sending anything.
     */
    private String pageState;
    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Day being queried; requests after a day change or refresh send it with dashes removed.
     */
    private String date;
    /**
     * Offset in days from today: 0 is today, and the arrows keep it between -30 and 0.
     */
    private int day;
    /**
     * Selected tab index 0 to 6, read by convert to choose which metric each row shows.
     */
    private int currentPosition;
    private String[] tabTitles=new String[7];
    private ArrayList<CustomTabEntity> mTabEntities=new  ArrayList<>();

    @Override
    public HomeDataPresenter initPresenter() {

        return new HomeDataPresenter(this);
    }

    /**
     * Only CODE_PAGESTATE is handled. A response without data clears the list only on a first
     * page, so an empty load-more keeps the rows already shown; in every case the empty view
     * appears when the adapter has no items.
     */
    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode){
            case HttpConstants.CODE_PAGESTATE://查询历史
                TemHistoryBean beanhistory= (TemHistoryBean) data;
                if (beanhistory.getData()!=null){
                    pageState=beanhistory.getData().getPagedState();
                    if (pageIndex==0){//初始或刷新
                        adapter.refreshDatas(beanhistory.getData().getPagedData(),true);
                    }else {
                        adapter.refreshDatas(beanhistory.getData().getPagedData(),false);
                    }
                }else if (pageIndex==0){
                    adapter.refreshDatas(new ArrayList<TemHistoryBean.DataBean.PagedDataBean>(),true);
                }
                if (adapter.getItemCount()==0){
                    varyViewHelper.showEmptyView();
                }else {
                    varyViewHelper.showDataView();
                }

                break;

        }
    }

    /**
     * Shows the server message, then picks the empty or data view from what the adapter already
     * holds, leaving its rows unchanged.
     */
    @Override
    public void onfailed(int code, String message) {
        UIUtils.showToast(message);
        if (adapter.getItemCount()==0){
            varyViewHelper.showEmptyView();
        }else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_history_recycleview_refresh;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("历史记录");
        date = TimeUtil.getTime2();
        tvTime.setText(TimeUtil.getcurrentTime2());
        // Today is the newest day allowed, so the next arrow starts greyed out and disabled.
        ivNext.setAlpha(0.3f);
        ivNext.setEnabled(false);
        ivBefor.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        smartTablayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The helper must exist before initAdapter, which sets its empty text, and the adapter
        // before setRefresh, which enables its load-more.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        setTabListener();
        initAdapter();
        setRefresh();
    }


    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<TemHistoryBean.DataBean.PagedDataBean>(this, mDatas) {
            private ListView lvItem;



            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_temhistory;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, TemHistoryBean.DataBean.PagedDataBean bean, final int position) {
                // Cases follow the tabTitles order in setTabListener, so tab 1 shows temperature
                // divided by 100; an index outside 0 to 6 leaves tv_title as it was.
                switch (currentPosition){
                    case 0:
                        holder.setText(R.id.tv_title,"PM2.5："+bean.getPM25()+"ug/m³");
                        break;
                    case 1:
                        holder.setText(R.id.tv_title,"温度："+bean.getTemperature()/100+"℃");
                        break;
                    case 2:
                        holder.setText(R.id.tv_title,"湿度："+bean.getHumidity()/100+"%");
                        break;
                    case 3:
                        holder.setText(R.id.tv_title,"甲醛："+bean.getCH20()+"ug/m³");
                        break;
                    case 4:
                        holder.setText(R.id.tv_title,"CO2："+bean.getCO2()+"ppm");
                        break;
                    case 5:
                        holder.setText(R.id.tv_title,"TVOC："+bean.getTVOC()+"ug/m³");
                        break;
                    case 6:
                        holder.setText(R.id.tv_title,"PM10："+bean.getPM100()+"ug/m³");
                        break;
                }

                holder.setText(R.id.tv_time, TimeUtil.getHMS(bean.getTime()));


            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvListview.setLayoutManager(layoutManager);

        lvListview.addItemDecoration(new DividerItemDecoration(this, 1));
        lvListview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when the list is empty or its first item is at
                // position 0 with its top not above the list's edge, so the pull gesture only
                // starts at the top of the list.
                swipRefresh.setCanRefresh((recyclerView.getChildCount() == 0) || (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0));
            }

        });

        varyViewHelper.setUpText("暂无历史记录");
        // First request with no paging token; its result reaches onSuccess with pageIndex still 0,
        // so it replaces the list.
        myPresenter.states(category,devno,pageSize,pageState,date,null);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            // Each arrow resets to a first page and clears pageState before requesting the new
            // day. Going back stops at -30: from -29 a press sets day to -30, loads that day, then
            // disables the back arrow.
            case R.id.iv_befor:
                pageIndex=0;
                ivNext.setAlpha(1f);
                ivNext.setEnabled(true);
                if(day>-30){
                    day = day-1;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(),day);
                    tvTime.setText(date);
                    pageState=null;
                    myPresenter.states(category,devno,pageSize,null,date.replace("-",""),null);
                }
                if (day<=-30){
                    ivBefor.setAlpha(0.3f);
                    ivBefor.setEnabled(false);
                }else {
                    ivBefor.setAlpha(1f);
                    ivBefor.setEnabled(true);
                }
                break;

            case R.id.iv_next:
                pageIndex=0;
                ivBefor.setAlpha(1f);
                ivBefor.setEnabled(true);
                // Forward steps toward 0 and reaching today disables the next arrow; the date is
                // recomputed from today plus the offset, not from the previous date.
                if(day<0){
                    day = day+1;
                    pageState=null;
                    date = TimeUtil.getAfterDaysTime(TimeUtil.getcurrentTime2(),day);
                    tvTime.setText(date);
                    myPresenter.states(category,devno,pageSize,pageState,date.replace("-",""),null);
                }
                if (day>=0){
                    ivNext.setAlpha(0.3f);
                    ivNext.setEnabled(false);
                }else {
                    ivNext.setAlpha(1f);
                    ivNext.setEnabled(true);
                }
                break;
        }
    }

    private void setRefresh() {
        // Starts the spinner for the initial request; hideLoading stops it.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Past days are not reloaded by a pull; the spinner is simply stopped.
                if (date.equals(TimeUtil.getcurrentTime2())){
                    pageIndex=0;
                    pageState=null;
                    myPresenter.states(category,devno,pageSize,pageState,date.replace("-",""),null);
                }else {
                    swipRefresh.setRefreshing(false);
                }
            }


        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // A null token means no further page is known, so nothing is sent.
                if (pageState==null){
                    return;
                }
                // pageIndex 1 makes onSuccess pass false to refreshDatas for this page.
                pageIndex=1;
                myPresenter.states(category,devno,pageSize,pageState,date.replace("-",""),null);
            }

        });

    }

    private void setTabListener() {
        tabTitles[0]="PM2.5";
        tabTitles[1]="温度";
        tabTitles[2]="湿度";
        tabTitles[3]="甲醛";
        tabTitles[4]="CO2";
        tabTitles[5]="TVOC";
        tabTitles[6]="PM10";
        // One tab entity per title, in the same order convert expects.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }

        smartTablayout.setTabData(mTabEntities);
        smartTablayout.setIndicatorWidth(UIUtils.dip2px(11));
        smartTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Loaded rows already carry all metrics, so selecting a tab just redraws them
                // without a new request.
                currentPosition=position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the refresh spinner, whether it was started by setRefresh or by a pull.
        swipRefresh.setRefreshing(false);
    }
}
