/*
 * Shows the timers of one device in a pull-to-refresh list and lets the user add, edit or switch
 * them on and off. Extras from the launching intent supply the category, device number, gateway
 * state and an optional group index. While the gateway state is 0, every action only shows a
 * toast. The list is requested through the presenter on each resume and each pull, and onSuccess
 * fills the adapter and switches between the empty view and the list. A switch tap changes the row
 * at once and sends the request, and the toggling flag lets onfailed reload the list when that
 * request fails.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.ItemsBeanTimes;
import com.solrelin.wywl.dxy.bean.TimingDatas;
import com.solrelin.wywl.dxy.bean.ZelpTimingData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.SimpleSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置定时闹钟
 *
 */
public class TimingActicity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.swiprefresh)
    SimpleSwipeRefreshLayout swiprefresh;
    @BindView(R.id.lv_listview)
    ListView lvlistview;
    /**
     * Row data given to the adapter when it is built in initAdapter.
     */
    private List<ItemsBeanTimes> mDatas = new ArrayList<>();

    CommonAdapter<ItemsBeanTimes> adapter;

    private String category;
    /**
     * Index of the timer group to show when the response is grouped; -1, the default when the
     * extra is missing, means the response is a flat list of timers.
     */
    private int positionkey;
    Context context;
    String devno;
    int stategateway;//网关状态
    //空空界面
    private VaryViewHelper varyViewHelper;
    /** Set while an enable/disable request is out; onSuccess 69 or onfailed clears it. */
    private boolean toggling;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_timing;
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        stategateway = getIntent().getIntExtra("stategateway", 0);
        positionkey = getIntent().getIntExtra("positionkey", -1);
        // Wraps the list view so it can be swapped for the empty view that is inflated below.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvlistview, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_notiming, null);
        // This listener opens the add screen without the five-timer check in onViewClick, since
        // the empty view is only shown when the adapter has no rows.
        varyViewHelper.setUpEmptyView(emptyView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stategateway == 0){
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                }else {
                    Intent intent = new Intent(TimingActicity.this, AddTimingActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);
                    intent.putExtra("positionkey", positionkey);
                    UIUtils.startActivity(intent);
                }
            }
        });

        initAdapter();
        setRefresh();
    }

    @Override
    protected void initView() {
        // Kept for the toasts in the click listeners and for the labels set in row binding.
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.settimeclock));
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_add_black);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                if (stategateway == 0){
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                }else {
                    // Caps timers at five: with 4 rows the add screen opens, and with 5 only the
                    // toast appears.
                    if (adapter.getCount()<5){
                        Intent intent = new Intent(TimingActicity.this, AddTimingActivity.class);
                        intent.putExtra("category", category);
                        intent.putExtra("devno", devno);
                        intent.putExtra("positionkey", positionkey);
                        UIUtils.startActivity(intent);
                    }else {
                        UIUtils.showToast("最多支持添加5个定时");
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again each time the user comes back from
        // AddTimingActivity.
        myPresenter.timerlist(category, devno);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ItemsBeanTimes>(TimingActicity.this, mDatas, R.layout.item_timing) {

            @Override
            public void convert(ViewHolder holder, ItemsBeanTimes item, int position) {
                TextView tvLable = holder.getView(R.id.tv_lable);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvWeek = holder.getView(R.id.tv_week);
                ImageView cbSelect = holder.getView(R.id.cb_select);

                tvWeek.setText(item.getWeekDetail());
                tvTime.setText(item.getTimeOfBegin());
                // Only "TurnOn" gets the open label on the theme background; any other action
                // shows the close label on the alternate background.
                if (item.getActionBegin().equals("TurnOn")) {
                    tvLable.setBackgroundResource(R.drawable.button_themcolor);
                    tvLable.setText(UIUtils.getString(TimingActicity.this.context, R.string.open));
                } else {
                    tvLable.setBackgroundResource(R.drawable.button_origin);
                    tvLable.setText(UIUtils.getString(TimingActicity.this.context, R.string.close));
                }

                // Only an enabled value of 1 shows the open checkbox; any other value shows it
                // closed.
                if (item.getEnabled() == 1) {
                    cbSelect.setImageResource(R.mipmap.checkboxopen);
                }else {
                    cbSelect.setImageResource(R.mipmap.checkboxclose);
                }

                cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stategateway == 0){
                            UIUtils.showToast(UIUtils.getString(TimingActicity.this.context, R.string.deviceoutline_cannotoperation));
                        }else {
                            // mDatas here resolves to the adapter's own data list
                            toggling = true;
                            // Flips between 0 and 1: a row at 0 is sent 1, and any other value is
                            // sent 0. The local row is changed right after the presenter call, and
                            // onSuccess for this request only clears toggling, so this local value
                            // is what the row keeps.
                            if (item.getEnabled() == 0) {
                                myPresenter.timerEnable(devno, item.getUid(), 1);
                                mDatas.get(position).setEnabled(1);
                            } else {
                                myPresenter.timerEnable(devno, item.getUid(), 0);
                                mDatas.get(position).setEnabled(0);
                            }
                            // Redraws the rows so the checkbox image follows the changed enabled
                            // value.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        lvlistview.setAdapter(adapter);
        lvlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                if (stategateway == 0){
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                }else {
                    Intent intent = new Intent(TimingActicity.this, AddTimingActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);
                    // Unlike the two add paths, this one also passes the tapped timer as JSON
                    // under "data".
                    intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(pos)));
                    intent.putExtra("positionkey", positionkey);
                    UIUtils.startActivity(intent);
                }
            }
        });

    }

    private void setRefresh() {
        swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull requests the same list as onResume does.
                myPresenter.timerlist(category, devno);
            }
        });

        lvlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // 列表滚动到顶部或为空时才允许下拉刷新
                boolean firstItem = false;
                boolean lastItem = false;
                boolean enable = false;
                // Pull-to-refresh is allowed only when the list sits at its very top, meaning
                // first visible position 0 and a first child whose top is 0. Scrolled 10 px down,
                // that top is -10 and pulling is disabled; with no children, pulling is always
                // allowed.
                if (lvlistview != null && lvlistview.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    firstItem = lvlistview.getFirstVisiblePosition() == 0;
                    // check if the top of the first visible child is at the top edge
                    lastItem = lvlistview.getChildAt(0).getTop() == 0;
                    enable = firstItem & lastItem;
                } else if (lvlistview != null && lvlistview.getChildCount() == 0) {
                    enable = true;
                }
                swiprefresh.setEnabled(enable);
            }
        });
    }

    @Override
    public void showLoading() {
        swiprefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swiprefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(int what, Object object) {
        // Only the enable and list responses are handled here; other codes are ignored.
        if (what == HttpConstants.CODE_TIMERENABLE) {
            toggling = false;
        }
        if (what == HttpConstants.CODE_TIMERLIST) {
            // -1 means a flat timer list; any other value takes the items of the group at that
            // index, which must exist in the response.
            if (positionkey == -1) {
                // The response arrives as a plain Object, so it is written to JSON and parsed
                // again as the typed bean.
                TimingDatas timingDatas = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(object), TimingDatas.class);
                adapter.reloadListView(timingDatas.getData(), true);
            } else {
                ZelpTimingData timingDatas = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(object), ZelpTimingData.class);
                adapter.reloadListView(timingDatas.getData().get(positionkey).getItems(), true);
            }
            // The empty view replaces the list when the reloaded adapter holds no rows.
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        UIUtils.showToast(msg);
        // A failed toggle reloads the list so the row shows the stored state again. what is the
        // error code, not the request, so the flag set by the toggle tells the two apart.
        if (toggling) {
            toggling = false;
            myPresenter.timerlist(category, devno);
        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        // Builds the presenter bound to this view.
        return new HomeDataPresenter(this);
    }
}
