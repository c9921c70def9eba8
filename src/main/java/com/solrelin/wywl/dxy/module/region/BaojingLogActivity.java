/*
 * Shows a home's alarm and warning log as a pull-to-refresh list of rows, each row holding a
 * nested list of log entries, and lets the user switch to a work-order mode to pick unhandled
 * entries. initView starts the screen in log mode and wires the title bar and the two action
 * buttons, while initData builds the adapters and the refresh and load-more handlers. onFresh asks
 * the presenter for the last 30 days, and load-more asks for further pages or for earlier 7-day
 * windows. The presenter's reply arrives in onSuccess, which appends to logList and rebuilds the
 * rows. Entries picked into selectLogs feed either the create-work-order screen or a cancel
 * request, after which the selection is cleared and the list fetched again.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.WarnBeans;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.WarnDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.WarnDataPresenter;
import com.solrelin.wywl.dxy.utils.ReMapListUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pop.CancelAlarmDataPopUpWindow;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is also the presenter's view, so the replies to every getWarnsHomewtp call come
 * back through onSuccess and onfailed.
 */
public class BaojingLogActivity extends BaseMVPActivity<WarnDataContract.View, WarnDataPresenter> implements WarnDataContract.View {


    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;
    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.gongdan_button)
    LinearLayout gongdan_button;
    @BindView(R.id.tv_create_gongdan)
    TextView tv_create_gongdan;
    @BindView(R.id.tv_cancle_alarm)
    TextView tv_cancle_alarm;
    /**
     * Built in setAdapter around lvRecyclerview; onSuccess uses it to switch between the empty
     * view and the data view.
     */
    private VaryViewHelper varyViewHelper = null;
    /**
     * Drives the outer rows; onSuccess replaces its contents through refreshDatas rather than
     * editing mDatas directly.
     */
    private CommonRecyclerViewAdapter<WarnBeans> adapter;
    private List<WarnBeans> mDatas = new ArrayList<>();
    /**
     * 是否工单选择模式
     */
    private boolean isGongdanSelect = false;
    /**
     * 选择的工单日志
     */
    private List<WarnsNetBean.Logs> selectLogs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_baojing_log;
    }

    @Override
    protected void initData() {

        setAdapter();
        setRefresh();
    }


    /**
     * 设置工单模式
     */
    private void changtoGongdan() {
        // Every inner row reads this flag when bound and when clicked, so the notifyDataSetChanged
        // below is what redraws the rows with select icons.
        isGongdanSelect = true;
        titleBar.titleBack.setText("取消");
        // Removes the back arrow so the left title button reads as a plain text cancel;
        // changtoLogs puts the arrow back.
        titleBar.titleBack.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        titleBar.titleRight.setVisibility(View.GONE);
        titleBar.titleMiddle.setText("工单");
        gongdan_button.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置报警日志模式
     */
    private void changtoLogs() {
        // selectLogs is left as it is here, so going back into work-order mode shows the earlier
        // picks; only the cancel and create-work-order paths clear it.
        isGongdanSelect = false;
        titleBar.titleBack.setText("");

        Drawable nav_left = getResources().getDrawable(
                R.mipmap.image_back);
        titleBar.titleBack.setCompoundDrawablesWithIntrinsicBounds(nav_left, null, null, null);
        titleBar.titleMiddle.setText("报警记录");

        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("工单");
        gongdan_button.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stays null until onFresh runs; afterwards it marks the begin date of the most recent window,
     * and each new load-more window moves it 7 days further back.
     */
    Calendar calendar = null;

    private void onFresh() {
        // Resets both counters, so onSuccess treats the reply as a first page and clears logList
        // before adding to it.
        pageIndex = windowPage = 1;
        calendar = Calendar.getInstance();
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        // endarr is today's date; calendar is then moved 30 days back and left there, so load-more
        // can continue from beginarr.
        endarr = dfs.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        beginarr = dfs.format(calendar.getTime());
        Log.d("BaojingLogActivity", "onFresh==========start:" + beginarr);
        Log.d("BaojingLogActivity", "onFresh==========end:" + endarr);
        // Asks for 20 logs per page; onSuccess compares the reply against the same 20 to decide
        // whether the window has more pages.
        myPresenter.getWarnsHomewtp(ConstantData.HOOMID, 0, beginarr, endarr, 20, pageIndex);
    }

    private void setAdapter() {
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvRecyclerview, null);
        adapter = new CommonRecyclerViewAdapter<WarnBeans>(this, mDatas) {

            private RecyclerView lvItem;

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_message_log;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, WarnBeans datasBean, int position) {
                holder.setText(R.id.time, datasBean.getTime());

                // lvItem is overwritten on every bind, so it only ever refers to the row bound
                // last.
                lvItem = (RecyclerView) holder.getView(R.id.recyclerview);
                //        item的子view不收焦点，防止有的item刚开始就获得焦点
                lvItem.setFocusable(false);

                // A row view may be reused for other data, so its nested list gets a fresh
                // vertical layout manager on each bind.
                lvItem.setLayoutManager(new LinearLayoutManager(lvItem.getContext(), LinearLayoutManager.VERTICAL, false));


                int mDecorationCount = lvItem.getItemDecorationCount();
                for (int j = 0; j < mDecorationCount; j++) {
                    lvItem.removeItemDecorationAt(j);
                }
                // Pads each inner entry by 10 dp on the left and right and by 6 dp on the top and
                // bottom.
                lvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(UIUtils.dip2px(10), UIUtils.dip2px(6), UIUtils.dip2px(10), UIUtils.dip2px(6));
                    }
                });


                // A new inner adapter over this row's getDataDTO list is built on every bind, so
                // any notifyDataSetChanged on the outer adapter also rebuilds the inner entries.
                lvItem.setAdapter(new CommonRecyclerViewAdapter<WarnsNetBean.Logs>(BaojingLogActivity.this, datasBean.getDataDTO()) {


                    @Override
                    public void convert(CommonRecyclerViewHolder holder, WarnsNetBean.Logs logs, int position) {
                        //设置报警名字
                        holder.setText(R.id.alarm_name, logs.getWarnTp() + "(" + logs.getCountnum() + ")");
                        TextView alarm_name = (TextView) holder.itemView.findViewById(R.id.alarm_name);
                        View alarm_name_view = holder.itemView.findViewById(R.id.alarm_name_view);
                        View alarm_select = holder.itemView.findViewById(R.id.alarm_select);
                        // An entry marked "alarm" is drawn in amber, and any other value is drawn
                        // in red.
                        if (logs.getAbilityIdentity().equals("alarm")) {//报警
                            alarm_name.setTextColor(0xffC08D04);
                            alarm_name_view.setBackgroundColor(0xffC08D04);
                        } else {//预警
                            alarm_name.setTextColor(0xffE02020);
                            alarm_name_view.setBackgroundColor(0xffE02020);
                        }
                        int taskid = logs.getTaskid();
                        int operationStatus = logs.getOperationStatus();

                        //工单选择模式
                        if (isGongdanSelect) {
                            alarm_name_view.setVisibility(View.GONE);
                            // The select icon has three states: picked or unpicked for unhandled
                            // entries, and a fixed done icon for entries that cannot be picked.
                            alarm_select.setVisibility(View.VISIBLE);
                            //未处理的选择
                            if (operationStatus == 0 && taskid == 0) {
                                //是否被选择
                                if (selectLogs.contains(logs)) {
                                    alarm_select.setBackground(mContext.getResources().getDrawable(R.mipmap.alarm_is_select));
                                } else {
                                    alarm_select.setBackground(mContext.getResources().getDrawable(R.mipmap.alarm_null_select));
                                }
                            } else {
                                alarm_select.setBackground(mContext.getResources().getDrawable(R.mipmap.alarm_isok_select));
                            }

                        } else {
                            alarm_name_view.setVisibility(View.VISIBLE);
                            alarm_select.setVisibility(View.GONE);
                        }


                        TextView alarm_state = (TextView) holder.itemView.findViewById(R.id.alarm_state);
                        alarm_state.setVisibility(View.VISIBLE);
                        // The order of the tests matters: unhandled needs both values to be 0, a
                        // status of 1 means handled whatever the task id is, and anything else
                        // counts as cancelled, such as status 0 with task id 5.
                        if (taskid == 0 && operationStatus == 0) {
                            //未处理
                            alarm_state.setText("未处理");
                            alarm_state.setBackgroundResource(R.drawable.alarm_operation_onok_back);
                        } else if (operationStatus == 1) {
                            //已完成
                            alarm_state.setText("已处理");
                            alarm_state.setBackgroundResource(R.drawable.alarm_operation_ok_back);
                        } else {
                            //已取消
                            alarm_state.setText("已取消");
                            alarm_state.setBackgroundResource(R.drawable.alarm_operation_cancel_back);
                        }

                        //房间名
                        TextView room_name = (TextView) holder.itemView.findViewById(R.id.room_name);
                        String roomname = logs.getRoomname();
                        // A null or empty room name shows a fixed unknown-or-deleted text instead.
                        if (roomname == null || "".equals(roomname)) {
                            room_name.setText("房间：未知/已删除");
                        } else {
                            room_name.setText("房间：" + roomname);
                        }

                        TextView device_name = (TextView) holder.itemView.findViewById(R.id.device_name);
                        device_name.setText(logs.getDevname());
                        holder.setText(R.id.device_code, logs.getDevno());

                        // The listener is set again on every bind, so it always copies the device
                        // number of the entry now in this view.
                        holder.itemView.findViewById(R.id.copy_botton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label", logs.getDevno());
                                clipboard.setPrimaryClip(clip);
                                UIUtils.showToast("已复制到粘贴板");
                            }
                        });

                        TextView alarm_time = (TextView) holder.itemView.findViewById(R.id.alarm_time);
                        // A new formatter is made on each bind and uses the device's default time
                        // zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        // The stored times are in seconds and are multiplied into milliseconds, so
                        // 90 becomes 90000; the long literal keeps the product from overflowing an
                        // int.
                        Date minDate = new Date(logs.getMinunixTime() * 1000L);
                        Date maxDate = new Date(logs.getMaxunixTime() * 1000L);

                        String min = sdf.format(minDate);
                        String max = sdf.format(maxDate);
                        alarm_time.setText(min + "～" + max);
                    }

                    @Override
                    public int getLayoutViewId(int viewType) {
                        return R.layout.item_alarm_item_log;
                    }
                });
                ((CommonRecyclerViewAdapter) lvItem.getAdapter()).setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes the same getDataDTO list that the inner adapter
                        // displays.
                        WarnsNetBean.Logs logs = datasBean.getDataDTO().get(position);
                        if (isGongdanSelect) {
                            //未处理的可以被选
                            if (logs.getOperationStatus() != 0 || logs.getTaskid() != 0) {
                                return;
                            }
                            //添加到选择里面
                            if (selectLogs.contains(logs)) {
                                selectLogs.remove(logs);
                            } else {
                                selectLogs.add(logs);
                            }
                            // Notifies the outer adapter, which rebinds every row and so redraws
                            // the select icons.
                            adapter.notifyDataSetChanged();
                        } else {
                            //跳转至日志详细
                            Intent intent = new Intent(BaojingLogActivity.this, BaojingDetailLogActivity.class);
                            // The entry is passed to the detail screen as a fastjson string under
                            // the key "data".
                            intent.putExtra("data", JSON.toJSONString(logs));
                            UIUtils.startActivity(intent);
                        }
                    }
                });
            }

        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvRecyclerview.setLayoutManager(layoutManager);
        lvRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        lvRecyclerview.setAdapter(adapter);
        adapter.setLoadMore(true);
        // The outer rows do nothing on click; all taps are handled by the inner lists.
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        lvRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 列表滚动到顶部时才允许下拉刷新
                boolean enable = recyclerView.getChildCount() == 0 || (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                        && recyclerView.getChildAt(0).getTop() >= 0);
                swipRefresh.setCanRefresh(enable);
            }
        });
        varyViewHelper.setUpText("暂无消息");
    }

    /**
     * Counts the loads since the last refresh; onSuccess treats 1 as a first page and anything
     * higher as an appended page.
     */
    private int pageIndex = 1;
    /** The window's days, its page asked for last, and whether that page came back full (20 logs). */
    private String beginarr, endarr;
    private int windowPage = 1;
    private boolean windowFull;


    private void setRefresh() {
        // Shows the refresh spinner at start; onSuccess and onfailed turn it off.
        swipRefresh.setRefreshing(true);
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                onFresh();
            }

        });
        adapter.setLoadMore(true);
        adapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                pageIndex++;
                SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
                // A window whose last page came back full is paged on. Otherwise load-more
                // continues backwards from where the window began, because onFresh leaves calendar
                // at its begin date, at the new window's first page. If a refresh covered D-30 to
                // D, the next window is D-37 to D-30 and the one after D-44 to D-37. pageIndex
                // counts the loads, 2, 3 and so on.
                if (windowFull) {
                    // Asks for the next page of the same date window.
                    windowPage++;
                } else {
                    windowPage = 1;
                    endarr = dfs.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                    beginarr = dfs.format(calendar.getTime());
                }

                // Sends windowPage, the page within the current window, rather than pageIndex.
                myPresenter.getWarnsHomewtp(ConstantData.HOOMID, 0, beginarr, endarr, 20, windowPage);


            }
        });
    }

    @Override
    protected void initView() {

        // The screen starts in log mode, with the right title button offering work-order mode.
        changtoLogs();


        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changtoGongdan();
            }
        });
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In log mode the left button closes the screen; in work-order mode it only
                // returns to log mode.
                if (!isGongdanSelect) {
                    finish();
                    HideKeyboard(titleBar.mBar);
                    return;
                }
                changtoLogs();
            }
        });

        tv_create_gongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectLogs.size() == 0) {
                    UIUtils.showToast("请选择");
                } else {
                    Intent intent = new Intent(BaojingLogActivity.this, CreateGongDanActivity.class);
                    // The picked entries are sent as a JSON list under the key "logs";
                    // onActivityResult handles the return through request code 1.
                    intent.putExtra("logs", JSON.toJSONString(selectLogs));

                    UIUtils.startActivityForResult(intent, 1);
                }

            }
        });


        //取消
        tv_cancle_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectLogs.size() == 0) {
                    UIUtils.showToast("请选择");
                    return;
                }
                //弹出输入框
                CancelAlarmDataPopUpWindow mPopWindow = new CancelAlarmDataPopUpWindow(BaojingLogActivity.this, new CancelAlarmDataPopUpWindow.OnCancelAlarmDataPopUpWindowListner() {
                    @Override
                    public void textshow(String value) {

                        // Each picked entry may stand for several records, so its comma-separated
                        // id string is split and parsed; "3,7" adds 3 and 7.
                        List<Integer> warningIds = new ArrayList<>();
                        for (WarnsNetBean.Logs log : selectLogs) {
                            String[] idstr = log.getIdstr().split(",");
                            for (String s : idstr) {
                                warningIds.add(Integer.valueOf(s));
                            }

                        }
                        Map<String, Object> body = new HashMap<>();
                        // homeId is sent as a string, while warningIds is sent as a list of
                        // integers.
                        body.put("homeId", ConstantData.HOOMID + "");
                        body.put("opReason", value);
                        body.put("warningIds", warningIds);


                        // The request runs in the background and only shows a toast; the list is
                        // refreshed by the dismiss listener below, not by this callback.
                        RetrofitManager.getInstance().CancelTaskOrder(PostBody.toBody2(body)).enqueue(new Callback<String>() {
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                UIUtils.showToast("取消失败");
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    UIUtils.showToast("取消成功");
                                } else {
                                    UIUtils.showToast("取消失败");
                                }
                            }
                        });


                    }
                });
                //              添加pop窗口关闭事件
                mPopWindow.showAsDropDown(v);
                // Every dismissal, whether or not a reason was submitted, clears the selection,
                // returns to log mode and fetches the list again.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        selectLogs.clear();
                        adapter.notifyDataSetChanged();
                        changtoLogs();
                        onFresh();
                    }
                });


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled one, clears the selection and fetches the list
        // again.
        if (requestCode == 1) {//跳转回来都清空处理
            selectLogs.clear();
            adapter.notifyDataSetChanged();
            changtoLogs();
            onFresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In work-order mode, back only returns to log mode; returning false without calling super
        // keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && isGongdanSelect) {
            changtoLogs();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onSuccess(int code, Object obj) {
        // Parses the presenter's reply and takes the log list from its data section.
        List<WarnsNetBean.Logs> logs = GsonUtil.getBean(obj.toString(), WarnsNetBean.class).getData().getLogs();//服务器取到的数据
        // A full page of 20 means the current window may have more, so the next load-more pages on
        // instead of moving to an earlier window.
        windowFull = logs != null && logs.size() == 20;
        List<WarnBeans> warnBeans;
        // A first page starts logList over; later pages add to what is already there.
        if (pageIndex == 1) {
            logList.clear();
        }
        // An empty later page returns before refreshDatas, so the rows already shown stay on
        // screen. An empty first page clears the list and shows the empty view.
        if (logs == null || logs.size() == 0) {
            if (pageIndex == 1) {
                adapter.refreshDatas(new ArrayList<WarnBeans>(), true);
                varyViewHelper.showEmptyView();
            }
            swipRefresh.setRefreshing(false);
            adapter.loadMoreComplete(true);
            return;
        }
        // logList holds every entry since the last refresh, and the whole list is remapped each
        // time, so refreshDatas replaces the rows rather than appending to them.
        logList.addAll(logs);
        warnBeans = ReMapListUtils.getDatas2(logList);

        //刷新列表
        adapter.refreshDatas(warnBeans, true);

        //判断是不是空数据页面
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
        swipRefresh.setRefreshing(false);

    }

    /**
     * Shared by all pages since the last refresh; only a first-page reply in onSuccess clears it.
     */
    List<WarnsNetBean.Logs> logList = new ArrayList<>();

    @Override
    public void onfailed(int code, String msg) {

        // A failure only stops the spinner and leaves the rows that are shown as they were.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public WarnDataPresenter initPresenter() {
        // Hands this activity to the presenter as its view.
        return new WarnDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
