/*
 * Shows the first add-device step: an icon and instruction text taken from the "datastep" JSON,
 * and a confirm button that moves on only while the active network is Wi-Fi. Without Wi-Fi it
 * shows a dialog whose right button opens the system Wi-Fi settings. The next step,
 * AddWifiDeviceTwoFragment, receives this fragment's own arguments bundle and is added to the back
 * stack, so the back key returns here.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

public class AddWifiDeviceFirstFragment extends BaseFragment implements NetStatusWatch.OnNetStatusChangedListener {
    @BindView(R.id.iv_stepwifi)
    ImageView ivStepwifi;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String datastep;
    /**
     * The arguments bundle, passed unchanged to the next step so that "datastep", "pair" and
     * "uuid" reach it.
     */
    private Bundle bundle;
    private StepBean valuebean;
    /**
     * Built on the first click without Wi-Fi and reused on later clicks.
     */
    private SignDialog signDialog;

    @Override
    protected void initData() {
        super.initData();

        bundle = getArguments();
        datastep = bundle.getString("datastep");
        LogUtils.d("datastep="+datastep);
        // An empty or absent datastep leaves the layout's default icon and text in place.
        if (!TextUtils.isEmpty(datastep)) {
            valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
        } else {
            return;
        }

        // A step description without step1 also leaves the defaults in place.
        if (valuebean.getStep1() == null) {
            return;
        }

        // An icon URL containing ".gif", for example one ending in step1.gif, is loaded as an
        // animated GIF; anything else, including a null icon, goes to the plain image loader.
        if (valuebean.getStep1() != null && valuebean.getStep1().getIcon() != null && valuebean.getStep1().getIcon().contains(".gif")) {
            GlideImgManager.loadGifImage(getActivity(), valuebean.getStep1().getIcon(), ivStepwifi);
        } else {
            GlideImgManager.loadImage(getActivity(), valuebean.getStep1().getIcon(), ivStepwifi);
        }

        tvContent.setText(valuebean.getStep1().getText());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addwififirst;
    }

    @Override
    protected void initView() {
        // Registers with the shared network watcher, but the callback below does nothing, so the
        // Wi-Fi check happens only at click time.
        NetStatusWatch.getInstance().regisiterListener(this);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断网络状态
                if (isConnectIsWifi()) {
                    Fragment secondFragment = new AddWifiDeviceTwoFragment();
                    secondFragment.setArguments(bundle);
                    startToFragment(getActivity(), R.id.fl_container, secondFragment);
                } else {
                    if (signDialog == null) {
                        signDialog = new SignDialog.Builder(getActivity())
                                .setContentText(UIUtils.getString(getActivity(), R.string.string_alarmnowifi))
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setRightText(UIUtils.getString(getActivity(), R.string.string_golink))
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .create();
                    }
                    signDialog.show();

                }
            }
        });
    }


    /**
     * 判断WIFI是否连接
     */
    private boolean isConnectIsWifi() {
        // Returns false once the fragment is detached, since there is no context to query.
        if (getActivity() == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            // 网络是否已经连接
            String name = activeNetInfo.getTypeName();
            LogUtils.d("当前网络名称：" + name);
            // Only a network whose type name is exactly "WIFI" counts; mobile data or an
            // unavailable network returns false.
            if ("WIFI".equals(name)) {
                return true;
            }
        } else {
            LogUtils.d("当前没有可用网络");
        }
        return false;
    }

    public void startToFragment(Context context, int frameId, Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        // The entry is named after the hosting activity's class; a pop with a null name and
        // POP_BACK_STACK_INCLUSIVE, as the camera step uses, removes every entry, including this
        // one.
        transaction.addToBackStack(context.getClass().getName());
        transaction.commit();

    }

    @Override
    public void onNetStatusChanged(NetworkStatus status) {

    }
}
