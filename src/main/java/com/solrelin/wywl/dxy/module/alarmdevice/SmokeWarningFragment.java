/*
 * Shows the live state of one alarm device (categories BTGSMS1, NBBTSOS1 and BTGGFS1 are handled)
 * and lets the user silence an alarm or open its history and settings. initData parses the
 * "device" argument JSON, keeps devno and category, and passes its DeviceObject to initLayout.
 * Later updates reach initLayout in two ways: a sticky EventBus DeviceObject whose devno matches,
 * or a presenter result with request code 0x7f. initLayout picks the device state from the sensor
 * fields, sets the online defaults, then calls a category method to set colours, icon and labels.
 * The host activity must implement CallBackValue, since onAttach casts it.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.GatewayStateBean;
import com.solrelin.wywl.dxy.module.pagehome.GatewaySettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmokeWarningFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
    @BindView(R.id.image_wifi)
    ImageView imageWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_updatatime)
    TextView tvUpdatatime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.silencing)
    TextView silencing;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * devno and category identify the device for presenter calls, the settings screen extras and
     * the devno filter on incoming events.
     */
    private String devno;
    private String category;
    /**
     * Chosen in initLayout; the category methods compare it to literals such as "normal", "alarm"
     * and "lowpower".
     */
    private String deviceState;
    /**
     * Seconds, not milliseconds: initLayout multiplies it by 1000 before building a Date.
     */
    private long time;
    private String imei;
    private List<GatewayStateBean> setgatewaysbean = new ArrayList<>();
    private String thridDeviceType;
    /**
     * 1 shows the online look for a "normal" state; any other value shows the offline look.
     */
    private int connected;
    private int smokeState;
    private int fireState;
    private double voltage;
    private int signalIntensity;
    SignDialog signDialog;
    private String smokeSensor;
    /**
     * Original pixel size of tvState, captured on the first initLayout call so a "normal" state
     * can restore it after the BTGGFS1 "outTime" branch enlarges the text.
     */
    private float stateTextSize;

    /**
     * Implemented by the host activity; sendValue is called with index 1, devno and category when
     * the history view is tapped.
     */
    public interface CallBackValue {
        void sendValue(int index, String value, String gatewayCode);

    }
    CallBackValue callBack;


    /**
     * Shared red alarm look: shows the alarm time row and the silencing button, which the BTGGFS1
     * states keep hidden.
     */
    private void initAlarmUI() {
        tvTime.setVisibility(View.VISIBLE);
        rl.setBackgroundResource(R.drawable.bg_redfradient);
        silencing.setVisibility(View.VISIBLE);
        imageState.setBackgroundResource(R.mipmap.circular_red);
    }

    private void initLayout(DeviceObject deviceObject) {
        // Captured only while still 0, so a later call made after the size was changed does not
        // overwrite the original value.
        if (stateTextSize == 0) {
            stateTextSize = tvState.getTextSize();
        }

        connected = deviceObject.getConnected();

        thridDeviceType = deviceObject.getThridDeviceType();

        smokeState = deviceObject.getSmokeState();

        fireState = deviceObject.getFireState();

        voltage = deviceObject.getVoltage();

        signalIntensity = deviceObject.getSignalIntensity();

        imei = deviceObject.getImei();

        smokeSensor = deviceObject.getSmokeSensor();
        time = deviceObject.getTime();
        String sosSensor = deviceObject.getSosSensor();
        String gasSensor = deviceObject.getGasSensor();


        // When all three sensor fields are null, device detail is requested and the method
        // returns; the 0x7f result calls initLayout again with the fetched object. When exactly
        // one field is set it becomes the device state; when two or more are set, the object's own
        // state is kept.
        if (smokeSensor==null&&sosSensor==null&&gasSensor==null){
            myPresenter.devicedetail(category,devno);
            return;
        }else if (smokeSensor==null&&sosSensor!=null&&gasSensor==null){
            deviceObject.setDeviceState(sosSensor);
        }else if (smokeSensor!=null&&sosSensor==null&&gasSensor==null){
            deviceObject.setDeviceState(smokeSensor);
        }else if (smokeSensor==null&&sosSensor==null&&gasSensor!=null){
            deviceObject.setDeviceState(gasSensor);
        }

        deviceState = deviceObject.getDeviceState();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Seconds times 1000 gives epoch milliseconds; splitting the formatted text on the space
        // gives the date part in split[0] and the clock part in split[1].
        Date datet = new Date(Long.parseLong(String.valueOf(time * 1000)));
        String date = format.format(datet);
        String[] split = date.split(" ");

        // The DateUtils text is placed before split[1] in every alarm time line built by the
        // category methods.
        String timestr = DateUtils.convertTimeToFormat(time + "");
        LogUtils.e("date ====" +date);
        // Online defaults are set before the category dispatch; the offline branches overwrite
        // them.
        imageWifi.setBackgroundResource(R.mipmap.wifi_image);
        tvWifi.setText("在线");
        tvUpdatatime.setText("数据更新时间：" + split[0]);

        // A category not listed here gets no category-specific update; only the "normal" handling
        // below applies to it.
        if (category.equals("BTGSMS1")) {
            initBTGSMS1(split, timestr);

        } else if (category.equals("NBBTSOS1")) {
            initNBBTSOS1(split, timestr);
        } else if (category.equals("BTGGFS1")) {
            initBTGGFS1(split, timestr);
        }


        // Applied after every category method: hides the alarm time row and restores the captured
        // pixel size, undoing the 20sp size set for "outTime". NBBTSOS1 has no "normal" branch of
        // its own and relies on this block.
        if (deviceState.equals("normal")) {
            tvTime.setVisibility(View.GONE);
            tvState.setTextSize(TypedValue.COMPLEX_UNIT_PX, stateTextSize);
            if (connected == 1) {
                rl.setBackgroundResource(R.drawable.bg_greenfradient);
                silencing.setVisibility(View.GONE);
                imageState.setBackgroundResource(R.mipmap.state_normal);

                tvState.setText("正常");
            } else {
                rl.setBackgroundResource(R.drawable.bg_blackfradient);
                silencing.setVisibility(View.GONE);
                imageState.setBackgroundResource(R.mipmap.circular_black);
                imageWifi.setBackgroundResource(R.mipmap.image_wifi_close);
                tvWifi.setText("离线");
                tvState.setText("离线");
            }

        }
    }

    /**
     * Handles "miss", "outTime" and "alarm", all drawn red with the silencing button hidden; any
     * other state except "normal" leaves the views as they were.
     */
    private void initBTGGFS1(String[] split, String timestr) {

        if(deviceState.equals("miss")){
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("传感器丢失");
            tvTime.setVisibility(View.VISIBLE);

            rl.setBackgroundResource(R.drawable.bg_redfradient);

            silencing.setVisibility(View.GONE);
            imageState.setBackgroundResource(R.mipmap.circular_red);
        }else if(deviceState.equals("outTime")){
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("传感器\n使用寿命到期");
            // Unitless setTextSize uses sp; this size stays until a "normal" state restores the
            // captured pixel size in initLayout.
            tvState.setTextSize(20);
            tvTime.setVisibility(View.VISIBLE);
           
            silencing.setVisibility(View.GONE);
            // Overwrites the alarm time text set a few steps earlier, so the row shows the
            // replacement message instead of the time.
            tvTime.setText("使用寿命到期，请更换");
            tvTime.setVisibility(View.VISIBLE);

            rl.setBackgroundResource(R.drawable.bg_redfradient);
            imageState.setBackgroundResource(R.mipmap.circular_red);
        }else  if (deviceState.equals("alarm")) {
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("燃气泄漏报警");
            tvTime.setVisibility(View.VISIBLE);

            rl.setBackgroundResource(R.drawable.bg_redfradient);

            silencing.setVisibility(View.GONE);
            imageState.setBackgroundResource(R.mipmap.circular_red);

        }


        // Same look as the "normal" block in initLayout, which runs again afterwards and also
        // hides the time row and resets the text size.
        if (deviceState.equals("normal")) {
            if (connected == 1) {
                rl.setBackgroundResource(R.drawable.bg_greenfradient);
                silencing.setVisibility(View.GONE);
                imageState.setBackgroundResource(R.mipmap.state_normal);

                tvState.setText("正常");
            } else {
                rl.setBackgroundResource(R.drawable.bg_blackfradient);
                silencing.setVisibility(View.GONE);
                imageState.setBackgroundResource(R.mipmap.circular_black);
                imageWifi.setBackgroundResource(R.mipmap.image_wifi_close);
                tvWifi.setText("离线");
                tvState.setText("离线");
            }

        }

    }

    /**
     * Each named alarm state gets its own label plus initAlarmUI. Any state not listed falls into
     * the final else and is shown as a generic alarm, so an unexpected value is still drawn red.
     */
    private void initBTGSMS1(String[] split, String timestr) {
        if(deviceState.equals("lowpower")){
            //lowpower
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("低电量\n报警");

            initAlarmUI();
        } else if (deviceState.equals("fire")){
            //fire
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("火警");

            initAlarmUI();
        }
        else if (deviceState.equals("temperature")){
            //temperature
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("温度报警");

            initAlarmUI();
        }
         else if (deviceState.equals("temperaturefire")){
            //temperaturefire
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("火警+\n温度报警");

            initAlarmUI();

        }
        else if (deviceState.equals("alarm")){
            //alarm
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("烟雾报警");

            initAlarmUI();
        }
 else if (deviceState.equals("normal")){
            //正常
            if (connected == 1) {
                rl.setBackgroundResource(R.drawable.bg_greenfradient);
                silencing.setVisibility(View.GONE);
                imageState.setBackgroundResource(R.mipmap.state_normal);

                tvState.setText("正常");
            } else {
                rl.setBackgroundResource(R.drawable.bg_blackfradient);
                silencing.setVisibility(View.GONE);
                imageState.setBackgroundResource(R.mipmap.circular_black);
                imageWifi.setBackgroundResource(R.mipmap.image_wifi_close);
                tvWifi.setText("离线");
                tvState.setText("离线");
            }
        }
else {
     //其他异常状态默认为报警
     initAlarmUI();
     tvState.setText("报警");
     tvTime.setText(timestr + " " + split[1] + " "+"报警");

 }
    }

    /**
     * Changes the views only for "lowpower" and "alarm"; "normal" is handled by initLayout, and
     * any other state leaves the previous look in place.
     */
    private void initNBBTSOS1(String[] split, String timestr) {
        if(deviceState.equals("lowpower")){
            //lowpower
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("低电量\n报警");
            initAlarmUI();
        } else if (deviceState.equals("alarm")){
            tvTime.setText(timestr + " " + split[1] + " "+"报警");
            tvState.setText("紧急报警");
            initAlarmUI();
        }
    }

    /**
     * The root view must be focusable and focused to receive key events. A back key-down finishes
     * the hosting activity and returns true to consume it; every other key or action returns
     * false.
     */
    private void onKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    getActivity().finish();
                    return true;
                }else {
                    return false;
                }
            } else {
                return false;
            }
        });
    }

    /**
     * Expects a "device" argument holding DeviceDateBean JSON. If it is empty or absent, the
     * layout is not filled, but the back-key listener is still installed.
     */
    @Override
    protected void initData() {
        super.initData();
        String device = getArguments().getString("device");
        if (!TextUtils.isEmpty(device)) {
            DeviceDateBean deviceBean = JsonUtils.parseJsonToBean(device, DeviceDateBean.class);
            devno = deviceBean.getDevNo();
            category = deviceBean.getCategory();
            titleBar.titleMiddle.setText(deviceBean.getDevName());
            DeviceObject deviceObject = deviceBean.getDeviceObject();
            initLayout(deviceObject);
            LogUtils.d("deviceObject==========" + JsonUtils.parseBeantojson(deviceObject));

        }
        onKeyListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smoke_warning;
    }

    /**
     * The guard prevents a second register call, which EventBus rejects for an already-registered
     * subscriber.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.titleImageRight.setImageResource(R.mipmap.settings_white);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Opens the settings screen for this device, passing category and devno as extras.
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GatewaySettingActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                UIUtils.startActivity(intent);
            }
        });
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
getActivity().finish();
            }
        });

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A 0x7f result carries DeviceData whose DeviceObject is passed to initLayout, completing the
     * detail fetch started when no sensor value was present. A 0x135 result only shows a success
     * toast.
     */
    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 0x135) {
            UIUtils.showToast("成功");
        } else if (requestCode == 0x7f) {
            DeviceData object = (DeviceData) data;
            initLayout(object.getData().getDeviceObject());
        }

    }

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * Replaces the content of the given container with the fragment and adds the transaction to
     * the back stack, so back returns to the previous fragment.
     */
    public void startToFragment(Context context, int Layoutid, Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(Layoutid, fragment);
        context.getClass().getName();
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * All seven ids are bound, but only history and silencing do anything; the other cases just
     * break.
     */
    @Override
    @OnClick({R.id.silencing, R.id.tv_history, R.id.image_state, R.id.tv_state, R.id.tv_updatatime, R.id.image_wifi, R.id.tv_wifi})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.image_wifi:
                break;
            case R.id.tv_wifi:
                break;
            case R.id.image_state:
                break;
            case R.id.tv_state:
                break;
            case R.id.tv_updatatime:
                break;
            case R.id.tv_history:
                // callBack is set in onAttach, so this relies on the host activity implementing
                // the interface.
                callBack.sendValue(1, devno, category);
                break;

            case R.id.silencing:
                // The dialog is built once and reused. The left button only dismisses it; the
                // right button dismisses it and asks the presenter to cancel the alarm for this
                // category and devno.
                if (signDialog == null) {
                    signDialog = new SignDialog.Builder(getActivity())
                            .setTitleText(UIUtils.getString(getActivity(), R.string.string_alarm))
                            .setContentText("请确认该警报已解除?")
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                }
                            }).setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                    myPresenter.cancelalarm(category,devno);

                                }
                            }).create();
                }

                signDialog.show();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement CallBackValue.
        callBack = (CallBackValue) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events are delivered to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A sticky title event replaces the title only when its message is non-empty; the handler runs
     * on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.tvName tvName) {
        if (!tvName.getStrMsg().isEmpty()) {
            titleBar.titleMiddle.setText(tvName.getStrMsg());

        }

    }

    /**
     * Sticky, so the latest DeviceObject posted before registration is delivered as soon as the
     * fragment registers; the handler runs on the main thread, as the view updates need.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) throws UnsupportedEncodingException {
        if (deviceObject == null) {
            return;
        }
        LogUtils.d("接收到数据了 SmokeWarningFragment------" + JsonUtils.parseBeantojson(deviceObject));
        LogUtils.d("接收到数据了 SmokeWarningFragment------" + devno);
        // Only an incoming devno equal to this one is accepted.
        if (devno != null && devno.equals(deviceObject.getDevno())) {
            LogUtils.d("更改状态=" + deviceObject.getState() + "=" + deviceObject.getDevno());
            initLayout(deviceObject);
            // Posted as sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(new EventBuss.history());
        }


    }



}
