/*
 * Displays one device's live state and sends reset and silence commands over MQTT. The device
 * arrives as JSON in the "data" extra. initData parses it into databean, asks the presenter for
 * the warning log, copies the matching DeviceObject from ConstantData.myHomeDevices when the
 * device has a home, and draws it through setSwitch. After that, DeviceObject events on EventBus
 * with the same device number redraw the state. The settings screen's result can replace databean
 * or close this screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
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
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaultArcActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_devimage)
    ImageView ivDevimage;
    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_devno)
    TextView tvDevno;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_kq)
    TextView tvKq;
    @BindView(R.id.lt_devicestate)
    LinearLayout ltDevicestate;
    @BindView(R.id.tv_liuliang)
    TextView tvLiuliang;
    @BindView(R.id.tv_zijian)
    TextView tvZijian;
    @BindView(R.id.tv_fuwei)
    TextView tvFuwei;
    @BindView(R.id.rt_An)
    RelativeLayout rtAn;
    @BindView(R.id.lt_button)
    LinearLayout ltButton;
    /**
     * Device currently shown. setSwitch, sound and the event handler read it, and onActivityResult
     * replaces it.
     */
    private DeviceDateBean databean;
    /**
     * Request code for DeviceSettingActivity. onActivityResult checks only resultCode, not this
     * code.
     */
    private static final int REQUESTCODE = 110;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_faultarc;
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean=============" + data);

        // When parsing yields null, all setup below is skipped and the views keep their layout
        // defaults.
        if (databean != null) {
            myPresenter.warninglog(0, 0, databean.getDevNo());
            // A homeId of 0 picks the add icon for the right title button, and any other value
            // picks the settings icon.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                // Scans every home device, skipping null entries, and takes the DeviceObject of
                // each one whose devNo equals this one; with duplicates the last match wins.
                if (ConstantData.myHomeDevices != null) {
                    for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                        if (ConstantData.myHomeDevices.getData().get(i) != null)
                            if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(databean.getDevNo())) {
                                databean.setDeviceObject(ConstantData.myHomeDevices.getData().get(i).getDeviceObject());
                            }
                    }
                }
            }
            // An id of 0 shows the category name as the title, and any other id shows the device
            // name.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, tvZijian, tvFuwei);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Opens DeviceSettingActivity with the current databean serialized as JSON and waits
            // for its result.
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent,REQUESTCODE);
                break;
            // Reset and silence send the "reset" and "soundoff" abilities. The toast appears
            // whether or not any ability matched.
            case R.id.tv_fuwei:
                sound("reset");
                UIUtils.showToast("已发送复位指令");
                break;
            case R.id.tv_zijian:
                sound("soundoff");
                UIUtils.showToast("已发送消音指令");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When "delete" is true the device was removed, so this screen closes. Otherwise the
        // returned JSON replaces databean and the title and icon are redrawn. Here the title
        // always uses devName, unlike initData.
        if (resultCode == RESULT_OK) {
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete) {
                finish();
            } else {
                String data1 = data.getStringExtra("data");
                databean = JsonUtils.parseJsonToBean(data1, DeviceDateBean.class);
                if(databean!=null){

                    titleBar.titleMiddle.setText(databean.getDevName());
                    if (databean.getHomeId() == 0) {
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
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
    public void onSuccess(int requestType, Object response) {

    }

    /**
     * Publishes the topic and payload templates of every ability of type 2 whose identity equals
     * the argument. No match sends nothing, and several matches send each one.
     */
    private void sound(String abilityIdentity) {
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(abilityIdentity)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(),
                            databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEventAsync(final DeviceObject event) {
        LogUtils.d("name=========" + FaultArcActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(event));
        // A pushed devno has to equal this devNo.
        if (event.getDevno().equals(databean.getDevNo())) {
            LogUtils.d("更改状态=" + event.getState() + "=" + event.getDevno());
            setSwitch(event);
        }
    }

    @Override
    public void onfailed(int requestType, String message) {

    }
    /**
     * Redraws the title icon from homeId. A non-null object with connected 1 shows the panel: a
     * warning of "1" gives the abnormal red state with the button row visible, and anything else
     * gives the online state without buttons. A null or disconnected object shows offline with the
     * panel and buttons hidden. Name, icon and ID always come from databean.
     */
    private void setSwitch(DeviceObject deviceOb) {
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        }
        if (deviceOb != null&& deviceOb.getConnected()==1) {
            rtAn.setVisibility(View.VISIBLE);
            if ("1".equals(deviceOb.getWarning())) {
                tvState.setText(UIUtils.getString(this, R.string.abnormal));
                tvState.setBackgroundResource(R.drawable.bgwarmred_oval);
                ltButton.setVisibility(View.VISIBLE);
            }else {
                tvState.setBackgroundResource(R.drawable.bgonline_oval);
                tvState.setText(UIUtils.getString(this, R.string.online));
                ltButton.setVisibility(View.GONE);
            }
            // Electricity is divided by 100.0 and formatted by DoubleUtils, e.g. 1234 becomes
            // 12.34 before formatting, and it is shown with an "A" suffix.
            tvLiuliang.setText( DoubleUtils.getDouble(deviceOb.getElectricity()/100.0)+ "A");
        } else {
            tvState.setBackgroundResource(R.drawable.bgoutline_oval);
            tvState.setText(UIUtils.getString(this, R.string.outline));
            rtAn.setVisibility(View.GONE);
            ltButton.setVisibility(View.GONE);
        }
        tvDevname.setText(databean.getCategoryName());
        GlideImgManager.loadImage(this, databean.getIcon(), ivDevimage);
        tvDevno.setText("ID:" + databean.getDevNo());

    }

}
