/*
 * Shows one device's logs for a chosen day as a paged list with pull-to-refresh, in one of three
 * kinds picked by the "position" argument: alarm, device state or operation logs. initView builds
 * all three adapters but attaches only the one for that kind. Pull-to-refresh, the date arrows and
 * load-more all go through getData, which first records the shown date in selectTime and then asks
 * the presenter for the current page. Results come back through onSuccess, which routes them by
 * request code to the matching fresh method. The shared page counter and selectTime tie these
 * steps together, and onfailed rolls the counter back.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.LogContract;
import com.solrelin.wywl.dxy.mvp.presenter.LogPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.WarnLogDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DeviceLogWebFragment extends BaseMVPFragment<LogContract.View, LogPresenter> implements LogContract.View {

    /**
     * Device number sent with every presenter request to limit the logs to this device.
     */
    private String devno;
    /**
     * Holds the selected day; the arrow buttons move it one day at a time and showView formats it.
     */
    Calendar calendar;

    @BindView(R.id.pre_date)
    ImageView pre_date;
    @BindView(R.id.time_show)
    TextView time_show;
    @BindView(R.id.next_date)
    ImageView next_date;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;


    private Context context;
    /**
     * The selected day as a yyyy-MM-dd string, set by showView at the start of each getData call
     * and used as the date filter.
     */
    private String selectTime;
    /**
     * 0 selects alarm logs, 1 device state logs, 2 operation logs; any other value attaches no
     * adapter and makes getData send no request.
     */
    private int key;
    /**
     * One-based page number shared by all three lists: reset to 1 on refresh or date change,
     * raised by load-more, lowered again on failure.
     */
    private int page = 1;
    private VaryViewHelper varyViewHelper;

    /**
     * Operation and device state rows share one bean type and differ only in layout and in which
     * fields they show.
     */
    private CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO> operationAdapter;
    private CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO> deviceStateAdapter;

    private CommonRecyclerViewAdapter<WarnLogData.DataBean.RowsBean> warnLogAdapter;

    private List<OperationtoareaLogBean.DataDTO> operationBeanDatas = new ArrayList<>();
    private List<OperationtoareaLogBean.DataDTO> deviceStateDatas = new ArrayList<>();
    private List<WarnLogData.DataBean.RowsBean> warnLogDatas = new ArrayList<>();

    //加载更多
    private CommonRecyclerViewAdapter.OnLoadMoreListener loadMoreListener = new CommonRecyclerViewAdapter.OnLoadMoreListener() {
        @Override
        public void onloadmore() {
            // The counter is raised before the fetch so the request asks for the next page; if it
            // fails, onfailed lowers it again, so from page 3 a failed load of page 4 leaves 3 and
            // the next load-more retries page 4.
            page += 1;
            getData();
        }
    };


    /**
     * 设备状态日志
     *
     * @param data
     */
    private void freshDeviceStateLog(OperationtoareaLogBean data) {
        // The flag is true only for the first page, which tells the adapter whether this response
        // starts the list or continues it.
        if (page == 1) {
            deviceStateAdapter.refreshDatas(data.getData(), true);
        } else {
            deviceStateAdapter.refreshDatas(data.getData(), false);
        }
        // The empty view is chosen from the adapter's count after the update, not from the size of
        // this response.
        if (deviceStateAdapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    /**
     * 操作日志
     *
     * @param data
     */
    private void freshOperationLog(OperationtoareaLogBean data) {
        if (page == 1) {
            operationAdapter.refreshDatas(data.getData(), true);
        } else {
            operationAdapter.refreshDatas(data.getData(), false);
        }
        if (operationAdapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    /**
     * 报警日志
     *
     * @param data
     */
    private void freshWarnLog(WarnLogData data) {
        if (page == 1) {
            warnLogAdapter.refreshDatas(data.getData().getRows(), true);
        } else {
            warnLogAdapter.refreshDatas(data.getData().getRows(), false);
        }
        if (warnLogAdapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    /**
     * Shows the refresh indicator, makes a pull reload from the first page, and allows a pull only
     * while the list is scrolled to its top.
     */
    private void setRefresh() {
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                // A pull always restarts from the first page of the current day, however many
                // pages load-more has fetched.
                page = 1;
                getData();
            }
        });
        lvListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pulling down may start a refresh only when the list has no rows or its first
                // attached row is the list's first row and sits at or below the top edge.
                // Otherwise the pull would fight the list's own upward scroll.
                swipRefresh.setCanRefresh(recyclerView.getChildCount() == 0 ||
                        (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                                && recyclerView.getChildAt(0).getTop() >= 0));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        // The arguments bundle must carry "devno" and "position"; a missing position falls back to
        // 0, the alarm log.
        devno = getArguments().getString("devno");
        key = getArguments().getInt("position", 0);
        getArguments().getString("category");

        context = getActivity();
        // The calendar is fixed to the Asia/Shanghai zone so the selected day does not depend on
        // the phone's zone; showView formats it in the same zone.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));

        // The fragment itself is the click listener; the two arrow clicks are handled in
        // onChildClick.
        pre_date.setOnClickListener(this);
        next_date.setOnClickListener(this);

        // The helper wraps the list so it can switch between the rows and an empty view, whose
        // text is the no-log string.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), lvListview, null);
        varyViewHelper.setUpText(UIUtils.getString(getContext(), R.string.string_nolog));


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lvListview.setLayoutManager(manager);
        lvListview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets 6dp above and below, so neighbouring rows end up 12dp apart.
                outRect.set(0, UIUtils.dip2px(6), 0,
                        UIUtils.dip2px(6));
            }
        });


        //操作
        operationAdapter = new CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO>(
                getContext(),
                operationBeanDatas) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationtoareaLogBean.DataDTO o, int position) {

                holder.setText(R.id.tv_operation, "[" + o.getOperationType() + "]");
                holder.setText(R.id.tv_warn, o.getContent());
                holder.setText(R.id.tv_contentdetail, "操作人：" + o.getUser());

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The server time is in seconds and Date takes milliseconds; the long literal
                // keeps the product in long arithmetic, since for example 1,700,000,000 seconds
                // times 1000 is far beyond the int range.
                Date initDate = new Date(o.getTime() * 1000L);
                String time = formatter.format(initDate);
                holder.setText(R.id.tv_time, time);
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_home_message_operation;
            }
        };

        //最新状态
        deviceStateAdapter = new CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO>(
                getContext(),
                deviceStateDatas) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationtoareaLogBean.DataDTO o, int position) {

                // A state row shows the device name and state joined by " - ", with the formatted
                // time in the second text view.
                holder.setText(R.id.tv_operation, o.getDevName() + " - " + o.getState());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date initDate = new Date(o.getTime() * 1000L);
                String time = formatter.format(initDate);
                holder.setText(R.id.tv_warn, time);

            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_home_message_devicestate;
            }
        };

        //报警日志
        (warnLogAdapter =
                new CommonRecyclerViewAdapter<WarnLogData.DataBean.RowsBean>(
                        getContext(),
                        warnLogDatas) {

                    @Override
                    public void convert(CommonRecyclerViewHolder holder, WarnLogData.DataBean.RowsBean rowsBean, int position) {
                        holder.setImage(R.id.iv_picture, rowsBean.getIcon());
                        holder.setText(R.id.tv_warn, rowsBean.getSubTitle());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date initDate = new Date(rowsBean.getTime() * 1000L);
                        String time = formatter.format(initDate);
                        holder.setText(R.id.tv_contentdetail, time);
                    }

                    @Override
                    public int getLayoutViewId(int viewType) {
                        return R.layout.item_home_message_warn;
                    }
                }).setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The clicked row is read from warnLogDatas, the list handed to this
                        // adapter when it was built, and shown in a detail dialog.
                        WarnLogData.DataBean.RowsBean rowsBean = warnLogDatas.get(position);
                        new WarnLogDialog.Builder(getContext(), rowsBean).create().show();
                    }
                });


        // Load-more is turned on for all three adapters and they share one listener, which works
        // because only one of them is attached and they all use the same page counter.
        warnLogAdapter.setLoadMore(true);
        deviceStateAdapter.setLoadMore(true);
        operationAdapter.setLoadMore(true);

        warnLogAdapter.setOnLoadMoreListener(loadMoreListener);
        deviceStateAdapter.setOnLoadMoreListener(loadMoreListener);
        operationAdapter.setOnLoadMoreListener(loadMoreListener);

        // The argument key decides which of the three lists this fragment shows.
        if (key == 0) {
            lvListview.setAdapter(warnLogAdapter);
        } else if (key == 1) {
            lvListview.setAdapter(deviceStateAdapter);
        } else if (key == 2) {
            lvListview.setAdapter(operationAdapter);
        }
        setRefresh();


    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);
        switch (view.getId()) {
            case R.id.next_date:
                // The page counter is reset here, so the new day is fetched from page 1.
                calendar.add(Calendar.DATE, +1);
                page = 1;
                getData();
                break;
            case R.id.pre_date:
                // Calendar.add rolls over month and year boundaries, so March 1 minus one day
                // gives the last day of February.
                calendar.add(Calendar.DATE, -1);
                page = 1;
                getData();
                break;
        }
    }


    //获取数据
    public void getData() {
        // showView must run first so selectTime matches the calendar before it goes into the
        // request; before the first call selectTime is null.
        showView();
        if (key == 0) {
            // The alarm query takes a start and end time covering the whole selected day, while
            // the other two take the plain date and null.
            String time = selectTime + " " + "00:00:00";
            String endtime = selectTime + " " + "23:59:59";
            // Every request asks for pages of 10 rows.
            myPresenter.warninglog(page, 10, devno, time, endtime);
        } else if (key == 1) {
            myPresenter.devicestate(page, 10, ConstantData.HOOMID, selectTime, null, devno);
        } else if (key == 2) {
            myPresenter.operation(page, 10, ConstantData.HOOMID, selectTime, null, devno);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh indicator once the presenter has finished a request.
        swipRefresh.setRefreshing(false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isAdded()) {

        }
    }

    @Override
    public void onSuccess(int requestCode, Object value) {
        // Each request code is cast to the payload type its request returns; any code not listed
        // here is ignored.
        if (requestCode == HttpConstants.CODE_ALARMLOG) {
            //实时告警日志
            freshWarnLog((WarnLogData) value);
        } else if (requestCode == HttpConstants.CODE_OPERATIONLOG) {
            //操作日志
            freshOperationLog((OperationtoareaLogBean) value);
        } else if (requestCode == HttpConstants.CODE_devicestatelog) {
            //最新状态
            freshDeviceStateLog((OperationtoareaLogBean) value);
        }
    }

    @Override
    public void onfailed(int requestCode, String error) {
        // The counter only steps back above page 1, so a failed first-page load leaves it at 1 and
        // a failed page 2 returns it to 1.
        if (page > 1) {
            page -= 1;
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every view bound above with @BindView.
        return R.layout.layout_webview_notitle;
    }

    //显示并记录所选日期
    public void showView() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting in the calendar's own zone keeps the shown date equal to the calendar's day,
        // whatever zone the phone uses.
        formatter.setTimeZone(calendar.getTimeZone());
        String initDate = formatter.format(calendar.getTime());
        time_show.setText(initDate);
        selectTime = initDate;
    }

    @Override
    public LogPresenter initPresenter() {
        return new LogPresenter(this);
    }
}
