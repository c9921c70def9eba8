/*
 * Shows one of three paged device logs in a single list, chosen by the "position" argument: 0 for
 * alarm history, 1 for device states and 2 for operations. initView reads the arguments, builds
 * all three adapters and click handlers, attaches the chosen adapter and calls getData. getData
 * asks the presenter for a page of 10 rows, and the presenter answers through onSuccess with a
 * request code. onSuccess hands the result to the matching fresh method, which replaces or appends
 * rows depending on the shared page counter. The refresh and load-more listeners change page
 * before each request, and onfailed undoes a failed load-more step.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.HistoryDataBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.alarmdevice.AlarmDetailsActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.LogContract;
import com.solrelin.wywl.dxy.mvp.presenter.LogPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * MVP view: initPresenter supplies the LogPresenter stored as myPresenter, and request results
 * come back through onSuccess and onfailed.
 */
public class DeviceLogWebFragment2 extends BaseMVPFragment<LogContract.View, LogPresenter> implements LogContract.View {

    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.pre_date)
    ImageView pre_date;
    @BindView(R.id.next_date)
    ImageView next_date;

    private  VaryViewHelper varyViewHelper;


    @BindView(R.id.time_show)
    TextView time_show;
    @BindView(R.id.swip_refresh)
    SmartRefreshLayout swipRefresh;
    @BindView(R.id.lv_listview)
    RecyclerView lvListview;

    /**
     * Both adapters take the same row type: operation rows show type and content, while
     * device-state rows show the state.
     */
    private CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO> operationAdapter;
    private CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO> deviceStateAdapter;

    private CommonRecyclerViewAdapter<HistoryDataBean.DataDTO> warnLogAdapter;
    /**
     * Row lists for the three adapters; each convert method reads the previous row from its list
     * by adapter position, so a list and its adapter must stay in the same order.
     */
    private List<OperationtoareaLogBean.DataDTO> operationBeanDatas = new ArrayList<>();
    private List<OperationtoareaLogBean.DataDTO> deviceStateDatas = new ArrayList<>();
    private List<WarnLogData.DataBean.RowsBean> warnLogDatas = new ArrayList<>();
    private ArrayList<HistoryDataBean.DataDTO> warnList = new ArrayList<>();
    /**
     * 1-based page of the current request: refresh sets it to 1, load more adds 1, and a failed
     * load more takes it back by 1; page 1 replaces the rows, later pages append.
     */
    private int page = 1;
    private int pageindex = 1;
    private int pagesize = 20;


    private Context context;
    String category;
    private String devno;
    /**
     * Log kind from the "position" argument: 0, 1 or 2; any other value attaches no adapter and
     * sends no request.
     */
    private int key;
    private String data;
    private DeviceDateBean deviceDateBean;

    /**
     * Day counted in Asia/Shanghai and moved by the arrow buttons; showView only displays it, and
     * the requests in getData do not read it.
     */
    Calendar calendar;
    private String selectTime;


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle.
        devno = getArguments().getString("devno");
        key = getArguments().getInt("position", 0);
        category = getArguments().getString("category");
        data = getArguments().getString("data");
        // The device JSON is parsed once; its room name goes to the alarm screen, and it is
        // serialized again for the state and operation screens.
        deviceDateBean = JsonUtils.parseJsonToBean(data,DeviceDateBean.class);
        context = getActivity();
        calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        pre_date.setOnClickListener(this);
        next_date.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lvListview.setLayoutManager(manager);
        // Adds 6dp above and 6dp below each row, so two neighbouring rows sit 12dp apart.
        lvListview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, UIUtils.dip2px(6), 0, UIUtils.dip2px(6));
            }
        });

        operationAdapter = new CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO>(getContext(),operationBeanDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationtoareaLogBean.DataDTO messageBean, int position) {
                holder.setText(R.id.tv_operation,"["+messageBean.getOperationType()+"]");
                holder.setText(R.id.tv_warn,messageBean.getContent());
                // The formatter uses the device's default time zone, not the Shanghai zone of
                // calendar.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The time is in seconds; the long literal makes the product long, so 1700000000 s
                // becomes 1700000000000 ms without int overflow.
                String updatetime = simpleDateFormat.format(new Date(messageBean.getTime() * 1000L));
                // Splitting "yyyy-MM-dd HH:mm:ss" on the space gives the day in arry[0] and the
                // clock time in arry[1].
                String[] arry = updatetime.split(" ");
                TextView tv_title = (TextView) holder.getView(R.id.title);

                // A day header shows on the first row and on each row whose day differs from the
                // row before. Rows on days A, A, B get headers at positions 0 and 2. Visibility is
                // set in every branch because a recycled holder may still carry its old state.
                if (position == 0) {
                    holder.setText(R.id.title, arry[0]);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    String lastupdatetime = simpleDateFormat.format(new Date(operationBeanDatas.get(position - 1).getTime() * 1000L));
                    String[] lastarry = lastupdatetime.split(" ");
                    if (arry[0].equals(lastarry[0])) {
                        tv_title.setVisibility(View.GONE);
                        tv_title.setText(arry[0]);
                    } else {
                        tv_title.setVisibility(View.VISIBLE);
                        tv_title.setText(arry[0]);
                    }
                }
                // Operation rows put the clock time in tv_time.
                holder.setText(R.id.tv_time, arry[1]);
            }


            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_home_message_operation2;
            }

        };
        deviceStateAdapter = new CommonRecyclerViewAdapter<OperationtoareaLogBean.DataDTO>(getContext(),deviceStateDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, OperationtoareaLogBean.DataDTO messageBean, int position) {
                // Device-state rows put the state in tv_operation and the clock time in tv_warn.
                holder.setText(R.id.tv_operation,messageBean.getState());
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String updatetime = simpleDateFormat.format(new Date(messageBean.getTime() * 1000L));
                String[] arry = updatetime.split(" ");
                TextView tv_title = (TextView) holder.getView(R.id.title);

                if (position == 0) {
                    holder.setText(R.id.title, arry[0]);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    String lastupdatetime = simpleDateFormat.format(new Date(deviceStateDatas.get(position - 1).getTime() * 1000L));
                    String[] lastarry = lastupdatetime.split(" ");
                    if (arry[0].equals(lastarry[0])) {
                        tv_title.setVisibility(View.GONE);
                        tv_title.setText(arry[0]);
                    } else {
                        tv_title.setVisibility(View.VISIBLE);
                        tv_title.setText(arry[0]);
                    }
                }
                holder.setText(R.id.tv_warn, arry[1]);
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_home_message_devicestate2;
            }

        };
        warnLogAdapter = new CommonRecyclerViewAdapter<HistoryDataBean.DataDTO>(getContext(), warnList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, HistoryDataBean.DataDTO messageBean, int position) {

                String createtime = messageBean.getCreatetime();

                // createtime is split at "T": arry[0] is the day. A string without "T" yields the
                // whole string as the day.
                String[] arry = createtime.split("T");
                TextView tv_title = (TextView) holder.getView(R.id.title);

                if (position == 0) {
                    holder.setText(R.id.title, arry[0]);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    String lastNoticeTitle = warnList.get(position -1).getCreatetime();
                    String[] lastarry = lastNoticeTitle.split("T");
                    if (arry[0].equals(lastarry[0])) {
                        tv_title.setVisibility(View.GONE);
                        tv_title.setText(arry[0]);
                    } else {
                        tv_title.setVisibility(View.VISIBLE);
                        tv_title.setText(arry[0]);
                    }
                }
                TextView tv_txt = (TextView) holder.getView(R.id.noticeTitle);
                tv_txt.setText(warnList.get(position).getNoticeTitle());

                // The full timestamp is shown with the "T" replaced by a space.
                holder.setText(R.id.areapath, createtime.replace("T"," "));

                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                ImageView iv = (ImageView) holder.getView(R.id.image);
                // Alarm rows hide the time view and always use the history alarm icon.
                tv_time.setVisibility(View.GONE);
                iv.setImageResource(R.mipmap.history_alarm);


            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_scene_item2;
            }
        };

        warnLogAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras come from the fragment, not the row, so every alarm row opens the
                // same details screen with logid 0.
                Intent intent = new Intent(getContext(), AlarmDetailsActivity.class);
                intent.putExtra("category",category);
                intent.putExtra("devno", devno);//日志传devno
                intent.putExtra("roomNme",deviceDateBean.getRoomName());
                intent.putExtra("logid", 0);
                UIUtils.startActivity(intent);
            }
        });
        deviceStateAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Turns the row's seconds back into a full "yyyy-MM-dd HH:mm:ss" string for the
                // state screen.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String createTime = simpleDateFormat.format(new Date(deviceStateDatas.get(position).getTime() * 1000L));
                Intent intent = new Intent(getContext(), DeviceLogStateActivity.class);
                intent.putExtra("category",category);
                intent.putExtra("devno", devno);//日志传devno
                intent.putExtra("time",createTime);
                intent.putExtra("State",deviceStateDatas.get(position).getState());
                intent.putExtra("data", JsonUtils.parseBeantojson(deviceDateBean));
                UIUtils.startActivity(intent);

            }
        });

        operationAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Passes the row's time, user, content and type, together with the device JSON, to
                // the operation screen.
                String createTime = simpleDateFormat.format(new Date(operationBeanDatas.get(position).getTime() * 1000L));
                Intent intent = new Intent(getContext(), DeviceLogOperationActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(deviceDateBean));
                intent.putExtra("time", createTime);
                intent.putExtra("user", operationBeanDatas.get(position).getUser());
                intent.putExtra("State", operationBeanDatas.get(position).getContent());
                intent.putExtra("type", operationBeanDatas.get(position).getOperationType());
                UIUtils.startActivity(intent);
            }
        });

        // The date bar with the arrows and day label is hidden in this fragment.
        llDate.setVisibility(View.GONE);

        // Only one adapter is attached, so the key decides which fresh method's rows are on
        // screen.
        if (key == 0) {
            lvListview.setAdapter(warnLogAdapter);
        } else if (key == 1) {
            lvListview.setAdapter(deviceStateAdapter);
        } else if (key == 2) {
            lvListview.setAdapter(operationAdapter);
        }
        // The first page is requested before the refresh and load-more listeners are attached.
        getData();
        setRefresh();
        setListener();
    }

    @Override
    protected void onChildClick(View view) {
        super.onChildClick(view);

        // Each arrow moves calendar by one day. getData then relabels the day through showView and
        // repeats the request for the current page.
        switch (view.getId()) {
            case R.id.pre_date:
                calendar.add(Calendar.DATE, -1);
                getData();
                break;
            case R.id.next_date:
                calendar.add(Calendar.DATE, 1);
                getData();
                break;

        }
    }


    private void setRefresh() {
    }

    /**
     * On page 1 the rows are replaced and the refresh spinner ends; on later pages they are
     * appended and load more ends. An empty page 1 shows the empty view llNull.
     */
    private void freshWarnLog(HistoryDataBean historyDataBean) {
        if (page == 1) {
            warnList .clear();
            warnList.addAll(historyDataBean.getData());
            swipRefresh.finishRefresh();
        } else {
            warnList.addAll(historyDataBean.getData());
            swipRefresh.finishLoadMore();
        }
        // 10 is the page size sent in getData, so a short page means the last page. For example, a
        // page 2 with 7 rows is appended and load more is turned off. Change both values together.
        if (historyDataBean.getData().size() < 10)
            swipRefresh.finishLoadMoreWithNoMoreData();

        if (warnList.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
        } else {
            llNull.setVisibility(View.GONE);
        }
        warnLogAdapter.notifyDataSetChanged();
    }
    @Override
    public LogPresenter initPresenter() {
        return new LogPresenter(this);
    }
    private CommonRecyclerViewAdapter.OnLoadMoreListener loadMoreListener = new CommonRecyclerViewAdapter.OnLoadMoreListener() {
        @Override
        public void onloadmore() {
            page++;
            getData();
        }
    };

    private void setListener() {
        // Pull to refresh starts over from page 1, and its result replaces the list in the fresh
        // methods.
        swipRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getData();

            }
        });
        // page is raised before the request, so the response is seen as a later page and appended;
        // onfailed lowers it again.
        swipRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }




    /**
     * Each call relabels the day, then requests page page with size 10. Alarm history sends only
     * devno and category, while state and operation logs also send a range from "1970-01-01" to
     * DateUtils.getOldDate(1).
     */
    public void getData() {
        showView();
        String startTime = "1970-01-01";
        String endTime = DateUtils.getOldDate(1);
        if (key == 0) {
            myPresenter.getWarnlist(page,10, devno,category);
        } else if (key == 1) {
            myPresenter.devicestate(page,10, ConstantData.HOOMID, startTime, endTime,devno);
        } else if (key == 2) {
            myPresenter.operation(page,10, ConstantData.HOOMID, startTime, endTime,devno);
        }
    }

    /**
     * Same replace or append rule as freshWarnLog, applied to the operation rows.
     */
    private void freshOperationLog(OperationtoareaLogBean operationtoareaLogBean) {
        if (page == 1) {
            operationBeanDatas.clear();
            operationBeanDatas.addAll(operationtoareaLogBean.getData());
            swipRefresh.finishRefresh();
        } else {
            operationBeanDatas.addAll(operationtoareaLogBean.getData());
            swipRefresh.finishLoadMore();
        }
        if (operationtoareaLogBean.getData().size() < 10)
            swipRefresh.finishLoadMoreWithNoMoreData();

        if (operationBeanDatas.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
        } else {
            llNull.setVisibility(View.GONE);
        }
        operationAdapter.notifyDataSetChanged();
    }

    /**
     * Same replace or append rule as freshWarnLog, applied to the device-state rows.
     */
    private void freshDeviceStateLog(OperationtoareaLogBean operationtoareaLogBean) {
        if (page == 1) {
            deviceStateDatas.clear();
            deviceStateDatas.addAll(operationtoareaLogBean.getData());
            swipRefresh.finishRefresh();
        } else{

            deviceStateDatas.addAll(operationtoareaLogBean.getData());
            swipRefresh.finishLoadMore();
        }
        if (operationtoareaLogBean.getData().size() < 10)
            swipRefresh.finishLoadMoreWithNoMoreData();

        if (deviceStateDatas.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
        } else {
            llNull.setVisibility(View.GONE);
        }
        deviceStateAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_webview_notitle2;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isAdded()) return;
    }

    /**
     * The request code decides the cast, so each code must arrive with the bean type its branch
     * expects.
     */
    @Override
    public void onSuccess(int what, Object obj) {
        switch (what) {
            case 59:
                WarnLogData warnLogData = (WarnLogData) obj;
                break;

            case HttpConstants.CODE_devicestatelog:
                OperationtoareaLogBean operationtoareaLogBean = (OperationtoareaLogBean) obj;
                LogUtils.e("wwwwwwwwwwwwwOperationtoareaLogBean" + JsonUtils.parseBeantojson(operationtoareaLogBean));
                freshDeviceStateLog(operationtoareaLogBean);
                break;

            case HttpConstants.CODE_OPERATIONLOG:
                OperationtoareaLogBean operationtoarea = (OperationtoareaLogBean) obj;
                freshOperationLog(operationtoarea);
                break;
            case HttpConstants.CODE_getWarnlist:
                freshWarnLog((HistoryDataBean) obj);
                break;
        }



    }


    /**
     * Formats calendar's instant as "yyyy-MM-dd" in the device's default zone, shows it in
     * time_show and keeps it in selectTime.
     */
    public void showView() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(calendar.getTime());
        time_show.setText(date);
        selectTime = date;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * A failed first page only ends the refresh as failed. A failed later page steps page back: if
     * page 3 fails, page returns to 2 and the next load more asks for 3 again.
     */
    @Override
    public void onfailed(int what, String tip) {
        if (page == 1) {
            swipRefresh.finishRefresh(false);
        } else {
            page--;
            swipRefresh.finishLoadMore(false);
        }

    }

    @Override
    public void showLoading() {

    }
}
