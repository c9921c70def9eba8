/*
 * Shows a read-only detail page for one device passed in as JSON, with a right title-bar icon that
 * opens the device settings screen. initData parses the "data" extra into deviceBean, and both the
 * header texts and the settings launch read that same bean. The presenter is created, but its view
 * callbacks here have empty bodies.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.module.devices.W3DeviceSettingActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class APADS8AND10Activity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.device_name)
    public TextView deviceName;

    @BindView(R.id.room_name)
    public TextView roomName;

    @BindView(R.id.tv_online)
    public TextView tv_online;

    @BindView(R.id.device_id)
    public TextView device_id;
    @BindView(R.id.device_category)
    public TextView device_category;

    @BindView(R.id.iv_online)
    public ImageView iv_online;
    private String devno;
    /**
     * Request code sent with the settings screen launch so its result can be matched to this
     * request.
     */
    private static final int REQUESTCODE = 0x110;
    /**
     * Set from the "data" extra in initData and null until then; the settings click serializes it
     * again as that screen's input.
     */
    DeviceDateBean deviceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_apads;
    }


    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted sticky so a subscriber that registers after this post still receives the
                // event.
                EventBus.getDefault().postSticky(new EventBuss.deviceShuaXin());
                APADS8AND10Activity.this.finish();
            }
        });
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(APADS8AND10Activity.this, W3DeviceSettingActivity.class);
                // Sends the device as JSON under "data", the same key this screen reads its own
                // input from.
                intent.putExtra("data",JsonUtils.parseBeantojson(deviceBean));
                UIUtils.startActivityForResult(intent,REQUESTCODE );
            }
        });
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        devno = getIntent().getStringExtra("devno");
        deviceBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        Log.d("ffffffff",data);
        titleBar.titleMiddle.setText(deviceBean.getDevName());
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        deviceBean.getIcon();
        deviceBean.getCategory();
        deviceName.setText(deviceBean.getDevName());
        roomName.setText(deviceBean.getRoomName());

        DeviceObject deviceObject = deviceBean.getDeviceObject();
        // A device counts as online only when it has a device object whose connected flag is
        // exactly 1. A missing object or any other value, such as 0 or 2, gets the offline label,
        // gray text and offline icon.
        if (deviceObject != null && deviceObject.getConnected() == 1){
            tv_online.setText("在线");
            // ARGB color with full alpha, opaque green for the online label; 0xff999999 below is
            // opaque gray.
            tv_online.setTextColor(0xff1f9a28);
            iv_online.setBackgroundResource(R.mipmap.online_single_icon);
        }else{
            tv_online.setText("离线");
            tv_online.setTextColor(0xff999999);
            iv_online.setBackgroundResource(R.mipmap.offline_single_icon);
        }
        // Prefixes the device number, so devNo 1234 displays as ID:1234.
        device_id.setText("ID:"+deviceBean.getDevNo());
        device_category.setText(deviceBean.getCategoryName());

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int method, Object o) {

    }

    @Override
    public void onfailed(int method, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
