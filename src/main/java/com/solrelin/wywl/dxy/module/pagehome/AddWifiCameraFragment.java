/*
 * First step of adding a Wi-Fi camera. It shows a step picture and text taken from the arguments,
 * and the confirm button either advances to the QR code step or asks the user to join Wi-Fi.
 * initData parses the "datastep" JSON argument into a StepBean and shows step 2's icon and text.
 * initView registers for network status updates and wires the confirm button. On each tap,
 * isConnectIsWifi is checked. If it is true, this fragment's argument bundle is handed to
 * AddWifiCameraQrcodeFragment, which replaces this one in fl_container. Otherwise a dialog offers
 * to open the system Wi-Fi settings.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.networkreceiver.NetStatusWatch;
import com.solrelin.wywl.dxy.networkreceiver.NetworkStatus;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

public class AddWifiCameraFragment extends BaseFragment implements NetStatusWatch.OnNetStatusChangedListener {

    @BindView(R.id.iv_stepwifi)
    ImageView ivStepwifi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Raw step JSON from the arguments. Once it is non-empty, initData no longer rereads the
     * arguments.
     */
    private String datastep;
    private StepBean valuebean;
    /**
     * The arguments are kept so they can be passed unchanged to the QR code step.
     */
    private Bundle bundle;
    /**
     * Built on the first tap made without Wi-Fi, then reused for later taps.
     */
    private SignDialog signDialog;

    //wifi网络是否连接
    private boolean isConnectIsWifi() {
        // With no attached activity there is no system service to ask, so the result is false.
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取活动网络信息
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                //当前网络名称
                String name = activeNetworkInfo.getTypeName();
                LogUtils.d("当前网络名称：" + name);
                // The type name must equal "WIFI" exactly. A mobile connection's name, or no
                // active network, leads to false.
                if ("WIFI".equals(name)) {
                    return true;
                }
            } else {
                LogUtils.d("当前没有可用网络");
            }
        }
        return false;
    }


    @Override
    protected void initData() {
        super.initData();
        // When datastep is already set, initData skips parsing, so the step UI filled earlier is
        // not redrawn.
        if (TextUtils.isEmpty(datastep)) {
            bundle = getArguments();
            datastep = bundle.getString("datastep");
            // An empty or missing "datastep" leaves the image and text unchanged, but bundle is
            // still kept for the next step.
            if (!TextUtils.isEmpty(datastep)) {
                //数据不为空返回绑定设备步骤
                valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
                // Only the step2 entry of the parsed bean is used on this screen.
                GlideImgManager.loadImage(getActivity(), valuebean.getStep2().getIcon(), ivStepwifi);
                tvContent.setText(valuebean.getStep2().getText());
            }
        }
        LogUtils.d("datastep=" + datastep);
    }


    @Override
    protected void initView() {
        // The listener is registered here, but onNetStatusChanged does nothing, so network changes
        // are not acted on in this fragment.
        NetStatusWatch.getInstance().regisiterListener(this);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wi-Fi is rechecked on every tap, so a user who joins a network from the settings
                // screen can come back and tap again.
                if (isConnectIsWifi()) {
                    Fragment qrcodefragment = new AddWifiCameraQrcodeFragment();
                    qrcodefragment.setArguments(bundle);//保存步骤数据，在添加摄像头步骤使用
                    startToFragment(getActivity(), R.id.fl_container, qrcodefragment);
                } else {
                    //判断是否联网，给出链接
                    if (signDialog == null) {
                        signDialog = new SignDialog.Builder(getActivity())
                                .setContentText(UIUtils.getString(getActivity(), R.string.string_alarmnowifi))//设置内容
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                }).setRightText(UIUtils.getString(getActivity(), R.string.string_golink))//设置右边文字
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog is dismissed before leaving, so it is not
                                        // still showing when the user returns from the settings
                                        // screen.
                                        signDialog.dismiss();
                                        //进入无线网络设置
                                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                        startActivity(intent);
                                    }
                                }).create();
                    }
                    signDialog.show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addwificamerastep;
    }

    /**
     * 网络状态发生变化
     *
     * @param networkStatus
     */
    @Override
    public void onNetStatusChanged(NetworkStatus networkStatus) {

    }


    /**
     * Fragment跳转
     *
     * @param context
     * @param containerid 要替换的控件id
     * @param fragment
     */
    public void startToFragment(Context context, int containerid, Fragment fragment) {
        // Uses the host activity's support fragment manager, so this needs an attached activity.
        // There is no addToBackStack call, so Back does not return to the replaced fragment.
        // commit schedules the replacement rather than running it at once.
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        trans.replace(containerid, fragment);
        trans.commit();
    }
}
