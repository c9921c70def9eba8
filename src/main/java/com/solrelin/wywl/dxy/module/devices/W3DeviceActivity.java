/*
 * Runs the detail screen for one switchable device. It loads the device record from the launching
 * intent and paints its online, mode, on/off and fault or alarm state. The user can toggle the
 * device after a confirmation dialog. Server replies come back through onSuccess: breaker data
 * rebuilds the tabbed pager, and state detail fills the warning banner. DeviceObject events pushed
 * over EventBus repaint the same views and request breaker data again, so the tabs are rebuilt on
 * every matching push. STATE, type and stateDetail are written by these paths and read by the
 * click handlers.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.bean.Wdata;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RippleLayout;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.pop.ShowWarnDataPopUpWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class W3DeviceActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.ltBg)
    View ltBg;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.riplayout)
    RippleLayout riplayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_gzxq)
    TextView tvGzxq;
    @BindView(R.id.tv_modeleft)
    TextView tvModeleft;
    @BindView(R.id.tv_moderight)
    TextView tvModeright;
    @BindView(R.id.lt_mode)
    LinearLayout ltMode;
    @BindView(R.id.tv_updatatime)
    TextView tvUpdatatime;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.tl_tablayout)
    TabLayout tlTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.tv_shuju)
    TextView tvShuju;
    @BindView(R.id.tv_rizhi)
    TextView tvRizhi;
    @BindView(R.id.includeOutline)
    View includeOutline;

    /**
     * Device record for this screen, set in initView and replaced by settings results. Most
     * methods read it without a null check, so it must be resolved before they run.
     */
    private DeviceDateBean databean;
    private String devno;

    /**
     * Current on/off reading. It is 1 only when the device is online and reports state 1, and the
     * switch click passes it to controlDevice so the dialog offers the opposite action.
     */
    private int STATE;
    private int STATEGATEWAY;
    private SignDialog signDialog;

    /**
     * Chooses what the popup shows: 0 after a repaint that found a fault, 1 after one that found
     * an alarm. It is left unchanged when neither is set.
     */
    private int type;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Bumped on each pager rebuild and folded into the adapter's item ids.
     */
    private long pagerGeneration;
    /**
     * Tab titles, kept index-aligned with fragments.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Latest breaker payload; initTablayout builds one tab per entry in its data list.
     */
    private Wdata wdata;

    /**
     * 开关控制
     */
    private void controlDevice(int a) {
        // a is the current STATE. For 0 the dialog offers to close and a confirm sends turn(1);
        // any other value keeps the disconnect prompt and sends turn(0).
        String text = "确定要断开吗?";
        String lftext = "断开";
        if (a == 0) {
            text = "确定要闭合吗?";
            lftext = "闭合";
        }
        // Kept in a field so both click listeners can dismiss this same dialog instance.
        signDialog = new SignDialog.Builder(this)
                .setContentText(text)
                .setRightText(lftext)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                        // The ripple and the interim status text last until the next repaint,
                        // because setSwitch stops the animation when any device update arrives.
                        riplayout.startRippleAnimation();
                        if (a == 0) {
                            turn(1);
                            tvStatus.setText("开启中...");
                        } else {
                            turn(0);
                            tvStatus.setText("关闭中...");
                        }
                    }
                })
                .create();
        signDialog.show();
    }

    private void initTablayout() {
        // Nothing can be shown until breaker data has arrived through onSuccess.
        if (wdata == null) {
            return;
        }
        // Both lists are cleared before refilling, so a repeated call replaces the tabs rather
        // than appending to them.
        mDatas.clear();
        fragments.clear();
        for (int i = 0; i < wdata.getData().size(); i++) {
            mDatas.add(wdata.getData().get(i).getName());
            fragments.add(new W3DataFragment(wdata.getData().get(i).getStates()));
        }
        pagerGeneration++;
        // Copied to a final local so this adapter keeps its own generation even after later
        // rebuilds bump the field.
        final long generation = pagerGeneration;
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public long getItemId(int position) {
                // For example, generation 3 gives position 1 the id 3·2^32+1 = 12884901889.
                // FragmentPagerAdapter tags its fragments by item id, so a new generation gets the
                // new fragments instead of reusing ones the fragment manager still holds.
                return (generation << 32) + position;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are filled in step with fragments, so any position the pager asks for is
                // in range when the list is non-empty.
                if (mDatas != null && mDatas.size() > 0) {
                    return mDatas.get(position);
                } else {
                    return "";
                }

            }
        });

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must follow setAdapter, because the tabs are built from the adapter's count and page
        // titles.
        tlTablayout.setupWithViewPager(vpContent);
    }

    private void setStatus() {
        if (databean != null) {
            titleBar.titleMiddle.setText(databean.getDevName());
            titleBar.titleImageRight.setVisibility(View.VISIBLE);
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);

            // A record with no device object is painted closed, without touching the offline
            // overlay or the switch's enabled state.
            DeviceObject deviceObject = databean.getDeviceObject();
            if (deviceObject != null) {
                setSwitch(deviceObject);
            } else {
                ltBg.setBackgroundResource(R.color.bg_switchclose);
                tvStatus.setText("已关闭");
            }
        }
    }

    private void setSwitch(DeviceObject deviceObject) {
        // Each call repaints fully from one DeviceObject, in priority order: offline first, then
        // fault, then alarm, then the plain on/off colour.
        LogUtils.d("deviceObject==" + JsonUtils.parseBeantojson(deviceObject));
        tvUpdatatime.setText("最后更新时间:" + TimeUtil.getTime());
        riplayout.stopRippleAnimation();
        // homeId 0 gets the add icon instead of the settings icon; onActivityResult applies the
        // same rule.
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        }
        if (deviceObject != null) {
            // connected 0 means offline. The switch is disabled, the overlay and closed look are
            // shown and the banner is hidden, whatever state the device reports.
            if (deviceObject.getConnected() == 0) { //设备不在线

                STATE = 0;
                tvGzxq.setVisibility(View.GONE);
                STATEGATEWAY = 0;
                includeOutline.setVisibility(View.VISIBLE);
                ivSwitch.setEnabled(false);
                ltBg.setBackgroundResource(R.color.bg_switchclose);
                tvStatus.setText("已关闭");

            } else { //设备在线
                ivSwitch.setEnabled(true);
                includeOutline.setVisibility(View.GONE);
                // Only mode code 0 leaves the switch tappable; 1, 2 and 3 disable it and show the
                // hand-mode image. A null or unlisted code keeps the previous mode labels and
                // leaves the switch enabled.
                if (deviceObject.getWmode() != null) {  //手自动
                    if (deviceObject.getWmode() == 0) {
                        tvModeleft.setText("自动");
                        tvModeright.setText("远程");
                        ivSwitch.setEnabled(true);
                        ivSwitch.setImageResource(R.mipmap.switch_originstate);
                    } else if (deviceObject.getWmode() == 1) {
                        tvModeleft.setText("手动");
                        tvModeright.setText("远程");
                        ivSwitch.setEnabled(false);
                        ivSwitch.setImageResource(R.mipmap.switch_handmode);
                    } else if (deviceObject.getWmode() == 2) {
                        tvModeleft.setText("自动");
                        tvModeright.setText("本地");
                        ivSwitch.setEnabled(false);
                        ivSwitch.setImageResource(R.mipmap.switch_handmode);
                    } else if (deviceObject.getWmode() == 3) {
                        tvModeleft.setText("手动");
                        tvModeright.setText("本地");
                        ivSwitch.setEnabled(false);
                        ivSwitch.setImageResource(R.mipmap.switch_handmode);
                    }
                }

                // Any state other than 1 counts as closed; STATEGATEWAY is 1 in both branches
                // because the device is online.
                if (deviceObject.getState() == 1) { //打开
                    STATE = 1;
                    STATEGATEWAY = 1;
                    tvStatus.setText("已开启");

                } else {
                    STATE = 0;
                    STATEGATEWAY = 1;
                    tvStatus.setText("已关闭");
                }
                // Fault and alarm arrive as strings, with "0" meaning none. Fault is checked
                // first, so a device with both shows the fault background and sets type 0.
                if (!deviceObject.getFault().equals("0")) {      //故障
                    ltBg.setBackgroundResource(R.drawable.bg_fault_back);
                    showWarnText(deviceObject);
                    type = 0;
                } else if (!deviceObject.getAlarm().equals("0")) {     //告警

                    ltBg.setBackgroundResource(R.drawable.bg_alarm_back);
                    showWarnText(deviceObject);
                    type = 1;
                } else {
                    // With no fault or alarm, the banner is hidden and the background follows the
                    // on/off state just computed.
                    tvGzxq.setVisibility(View.GONE);
                    if (STATE == 1) {

                        ltBg.setBackgroundResource(R.color.bg_switchopen);
                    } else {
                        ltBg.setBackgroundResource(R.color.bg_switchclose);
                    }
                }
            }

        } else {
            STATE = 0;
            STATEGATEWAY = 0;
            includeOutline.setVisibility(View.VISIBLE);
            ivSwitch.setEnabled(false);
            ltBg.setBackgroundResource(R.color.bg_switchclose);
            tvStatus.setText("已关闭");
        }
        // Re-attached on every repaint; the click goes to onViewClick, which opens the popup only
        // once stateDetail exists.
        tvGzxq.setOnClickListener(this);
    }

    /**
     * Shows the banner at once, but its text arrives later: the statesDetail reply reaches
     * onSuccess, which stores stateDetail and fills tvGzxq.
     */
    private void showWarnText(DeviceObject data) {
        tvGzxq.setVisibility(View.VISIBLE);

        myPresenter.statesDetail(databean.getCategory(), databean.getDevNo());
    }

    /**
     * Last state detail reply. It stays null until the first one arrives, and the banner click
     * does nothing until then.
     */
    private DeviceStateDetailBean stateDetail;

    /**
     * switch    开: 1
     */
    private void turn(int type) {
        LogUtils.d("开关控制===================" + type);
        // type is the target state, 1 to open and 0 to close. The map becomes a one-key JSON
        // object sent with the device number under the "turn" command.
        Map<String, Object> map = new HashMap<>();
        map.put("state", type);
        myPresenter.control(databean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // Asks for breaker data, whose reply rebuilds the tabs, and for the warning log up to now;
        // databean must already be non-null here.
        LogUtils.e("崩溃引发地方"+databean.getCategory());
        myPresenter.breaker(databean.getCategory(), devno);
        // Dividing currentTimeMillis by 1000 gives whole Unix seconds.
        myPresenter.warrnlog(databean.getCategory(), devno,System.currentTimeMillis()/1000);
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without it the activity would keep receiving
        // DeviceObject events after it closes.
        EventBus.getDefault().register(this);
        devno = getIntent().getStringExtra("devno");
        // The cached device lookup is tried first; the JSON "data" extra is used only when that
        // returns null.
        databean = DeviceUtils.getDevice(devno);
        if (databean == null) {
            String string = getIntent().getStringExtra("data");
            databean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
        }
        setStatus();
        ViewUtils.setOnClickListeners(this, tvDingshi, tvShuju, tvRizhi, ivSwitch);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Opened for a result so that onActivityResult can refresh or close this screen.
            case R.id.title_image_right:
                Intent intent = new Intent(this, W3DeviceSettingActivity.class);
                intent.putExtra("devno", devno);
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            //定时
            case R.id.tv_dingshi:
                Intent intent1 = new Intent(this, TimingActivity.class);
                intent1.putExtra("category", databean.getCategory());
                intent1.putExtra("devno", databean.getDevNo());
                // Passes the connected flag, or 0 when no device object has arrived yet.
                intent1.putExtra("stategateway", databean.getDeviceObject() != null ? databean.getDeviceObject().getConnected() : 0);
                UIUtils.startActivity(intent1);
                break;

            //设备日志
            case R.id.tv_rizhi:
                Intent intent2 = new Intent(this, DeviceLogActivity.class);
                intent2.putExtra("devno", devno);
                intent2.putExtra("category", databean.getCategory());
                UIUtils.startActivity(intent2);
                break;

            //用电数据
            case R.id.tv_shuju:
                Intent intent3 = new Intent(this, YongDianDataActivity.class);
                intent3.putExtra("type", "W3DeviceActivity");
                intent3.putExtra("devno", devno);
                UIUtils.startActivity(intent3);
                break;

            //开关
            case R.id.iv_switch:
                controlDevice(STATE);
                break;

            case R.id.tv_gzxq:
                // Ignored until the first state detail reply has been stored.
                if (stateDetail != null)
                    new ShowWarnDataPopUpWindow(this, stateDetail, type).showAtLocation(tvGzxq, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    private static final int REQUESTCODE = 0x0110;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled regardless of request code. A "delete" flag or a type of 2
        // closes the screen; anything else replaces databean from the returned JSON and repaints.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                boolean delete = data.getBooleanExtra("delete", false);
                if (delete) {
                    // The finish is posted to the main looper with a 200 ms delay instead of
                    // running inline.
                    Handler handler = new Handler(getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            W3DeviceActivity.this.finish();
                        }
                    }, 200);
                } else {
                    String string = data.getStringExtra("data");
                    // The record is replaced before type is checked, so even a result that closes
                    // the screen overwrites databean.
                    databean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);

                    int type = data.getIntExtra("type", 0);
                    if (type == 2) {
                        Handler handler = new Handler(getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                W3DeviceActivity.this.finish();
                            }
                        }, 200);

                    } else {
                        if (databean != null) {
                            if (databean.getDeviceObject() != null) {
                                setSwitch(databean.getDeviceObject());
                            }
                            // homeId 0 shows the category name with the add icon; otherwise the
                            // device name with the settings icon.
                            if (databean.getHomeId() == 0) {
                                titleBar.titleMiddle.setText(databean.getCategoryName());
                                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                            } else {
                                titleBar.titleMiddle.setText(databean.getDevName());
                                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread despite the method's name, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject dd) {
        LogUtils.d("name=========" + W3DeviceActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(dd));
        // Only an event whose devno equals this device's number updates this screen.
        if (dd.getDevno().equals(databean.getDevNo())) {
            // The pushed object replaces the stored one, so later clicks read current values.
            // Breaker data is then fetched again, which rebuilds the tabs.
            databean.setDeviceObject(dd);
            setSwitch(dd);
            myPresenter.breaker(databean.getCategory(), devno);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_w3device;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void onSuccess(int type, Object bean) {
        // type is the request code the presenter answered; codes not listed here are ignored.
        switch (type) {
            case HttpConstants.CODE_statesDetail:
                stateDetail = (DeviceStateDetailBean) bean;
                // Both entries are read as String and compared with "0", so a missing key makes
                // equals throw. Fault outranks alarm, as in setSwitch.
                String alarm = stateDetail.getData().get("alarm");
                String fault = stateDetail.getData().get("fault");
                if (!fault.equals("0")) {      //故障
                    String faultList = stateDetail.getData().get("faultlist");
                    // Long lists are cut after 10 characters: a 14-character list shows its first
                    // 10 plus an ellipsis, while one of exactly 10 is shown whole.
                    if (faultList.length() > 10) {
                        String firstTen = faultList.substring(0, 10);
                        tvGzxq.setText(firstTen + "...  详情>>");
                    } else {
                        tvGzxq.setText(faultList + "  详情>>");
                    }
                } else if (!alarm.equals("0")) {     //告警

                    String alarmList = stateDetail.getData().get("alarmlist");
                    if (alarmList.length() > 10) {
                        String firstTen = alarmList.substring(0, 10);
                        tvGzxq.setText(firstTen + "...  详情>>");
                    } else {
                        tvGzxq.setText(alarmList + "  详情>>");
                    }
                }
                break;
            case HttpConstants.CODE_BREAKER:
                // The tabs are rebuilt at once from the new payload.
                wdata = (Wdata) bean;
                Log.e("dev","bean:"+GsonUtil.getString(bean));
                initTablayout();
                break;
        }
    }

    @Override
    public void onfailed(int type, String error) {
        // Only state detail failures are logged; failures of the other calls leave the screen
        // unchanged.
        if (type == HttpConstants.CODE_statesDetail) {
            LogUtils.e("asd sfafagaga" + type);
        }
    }
}
