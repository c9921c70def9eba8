/*
 * Shows a smart lock with its battery level, today's warning count and an unlock button that sends
 * an MQTT command. initData parses the device from the intent, asks the presenter for the warning
 * log and draws the state through setSwitch. The presenter answers in onSuccess, which fills the
 * count later passed to settings. The settings screen can return an edited device, which is shown
 * again, or a delete flag, which closes the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 开关 门锁
 */

public class SwitchLockActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_lockimage)
    ImageView ivLockimage;
    @BindView(R.id.tv_lostbattery)
    TextView tvLostbattery;
    @BindView(R.id.tv_ycnum)
    TextView tvYcnum;
    @BindView(R.id.tvyic)
    TextView tvyic;
    @BindView(R.id.rt_todaynum)
    RelativeLayout rtTodaynum;
    @BindView(R.id.bt_open)
    Button btOpen;
    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    /**
     * Request code for settings; onActivityResult acts on any RESULT_OK result without checking
     * it.
     */
    private static final int REQUESTCODE = 110;
    /**
     * Device parsed from the intent JSON; it supplies the abilities, devNo, id and homeId used by
     * the handlers below.
     */
    private DeviceDateBean databean;

    /**
     * Sets the title icon and unlock button from homeId, and the battery text from the report.
     * homeId 0 gives a gray, disabled button. A null report leaves the battery text as it was.
     */
    private void setSwitch(DeviceObject object) {
        if (databean.getHomeId()==0){
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            btOpen.setBackground(getResources().getDrawable(R.drawable.dot_bg_gray));
            btOpen.setEnabled(false);

        }else{
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            btOpen.setBackground(getResources().getDrawable(R.drawable.selector_unlock_color));
            btOpen.setEnabled(true);

        }

        if (object != null) {
            tvLostbattery.setText(object.getBatPercentage()+"%");
            // Above 20% the text is black; 20% and below it is red.
            if (object.getBatPercentage()>20) {
                tvLostbattery.setTextColor(UIUtils.getColor(R.color.black));
            }else{
                tvLostbattery.setTextColor(UIUtils.getColor(R.color.red));
            }

        }

    }

    //开门
    private void turn(int onoroff) {
        // Sends openDoor once for each ability of type 2 named "turn". With no such ability, the
        // tap sends nothing.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.openDoor(onoroff,databean.getAbilities().get(i).getTopicTemplate(),databean.getAbilities().get(i).getPayloadTemplate());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchlock;
    }




    @Override
    protected void initData() {
        Intent intent = getIntent();
        String  data= intent.getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        if (databean != null) {
            // Asks for the warning log with first two arguments 0 and this devNo; the reply
            // arrives in onSuccess.
            myPresenter.warninglog(0,0,databean.getDevNo());
        }
        LogUtils.d("databean=============" + data);

        if (databean != null) {
            // homeId 0 shows the category name and the add icon; any other homeId shows the device
            // name and the settings icon.
            if (databean.getHomeId()==0){
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);

                titleBar.titleMiddle.setText(databean.getCategoryName());
            }else{
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);

                titleBar.titleMiddle.setText(databean.getDevName());
            }

            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Taps on the unlock button and on today's count row arrive in onViewClick.
        ViewUtils.setOnClickListeners(this, btOpen,rtTodaynum);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.bt_open:
                turn(1);
                break;
            case R.id.title_image_right:
                //跳转设置页面
                Intent intent = new Intent(SwitchLockActivity.this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                // Passes tvYcnum's current text, which stays unchanged until onSuccess fills it.
                intent.putExtra("warnnum",tvYcnum.getText().toString());
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rt_todaynum:
                // Opens the warning records for this device, passing devNo, id and homeId.
                Intent intent2 = new Intent(SwitchLockActivity.this, LockWarnRecordActivity.class);
                intent2.putExtra("devNo",databean.getDevNo());
                intent2.putExtra("id", databean.getId());
                intent2.putExtra("homeId", databean.getHomeId());
                UIUtils.startActivity(intent2);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // A true "delete" extra finishes the screen, but the code after it still runs for the
            // same result.
            if (data.getBooleanExtra("delete",false)){
                finish();

            }
            String databean = data.getStringExtra("data");
            this.databean = JsonUtils.parseJsonToBean(databean, DeviceDateBean.class);
            if (this.databean != null) {
                // setSwitch runs only when the returned device has a report, so only then are the
                // button and battery refreshed. The title icon and text are set again either way.
                if (this.databean.getDeviceObject() != null) {
                    setSwitch(this.databean.getDeviceObject());

                }

                if (this.databean.getHomeId()==0){
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                }else{
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);

                }
                titleBar.titleMiddle.setText(this.databean.getHomeId() == 0 ? this.databean.getCategoryName() : this.databean.getDevName());
            }
        }

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int requestRoutesEmergency, Object data) {
        // Only the alarm-log reply is handled. It shows today's count, and a null result keeps the
        // old text.
        if (requestRoutesEmergency==HttpConstants.CODE_ALARMLOG){
            WarnLogData data1= (WarnLogData) data;
            if (data1!=null){
                tvYcnum.setText(""+data1.getData().getToday());
            }

        }
    }

    @Override
    public void onfailed(int requestRoutesEmergency, String string) {

    }
}
