/*
 * Screen for four on/off push settings that are loaded from the server and sent back whenever one
 * icon is tapped. initData asks the presenter for the settings. When the CODE_GETPUSH reply
 * arrives, onSuccess stores the bean, and initImages copies its four values into fields and sets
 * each icon. A tap in onClick flips one of the four values and passes all four to saveLogSettings.
 * saveLogSettings turns them into JSON for the presenter's putLogSettings call. It then posts a
 * message to the handler, which redraws the icons from the stored bean. Request failures are
 * ignored.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LogSettingBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;

import java.util.HashMap;
import java.util.Map;

public class MessageSettingsActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.im_earlywarning)
    ImageView imEarlywarning;
    @BindView(R.id.fault)
    ImageView fault;
    @BindView(R.id.device_offline)
    ImageView deviceOffline;
    @BindView(R.id.device_state)
    ImageView deviceState;
    /**
     * Last settings reply. The handler redraws from it, and it is set before any tap can reach
     * saveLogSettings.
     */
    private LogSettingBean logSettingBean;
    /**
     * These are null until the first settings response arrives; until then onClick ignores taps.
     */
    private Integer pushDeviceAlarmToApp ;
    /**
     * Assigned together with pushDeviceAlarmToApp in initImages, so the null check on that one
     * field in onClick stands for all four.
     */
    private Integer pushDeviceFaultToApp ;
    private Integer pushDeviceOffLineToApp ;
    private Integer pushDeviceStateToApp ;
    /**
     * 初始化；
     */
    private void initImages(LogSettingBean logSettingBean){
        pushDeviceAlarmToApp = (logSettingBean.getData().getPushDeviceAlarmToApp());
        pushDeviceFaultToApp = (logSettingBean.getData().getPushDeviceFaultToApp());
        pushDeviceOffLineToApp = (logSettingBean.getData().getPushDeviceOffLineToApp());
        pushDeviceStateToApp = (logSettingBean.getData().getPushDeviceStateToApp());

        // Value 0 draws checkboxopen and any other value draws checkboxclosess. For example, alarm
        // 0 and fault 1 show the first icon open and the second closed.
        if(pushDeviceAlarmToApp==0){
            imEarlywarning.setImageResource(R.mipmap.checkboxopen);
        }
        else{
            imEarlywarning.setImageResource(R.mipmap.checkboxclosess);
        }
        if(pushDeviceFaultToApp==0){
            fault.setImageResource(R.mipmap.checkboxopen);
        }
        else{
            fault.setImageResource(R.mipmap.checkboxclosess);
        }
        if(pushDeviceOffLineToApp==0){
            deviceOffline.setImageResource(R.mipmap.checkboxopen);
        }
        else{
            deviceOffline.setImageResource(R.mipmap.checkboxclosess);
        }
        if(pushDeviceStateToApp==0){
            deviceState.setImageResource(R.mipmap.checkboxopen);
        }
        else{
            deviceState.setImageResource(R.mipmap.checkboxclosess);
        }

    }

    @Override
    protected void initData() {
        // The reply comes back through onSuccess with CODE_GETPUSH.
        myPresenter.getLogSettings();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("消息设置");
        titleBar.titleImageRight.setVisibility(View.GONE);
        titleBar.titleImageRight.setImageResource(R.mipmap.message_alarm_icon);

        // Back only finishes this screen.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageSettingsActivity.this.finish();
            }
        });
    }


    @Override
    @OnClick({R.id.im_earlywarning, R.id.fault, R.id.device_offline, R.id.device_state})
    public void onClick(View view) {
        // Taps before the first settings reply are ignored, since there are no stored values to
        // send.
        if (pushDeviceAlarmToApp == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.im_earlywarning:
                //开启/关闭告警消息推送到APP
                if(pushDeviceAlarmToApp==0){
                    saveLogSettings(1,pushDeviceFaultToApp,pushDeviceOffLineToApp,pushDeviceStateToApp);
                }
                else{
                    saveLogSettings(0,pushDeviceFaultToApp,pushDeviceOffLineToApp,pushDeviceStateToApp);
                }
                break;
            case R.id.fault:
                //开启/关闭故障消息推送到APP
                if(pushDeviceFaultToApp==0){
                    saveLogSettings(pushDeviceAlarmToApp,1,pushDeviceOffLineToApp,pushDeviceStateToApp);
                }
                else{
                    saveLogSettings(pushDeviceAlarmToApp,0,pushDeviceOffLineToApp,pushDeviceStateToApp);
                }
                break;
            case R.id.device_offline:
                //开启/关闭离线消息推送到APP
                if(pushDeviceOffLineToApp==0){
                    saveLogSettings(pushDeviceAlarmToApp,pushDeviceFaultToApp,1,pushDeviceStateToApp);
                }
                else{
                    saveLogSettings(pushDeviceAlarmToApp,pushDeviceFaultToApp,0,pushDeviceStateToApp);
                }
                break;
            case R.id.device_state:
                //开启/关闭状态消息推送到APP
                if(pushDeviceStateToApp==0){
                    saveLogSettings(pushDeviceAlarmToApp,pushDeviceFaultToApp,pushDeviceOffLineToApp,1);
                }
                else{
                    saveLogSettings(pushDeviceAlarmToApp,pushDeviceFaultToApp,pushDeviceOffLineToApp,0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, which is
     * the main thread, so handleMessage can update the ImageViews.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, posted by saveLogSettings, is acted on.
            if(msg.what==1){
                initImages(logSettingBean);
            }
        }
    };
    @Override
    public void onSuccess(int urlCode, Object data) {
        // Only CODE_GETPUSH replies update the screen; every other code is ignored.
        if(urlCode == HttpConstants.CODE_GETPUSH){
            logSettingBean  = ((LogSettingBean)data);
            initImages(logSettingBean);
        }
    }

    @Override
    public void onfailed(int urlCode, String message) {

    }

    //保存设置
    void saveLogSettings(int pushDeviceAlarmToApp,int pushDeviceFaultToApp,int pushDeviceOffLineToApp,int pushDeviceStateToApp){
        Map<String,Object> map = new HashMap<>();
        map.put("PushDeviceAlarmToApp",pushDeviceAlarmToApp);
        map.put("PushDeviceFaultToApp",pushDeviceFaultToApp);
        map.put("PushDeviceOffLineToApp",pushDeviceOffLineToApp);
        map.put("PushDeviceStateToApp",pushDeviceStateToApp);
        // GsonUtil turns the map into a JSON string before it is handed to the presenter.
        myPresenter.putLogSettings(GsonUtil.getString(map));
        // The redraw runs on the handler after this method returns and reads logSettingBean, which
        // this method does not change.
        Message message = handler.obtainMessage();
        message.what=1;
        handler.sendMessage(message);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }
}
