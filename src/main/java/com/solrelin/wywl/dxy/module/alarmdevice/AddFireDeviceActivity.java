/*
 * Shows the live state of one alarm device, identified by the "category" and "devno" extras of the
 * launch Intent. initData parses the device JSON and asks the presenter for real-time data.
 * onSuccess then refills mDatas, redraws the two-level list of state groups, and sets the header
 * from the warnTitle of every state: no warning gives green "normal", one warning shows its title,
 * and more than one shows "multiple alarms". Sticky DeviceObject events for the same devno update
 * the time or the offline look and fetch the data again. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.FireDeviceBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.pagehome.GatewaySettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFireDeviceActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Backs the outer adapter; onSuccess clears and refills this same list, so the adapter keeps
     * its reference.
     */
    private List<FireDeviceBean.DataDTO> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<FireDeviceBean.DataDTO> adapter;
    /**
     * Replaced each time an outer row binds, so it holds the child adapter of the row bound most
     * recently.
     */
    private CommonRecyclerViewAdapter<FireDeviceBean.DataDTO.StatesDTO> adapterSon;
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.tv_fire)
    TextView tvFire;
    @BindView(R.id.ltBg)
    LinearLayout ltBg;
    @BindView(R.id.image_wifi)
    ImageView imageWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_updatatime)
    TextView tvUpdatatime;
    @BindView(R.id.silencing)
    TextView silencing;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    private String category;
    private String devno;
    private DeviceDateBean deviceDateBean;
    /**
     * Last AppBarLayout offset seen, used to skip callbacks that repeat the same offset.
     */
    private int verticalOffsetBefore = 0;
    private long time;
    /**
     * warnTitle values collected during one onSuccess pass; its size picks the header state.
     */
    private ArrayList<String> numList = new ArrayList<>();
    private boolean stopThread = false;
    /**
     * Set to 1 only when exactly one warning is found, 0 otherwise; sent as "logid" to
     * AlarmDetailsActivity.
     */
    private int isAlarm = 0;
    /**
     * 0 lets a tap on the status icon open the alarm details. It starts at 0, so a tap before any
     * data arrives also opens them, and onSuccess sets it to 1 when no warning is found.
     */
    private int isClick = 0;

    /**
     * Parses s as decimal milliseconds since the epoch and formats it in the default time zone;
     * for example "60000" is one minute after midnight, 1970-01-01, UTC. A null or non-numeric
     * string throws NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);

        return res;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        // The "data" extra holds the device as JSON and is parsed before the extras are checked.
        String fire = getIntent().getStringExtra("data");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        deviceDateBean = JsonUtils.parseJsonToBean(fire, DeviceDateBean.class);
        // Data is fetched only when both category and devno are non-empty; otherwise a toast is
        // shown. initAdapter runs in both cases, so the list always exists, even when empty.
        if (category != null && !category.isEmpty() && devno != null && !devno.isEmpty()) {
            LogUtils.e("1111111111111111111" + category + devno);

            titleBar.titleMiddle.setText(deviceDateBean.getDevName());

            myPresenter.getRealtimeData(category, devno);
        } else {
            UIUtils.showToast("无效设备号或类型");
        }
        initAdapter();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<FireDeviceBean.DataDTO>(this, mDatas) {

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_father_layout;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, FireDeviceBean.DataDTO s, int position) {


                TextView tv_title = holder.getView(R.id.tv_title);
                RecyclerView rv_son = holder.getView(R.id.rv_son);


                // Visibility is reset first because a recycled holder may still be GONE from an
                // earlier row.
                tv_title.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tv_title.setText(s.getName());
                } else {

                    // A group title shows only on the first row of a run of equal names; for names
                    // A, A, B the titles show on rows 0 and 2 and are hidden on row 1.
                    if (mDatas.get(position).getName().equals(mDatas.get(position - 1).getName())) {

                        tv_title.setVisibility(View.GONE);
                    } else {
                        tv_title.setText(s.getName());
                    }
                }


                // Each bind builds a new two-column child adapter over this row's states.
                adapterSon = new CommonRecyclerViewAdapter<FireDeviceBean.DataDTO.StatesDTO>(AddFireDeviceActivity.this, s.getStates()) {
                    @Override
                    public void convert(CommonRecyclerViewHolder holder, FireDeviceBean.DataDTO.StatesDTO data, int position) {

                        TextView tv_unit = holder.getView(R.id.tv_unit);
                        holder.setText(R.id.tv_name, data.getName());

                        // A null warnTitle means the state is normal and is drawn green; any title
                        // marks it red.
                        if (data.getWarnTitle() == null) {
                            tv_unit.setText("安全");
                            tv_unit.setBackgroundResource(R.drawable.item_grid_green);
                        } else {
                            tv_unit.setText("危险");
                            tv_unit.setBackgroundResource(R.drawable.item_grid_red);
                        }
                        // scaleFactor times value is multiplied exactly in BigDecimal, then
                        // converted to float for display.
                        BigDecimal d1 = new BigDecimal(data.getScaleFactor());
                        BigDecimal d2 = new BigDecimal(data.getValue());
                        float value = d1.multiply(d2).floatValue();
                        int value1 = (int) value;
                        // A whole-number result is printed without decimals: 0.1 × 250 gives 25.0
                        // and shows "25", while 0.1 × 255 gives 25.5 and shows "25.5". A non-empty
                        // setval is appended, as in "25/30".
                        if (value == (float) value1) {
                            if (data.getSetval() != null && !data.getSetval().isEmpty()) {
                                holder.setText(R.id.tv_num, value1 + "/" + data.getSetval());
                            } else {
                                holder.setText(R.id.tv_num, value1 + "");
                            }

                        } else {

                            if (data.getSetval() != null && !data.getSetval().isEmpty()) {
                                holder.setText(R.id.tv_num, value + "/" + data.getSetval());
                            } else {
                                holder.setText(R.id.tv_num, value + "");

                            }
                        }
                    }

                    @Override
                    public int getLayoutViewId(int position) {
                        return R.layout.item_gridview_device_monitor;
                    }
                };

                rv_son.setLayoutManager(new GridLayoutManager(AddFireDeviceActivity.this, 2));
                rv_son.setAdapter(adapterSon);
                adapterSon.notifyDataSetChanged();


            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers a listener that hides or shows the header views as the app bar collapses.
     */
    private void initAppbar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                // The header changes only when the offset changes; repeated callbacks with the
                // same offset do nothing.
                if (verticalOffsetBefore != verticalOffset) {
                    verticalOffsetBefore = verticalOffset;
                    // Maps the offset onto 0 to 100dp in pixels with integer division; an offset
                    // of -150 out of a range of 300 gives half of dip2px(100).
                    int rangeVal = Math.abs(verticalOffsetBefore) * UIUtils.dip2px(100) / appBarLayout.getTotalScrollRange();
                    int pag = UIUtils.dip2px(10);

                    final int alphaVal = Math.abs(verticalOffsetBefore);

                    // fully collapsed: hide the header views
                    if (Math.abs(verticalOffsetBefore) == appBarLayout.getTotalScrollRange()) {
                        imageState.setVisibility(View.GONE);
                        tvFire.setVisibility(View.GONE);
                        tvUpdatatime.setVisibility(View.GONE);
                        tvHistory.setVisibility(View.GONE);
                    } else {
                        imageState.setVisibility(View.VISIBLE);
                        tvFire.setVisibility(View.VISIBLE);
                        tvUpdatatime.setVisibility(View.VISIBLE);
                        tvHistory.setVisibility(View.VISIBLE);
                    }

                }

            }

        });


    }

    @Override
    protected void initView() {
        // EventBus throws if a subscriber registers twice, so registration is skipped when this
        // activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        titleBar.titleImageRight.setImageResource(R.mipmap.settings_white);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);

        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings icon opens GatewaySettingActivity for the same category and devno.
                Intent intent1 = new Intent(AddFireDeviceActivity.this, GatewaySettingActivity.class);
                intent1.putExtra("category", category);
                intent1.putExtra("devno", devno);

                UIUtils.startActivity(intent1);
            }
        });
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    @OnClick({R.id.tv_history, R.id.image_state, R.id.silencing})
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.tv_history:

                // History opens AddSmokeDeviceActivity with the device serialized back to JSON and
                // id 2.
                Intent intent2 = new Intent(AddFireDeviceActivity.this, AddSmokeDeviceActivity.class);
                intent2.putExtra("data", JsonUtils.parseBeantojson(deviceDateBean));
                intent2.putExtra("id", 2);
                startActivity(intent2);
                break;

            case R.id.image_state:


                // Opens the details only while isClick is 0, that is, before data has arrived or
                // after onSuccess found at least one warning.
                if (isClick == 0) {


                    Intent intent1 = new Intent(AddFireDeviceActivity.this, AlarmDetailsActivity.class);

                    intent1.putExtra("category", category);
                    intent1.putExtra("devno", devno);
                    intent1.putExtra("homeName", ConstantData.HOOMENAME);
                    intent1.putExtra("roomNme", deviceDateBean.getRoomName());
                    intent1.putExtra("logid", isAlarm);
                    UIUtils.startActivity(intent1);

                }

                break;
            case R.id.silencing:

                // The dialog is built once and reused. Confirming dismisses it and asks the
                // presenter to cancel the alarm, and success is reported in onSuccess under
                // CODE_cancelalarm.
                if (alarmDialog == null) {
                    alarmDialog = new SignDialog.Builder(this)
                            .setTitleText(UIUtils.getString(this, R.string.string_alarm))
                            .setContentText("请确认该警报已解除?")
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alarmDialog.dismiss();
                                }
                            })
                            .setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alarmDialog.dismiss();
                                    myPresenter.cancelalarm(category, devno);//取消报警
                                }
                            }).create();
                }
                alarmDialog.show();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_monitor;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Because the subscription is sticky, a name posted before this activity registered is still
     * delivered on registration. An empty message leaves the title unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.tvName tvName) {
        if (!tvName.getStrMsg().isEmpty()) {
            titleBar.titleMiddle.setText(tvName.getStrMsg());

        }

    }


    @Override
    protected void onDestroy() {
        // Cancels and drops the refresh task and timer when they exist. The unregister call pairs
        // with the registration in initView.
        super.onDestroy();

        stopThread = true;
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        EventBus.getDefault().unregister(this);


    }


    /**
     * Sticky and on the main thread because it updates views. It fires only when the event's devno
     * equals this devno.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) throws UnsupportedEncodingException {

        if (event == null) {
            return;
        }
        LogUtils.d("接收到数据了 SmokeWarningFragment------" + JsonUtils.parseBeantojson(event));
        LogUtils.d("接收到数据了 SmokeWarningFragment------" + this.devno);
        if (devno != null && devno.equals(event.getDevno())) {

            // When online, the update time is shown, the offline mark cleared and data is fetched
            // again. Otherwise only the offline look is applied. The history event is posted in both
            // cases.
            if (event.getConnected() == 1) {
                LogUtils.d("更改状态=" + event.getState() + "=" + event.getDevno());

                // Stores the event time, in milliseconds, and shows it through stampToDate.
                time = event.getTime();
                String ti = stampToDate(time + "");

                tvUpdatatime.setText("数据更新时间: " + ti);
                imageWifi.setBackgroundResource(0);
                tvWifi.setText("");
                // Fetching again makes onSuccess redraw the list and the header from fresh data.
                myPresenter.getRealtimeData(category, devno);


            } else if (event.getConnected() != 1) {
                // Only the offline look is applied here; the list keeps its last data.
                ltBg.setBackgroundResource(R.drawable.bg_blackfradient);
                imageState.setBackgroundResource(R.mipmap.circular_black);
                imageWifi.setBackgroundResource(R.mipmap.image_wifi_close);
                tvWifi.setText("离线");
                tvFire.setText("离线");

            }


            // Posted as sticky, so a subscriber that registers later still receives the history
            // event.
            EventBus.getDefault().postSticky(new EventBuss.history());

        }


    }


    /**
     * Any EventBuss.finish event closes this activity. Because it is sticky, one posted earlier
     * closes the activity right after it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.finish finishs) {


        finish();

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    Timer refreshTimer;
    TimerTask refreshTask;


    @Override
    public void onSuccess(int code, Object o) {


        // The code tells the two requests apart: real-time data fills the screen, and cancelalarm
        // only shows a toast.
        if (code == HttpConstants.getRealtimeData) {
            FireDeviceBean dataBean = (FireDeviceBean) o;
            LogUtils.e("wdataBean返回======" + JsonUtils.parseBeantojson(dataBean));

            // The list and the warnings are cleared first, so each response replaces the earlier
            // state entirely.
            mDatas.clear();
            numList.clear();
            String ti = stampToDate(dataBean.getUnixtsms() + "");

            tvUpdatatime.setText("数据更新时间: " + ti);
            mDatas.addAll(dataBean.getData());

            LogUtils.e("wdataBean返回======" + mDatas.size());
            // The header starts in the normal state and changes only if the loop below finds
            // warnings.
            isClick = 1;
            isAlarm = 0;
            imageState.setBackgroundResource(R.mipmap.state_normals);
            tvFire.setText("回路\n正常");
            silencing.setVisibility(View.GONE);
            ltBg.setBackgroundResource(R.drawable.bg_greenfradient);
            for (int i = 0; i < mDatas.size(); i++) {

                List<FireDeviceBean.DataDTO.StatesDTO> states = mDatas.get(i).getStates();


                // The header is re-evaluated after every state, so the final look reflects the
                // total count across all rows. For example, warnings "A" then "B" first show "A"
                // and then switch to "multiple alarms".
                for (int j = 0; j < states.size(); j++) {

                    if (states.get(j).getWarnTitle() != null) {
                        numList.add(states.get(j).getWarnTitle() + "");


                    }
                    if (numList.size() > 1) {
                        tvFire.setText("多项报警");
                        isAlarm = 0;
                        isClick = 0;
                        ltBg.setBackgroundResource(R.drawable.bg_redfradient);
                        silencing.setVisibility(View.GONE);
                        imageState.setBackgroundResource(R.mipmap.circular_red_white);
                    } else if (numList.size() == 1) {
                        tvFire.setText(numList.get(0));
                        silencing.setVisibility(View.GONE);
                        isAlarm = 1;
                        isClick = 0;


                        // A single title gets a line break: 4 to 6 characters break after the 2nd,
                        // more than 6 after the 4th, and shorter titles are left as they are;
                        // "ABCDEFG" becomes "ABCD" and "EFG" on two lines.
                        if ((numList.get(0)).length() >= 4 && (numList.get(0)).length() < 7) {
                            StringBuffer buffer = new StringBuffer(numList.get(0));
                            StringBuffer resultSb = buffer.insert(2, "\n");
                            tvFire.setText(resultSb);

                        } else if ((numList.get(0)).length() > 6) {
                            StringBuffer buffer = new StringBuffer(numList.get(0));
                            StringBuffer resultSb = buffer.insert(4, "\n");
                            tvFire.setText(resultSb);

                        }

                        imageState.setBackgroundResource(R.mipmap.circular_red_white);
                        ltBg.setBackgroundResource(R.drawable.bg_redfradient);
                    } else if (numList == null || numList.size() == 0) {
                        isClick = 1;
                        isAlarm = 0;
                        imageState.setBackgroundResource(R.mipmap.state_normals);
                        tvFire.setText("回路\n正常");
                        silencing.setVisibility(View.GONE);
                        ltBg.setBackgroundResource(R.drawable.bg_greenfradient);


                    }
                }


            }


            // Redrawing the outer list rebinds its rows, which builds fresh child adapters over
            // the new states.
            adapter.notifyDataSetChanged();
            // the child adapter only exists once a row has been bound
            if (adapterSon != null) {
                adapterSon.notifyDataSetChanged();
            }

        } else if (code == HttpConstants.CODE_cancelalarm) {

            UIUtils.showToast("成功");

        }

    }

    @Override
    public void onfailed(int code, String errorMsg) {

        // A failure of any request shows only its error message; the screen keeps its previous
        // data.
        UIUtils.showToast(errorMsg);

    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * Built lazily on the first tap of the silence button and reused after that.
     */
    SignDialog alarmDialog;
}
