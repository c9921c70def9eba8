/*
 * Shows a device's scheduled timers in one ListView and lets the user add, open, enable or
 * disable, and delete them, with two paths chosen by the category argument. For "AirMateML" the
 * list is requested over MQTT. The reply arrives as an EventBus String event that refills mData2
 * and installs adapter2, and a delayed mHandler message 0 empties the list if no reply comes in
 * time. For other categories the presenter's timerlist call answers through onSuccess with
 * CODE_TIMERLIST, which refills mDatas through TimingAdapter. A stategateway of 0 makes adding,
 * opening and toggling show a toast instead of acting.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.AirMateMLCreateDingShiBean;
import com.solrelin.wywl.dxy.bean.AirMateMLDeleteDingShiBean;
import com.solrelin.wywl.dxy.bean.AirMateMLDingShiListBean;
import com.solrelin.wywl.dxy.bean.ItemsBeanTimes;
import com.solrelin.wywl.dxy.bean.TimingDatas;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.pagehome.AddTimingActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddTimingActivity2;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.SimpleSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeDataContract.View, so the presenter's showLoading, hideLoading, onSuccess and
 * onfailed callbacks land here.
 */
public class TimingFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.swiprefresh)
    SimpleSwipeRefreshLayout swiprefresh;
    @BindView(R.id.lv_listview)
    ListView lvlistview;
    /**
     * Backs TimingAdapter for non-AirMateML categories. onSuccess replaces the reference, so a
     * list obtained earlier can become stale.
     */
    private List<ItemsBeanTimes> mDatas = new ArrayList<>();
    /**
     * Cleared and refilled in place by the String list event and cleared by the timeout, so
     * adapter2, built over this list, sees the changes after notifyDataSetChanged.
     */
    private List<AirMateMLDingShiListBean> mData2 = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    /**
     * Package-private so TimingAdapter and EnabledToggleListener can reach it through
     * timingFragment and refresh the rows after a toggle.
     */
    CommonAdapter<ItemsBeanTimes> adapter;
    private CommonAdapter<AirMateMLDingShiListBean> adapter2;
    Context context;
    /**
     * Read from the "stategateway" argument, default 0. A value of 0 makes the edit handlers show
     * the cannot-operate toast.
     */
    int stategateway;
    private String tType, category, kfId;
    String devno;
    /** Set by EnabledToggleListener while an enable/disable request is out; 69 or onfailed clears it. */
    boolean toggling;
    /**
     * Set once in initData and passed to the add and edit activities under the "listSize" extra.
     */
    public int dingShiListID;
    /**
     * Reassigned in adapter2's convert for each row, then written by initTvTime and inintWeeks, so
     * those helpers act on the row whose views convert fetched last.
     */
    private TextView tvTime;
    private TextView tvWeek;

    /**
     * Appends the label for weekday index i (0 is 周日, 6 is 周六) with a trailing comma when value is
     * 1, then writes all of weekText into the current row's tvWeek. convert calls it once per bit,
     * so the text grows day by day: week 3 (bits 0 and 1) ends as "周日,周一,". An index outside 0..6
     * adds nothing but still rewrites the text.
     */
    private void inintWeeks(int i, int value) {
        switch (i) {
            case 0:
                if (value == 1) {
                    weekText += "周日,";
                }
                break;
            case 1:
                if (value == 1) {
                    weekText += "周一,";
                }
                break;
            case 2:
                if (value == 1) {
                    weekText += "周二,";
                }
                break;
            case 3:
                if (value == 1) {
                    weekText += "周三,";
                }
                break;
            case 4:
                if (value == 1) {
                    weekText += "周四,";
                }
                break;
            case 5:
                if (value == 1) {
                    weekText += "周五,";
                }
                break;
            case 6:
                if (value == 1) {
                    weekText += "周六,";
                }
                break;
        }
        tvWeek.setText(weekText);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pagehome_timing;
    }

    @Override
    protected void initView() {
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getActivity();
    }

    private void initAdapter() {
        // The list starts with TimingAdapter over mDatas even for AirMateML. The first String list
        // event swaps in adapter2.
        adapter = new TimingAdapter(this, context, mDatas, R.layout.item_timing);
        lvlistview.setAdapter(adapter);
        lvlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stategateway == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                } else {
                    Intent intent = new Intent(context, AddTimingActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);
                    intent.putExtra("tType", tType);
                    intent.putExtra("kfId", kfId);
                    intent.putExtra("isSave", false);
                    intent.putExtra("listSize", dingShiListID);
                    // The tapped row goes as JSON under "data", with isSave false and the device
                    // identifiers.
                    intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                    UIUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * Accumulator shared by all adapter2 rows. convert resets it to "" after each row's weekday
     * text is shown, so the next row starts empty.
     */
    String weekText = "";

    private void initAirMateMLAdapter() {

        // Each call builds a new anonymous adapter over mData2 and sets it on the list, replacing
        // whatever adapter was there.
        adapter2 = new CommonAdapter<AirMateMLDingShiListBean>(context,
                mData2, R.layout.item_timing2) {
            private TextView tvLable;
            private ImageView cbSelect;

            @Override
            public void convert(ViewHolder viewHolder, final AirMateMLDingShiListBean item, final int position) {
                tvLable = viewHolder.getView(R.id.tv_lable);
                tvTime = viewHolder.getView(R.id.tv_time);
                tvWeek = viewHolder.getView(R.id.tv_week);
                cbSelect = viewHolder.getView(R.id.cb_select);
                // A null or 0 week has no weekday bits and shows the plain "定时" label.
                if (item.getWeek() == null || item.getWeek() == 0) {
                    tvWeek.setText("定时");
                } else {

                    for (int i = 0; i < 7; i++) {
                        // Shift binds tighter than &, so this is bit i of week. Week 5 (binary
                        // 101) gives 1 for i 0 and 2, which appends 周日 and 周二.
                        int s = item.getWeek() >> (i) & 1;
                        inintWeeks(i, s);
                    }
                }
                // The reset comes after the text is already on screen. Without it, the next row
                // would start with this row's days.
                weekText = "";
                initTvTime(item);
                String params = item.getParams();
                // The first comma-separated field of params is the action, and only "开启" selects
                // the green open style. params must be non-null or split throws.
                String[] s1 = params.split(",");
                if (s1[0].equals("开启")) {
                    tvLable.setBackgroundResource(R.drawable.button_green);
                    tvLable.setTextColor(getResources().getColor(R.color.green));
                    tvLable.setText(UIUtils.getString(context, R.string.open));
                } else {
                    tvLable.setBackgroundResource(R.drawable.button_gray_back);
                    tvLable.setText(UIUtils.getString(context, R.string.close));
                    tvLable.setTextColor(getResources().getColor(R.color.text_gray9));
                }
                if (item.getEnable() == 1) {
                    cbSelect.setImageResource(R.mipmap.checkboxopen);
                } else {
                    cbSelect.setImageResource(R.mipmap.checkboxclose);
                }
                cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stategateway == 0) {
                            UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                        } else {
                            HashMap map = new HashMap();
                            HashMap map1 = new HashMap();
                            String para = "";
                            // The update sends enable as the opposite of the item's current value,
                            // so 0 becomes 1 and anything else becomes 0. It copies timeID, week,
                            // hour, min, params and IR_Code unchanged from the item.
                            if (item.getEnable() == 0) {
                                for (int i = 0; i < s1.length; i++) {
                                    if (i == 0) {

                                    } else {
                                        para = para + "," + s1[i];
                                    }
                                }
                                map1.put("enable", 1);
                            } else {
                                for (int i = 0; i < s1.length; i++) {
                                    if (i == 0) {

                                    } else {
                                        para = para + "," + s1[i];
                                    }
                                }
                                map1.put("enable", 0);
                            }

                            map.put("actionType", "update");
                            map.put("actionTarget", "timer");
                            map1.put("timeID", item.getTimeID());
                            map1.put("week", item.getWeek());
                            map1.put("hour", item.getHour());
                            map1.put("min", item.getMin());
                            map1.put("params", params);
                            map1.put("IR_Code", item.getIR_Code());
                            // The inner fields are serialized to JSON and Base64-encoded into
                            // "data". The outer map carries actionType "update" and actionTarget
                            // "timer" and is published to execute/AirMateML/ plus devno.
                            map.put("data", Base64Utils.base64Encode(JsonUtils.parseBeantojson(map1)));

                            MqttSwitchUtils.getCreateDingShi("execute/AirMateML/" + devno, map);
                            // The item itself is not changed here, so the checkbox keeps its old
                            // image until a later list reply refills mData2.
                            adapter2.notifyDataSetChanged();
                        }
                    }
                });
                // Delete sends only timeID. The result comes back as an AirMateMLDeleteDingShiBean
                // event, which reloads the list on success.
                viewHolder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap map = new HashMap();
                        HashMap map1 = new HashMap();
                        map.put("actionType", "delete");
                        map.put("actionTarget", "timer");
                        map1.put("timeID", item.getTimeID());
                        map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(map1)));
                        MqttSwitchUtils.getDingShiDelete("execute/AirMateML/" + devno, map);
                    }
                });
                viewHolder.getView(R.id.rl_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stategateway == 0) {
                            UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                        } else {
                            Intent intent = new Intent(context, AddTimingActivity2.class);
                            intent.putExtra("category", category);
                            intent.putExtra("devno", devno);
                            intent.putExtra("tType", tType);
                            intent.putExtra("kfId", kfId);
                            intent.putExtra("listSize", dingShiListID);
                            intent.putExtra("isSave", false);
                            // position is captured at bind time, and the item is read back from
                            // adapter2 at click time.
                            intent.putExtra("data", JsonUtils.parseBeantojson(adapter2.getItem(position)));
                            UIUtils.startActivity(intent);
                        }
                    }
                });
            }

        };
        lvlistview.setAdapter(adapter2);
    }

    /**
     * Formats hour and min as HH:mm by counting decimal digits and prefixing "0" to one-digit
     * values: 7 and 5 become "07:05", 12 and 30 stay "12:30", and 0 counts as one digit, giving
     * "00". Negative values leave the counter at 0 and get no padding. Both getters must return
     * non-null, since comparing the Integer with 0 unboxes it.
     */
    private void initTvTime(AirMateMLDingShiListBean item) {
        Integer hour = item.getHour();
        Integer min = item.getMin();
        int tag = 0;
        int tag1 = 0;

        if (hour == 0) {
            tag = 1;
        } else {
            // Only the local copy is divided. The getters are read again below for the text.
            while (hour > 0) {
                hour = hour / 10;
                tag++;
            }
        }
        if (min == 0) {
            tag1 = 1;
        } else {
            while (min > 0) {
                min = min / 10;
                tag1++;
            }
        }
        String min1;
        String hour1;
        if (tag == 1) {
            hour1 = "0" + item.getHour();
        } else {
            hour1 = item.getHour() + "";
        }
        if (tag1 == 1) {
            min1 = "0" + item.getMin();
        } else {
            min1 = item.getMin() + "";
        }
        tvTime.setText(hour1 + ":" + min1);
    }

    @Override
    protected void initData() {
        // category, devno, tType, kfId and stategateway all come from the fragment arguments.
        // getArguments must not be null, and the later category.equals calls need category set.
        Bundle bundle = getArguments();
        category = bundle.getString("category");
        devno = bundle.getString("devno");
        tType = bundle.getString("tType");
        kfId = bundle.getString("kfId");
        stategateway = bundle.getInt("stategateway", 0);
        //生成定时唯一id
        dingShiListID = Integer.parseInt(DateUtils.timeStamp());
        // context here is the activity that initView assigns.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(context, lvlistview, null);

        View inflate = LayoutInflater.from(context).inflate(R.layout.empty_notiming, null);
        // The empty view is clickable. AirMateML opens AddTimingActivity2 with isSave true and the
        // extra fields, and other categories open AddTimingActivity with only category and devno.
        varyViewHelper.setUpEmptyView(inflate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (stategateway == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                } else {

                    Intent intent;
                    if (category.equals("AirMateML")) {
                        intent = new Intent(context, AddTimingActivity2.class);
                        intent.putExtra("tType", tType);
                        intent.putExtra("kfId", kfId);
                        intent.putExtra("isSave", true);
                        intent.putExtra("listSize", dingShiListID);
                    } else {
                        intent = new Intent(context, AddTimingActivity.class);
                    }
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);

                    UIUtils.startActivity(intent);
                }
            }
        });
        initAdapter();
        setRefresh();
    }


    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        if (v.getId() == R.id.title_image_right) {
            if (stategateway == 0) {
                UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
            } else if ((category.equals("AirMateML") ? mData2.size() : mDatas.size()) >= 5) {
                UIUtils.showToast("最多支持添加5个定时");
            } else {

                // Both categories open AddTimingActivity2 from this button.
                Intent intent = new Intent(context, AddTimingActivity2.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.putExtra("tType", tType);
                intent.putExtra("kfId", kfId);
                intent.putExtra("isSave", false);
                intent.putExtra("listSize", dingShiListID);
                UIUtils.startActivity(intent);
            }
        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    //SwipeRefreshLayout下拉刷新数据
    private void setRefresh() {
        swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // AirMateML asks for all timers (timeID 0) on the notice topic and arms a
                // 10-second timeout. The String list event cancels the timeout when the reply
                // arrives.
                if (category.equals("AirMateML")) {
                    HashMap map = new HashMap();
                    HashMap map1 = new HashMap();
                    map.put("actionType", "get");
                    map.put("actionTarget", "timer");
                    map1.put("timeID", 0);
                    map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(map1)));
                    MqttSwitchUtils.getDingShiList("notice/AirMateML/" + devno, map);
                    mHandler.sendEmptyMessageDelayed(0, 10 * 1000);

                } else {
                    // For other categories the presenter answers through onSuccess or onfailed,
                    // and showLoading and hideLoading drive the spinner.
                    myPresenter.timerlist(category, devno);
                }
            }
        });
        lvlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // Swipe refresh is enabled only when the list is at its very top or has no child
                // views. A downward drag inside a scrolled list therefore scrolls it instead of
                // refreshing.
                if (lvlistview != null && lvlistview.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lvlistview.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lvlistview.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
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
    public void onResume() {
        super.onResume();
        // The list reloads on every resume. AirMateML uses a 5-second timeout here and turns the
        // spinner on itself, since no presenter call drives showLoading on this path.
        if (category.equals("AirMateML")) {
            HashMap map = new HashMap();
            HashMap map1 = new HashMap();
            map.put("actionType", "get");
            map.put("actionTarget", "timer");
            map1.put("timeID", 0);
            map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(map1)));
            MqttSwitchUtils.getDingShiList("notice/AirMateML/" + devno, map);
            mHandler.sendEmptyMessageDelayed(0, 5000);
            swiprefresh.setRefreshing(true);
        } else {
            myPresenter.timerlist(category, devno);
        }
    }

    @Override
    public void onSuccess(int type, Object model) {
        if (type == 69) {
            toggling = false;
        }
        // The model is re-serialized to JSON and parsed as TimingDatas, then mDatas is replaced by
        // its data list before the adapter reloads. An empty result switches to the empty view.
        if (type == HttpConstants.CODE_TIMERLIST) {
            TimingDatas json = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(model), TimingDatas.class);
            mDatas = json.getData();
            adapter.reloadListView(mDatas, true);
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int type, String msg) {
        // Every failure shows its message, including a failure of the timer list request itself.
        UIUtils.showToast(msg);
        // A failed toggle reloads the list so the row shows the stored state again.
        if (toggling) {
            toggling = false;
            myPresenter.timerlist(category, devno);
        }
    }

    public int initListSize() {
        return mData2.size();
    }

    public int initSize() {
        return mDatas.size();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(String encoder) {
        LogUtils.d("name=========" + TimingFragment.class.getName());
        LogUtils.d("接收到数据了------" + encoder);
        List<AirMateMLDingShiListBean> airMateMLDingShiListBeans = JsonUtils.parseJsonToList(encoder, new TypeToken<List<AirMateMLDingShiListBean>>() {
        }.getType());
        mData2.clear();
        mData2.addAll(airMateMLDingShiListBeans);
        // Rebuilding here is what swaps the ListView from TimingAdapter to adapter2 on the first
        // reply.
        initAirMateMLAdapter();
        adapter2.notifyDataSetChanged();
        swiprefresh.setRefreshing(false);
        mHandler.removeMessages(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(AirMateMLCreateDingShiBean encoder) {
        LogUtils.d("name=========" + TimingFragment.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(encoder));
        // 更新定时列表
        if (encoder.getResult() == 1) {
            HashMap map = new HashMap();
            HashMap map1 = new HashMap();
            map.put("actionType", "get");
            map.put("actionTarget", "timer");
            map1.put("timeID", 0);
            map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(map1)));
            MqttSwitchUtils.getDingShiList("notice/AirMateML/" + devno, map);
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        } else {
            UIUtils.showToast("请求错误");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(AirMateMLDeleteDingShiBean encoder) {
        LogUtils.d("name=========" + TimingFragment.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(encoder));
        // On result 1 the list reloads by the same steps as onResume. Any other result shows the
        // delete-failed toast.
        if (encoder.getResult() == 1) {
            UIUtils.showToast("删除成功");

            if (category.equals("AirMateML")) {
                HashMap map = new HashMap();
                HashMap map1 = new HashMap();
                map.put("actionType", "get");
                map.put("actionTarget", "timer");
                map1.put("timeID", 0);
                map.put("data", Base64Utils.base64Encode(JsonUtils.parseMapToJson(map1)));
                MqttSwitchUtils.getDingShiList("notice/AirMateML/" + devno, map);
                mHandler.sendEmptyMessageDelayed(0, 5000);
                swiprefresh.setRefreshing(true);
            } else {
                myPresenter.timerlist(category, devno);
            }
        } else {
            UIUtils.showToast("删除失败，请检查设备状态");
        }
    }

    /**
     * 超时未收到定时列表时，停止刷新并清空列表
     **/
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swiprefresh.setRefreshing(false);
            mData2.clear();
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            mHandler.removeMessages(0);
        }
    };
}
