/*
 * QR code step of adding a Wi-Fi camera. It fetches a pairing token, draws a QR code holding the
 * Wi-Fi name, password and token, and on confirm passes the token to AddWifiCameraThreeFragment.
 * The flow runs from initData to myPresenter.tuyaPairtoken. The presenter then calls onSuccess
 * with CODE_TUYATOKEN, which stores tuyaToken and sizes the step image to a square QR bitmap. The
 * "wifiname" and "password" entries must be in the arguments by the time onSuccess runs, because
 * the QR content is read from bundle there. The confirm tap clears that bundle. The layout is the
 * same one the previous Wi-Fi step uses, so initData relabels the button and text.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.bean.TuyaToken;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.networkreceiver.NetStatusWatch;
import com.solrelin.wywl.dxy.networkreceiver.NetworkStatus;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.MakeQRCodeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.HashMap;
import java.util.Map;

public class AddWifiCameraQrcodeFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, NetStatusWatch.OnNetStatusChangedListener {


    @BindView(R.id.iv_stepwifi)
    ImageView ivStepwifi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String datastep;
    private StepBean valuebean;
    private Bundle bundle;
    //token
    private TuyaToken tuyaToken;
    /**
     * Created on the first tap made without Wi-Fi and then reused.
     */
    private SignDialog signDialog;

    //wifi网络是否连接
    private boolean isConnectIsWifi() {
        // Without an attached activity, this returns false.
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取活动网络信息
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                //当前网络名称
                String name = activeNetworkInfo.getTypeName();
                LogUtils.d("当前网络名称：" + name);
                // Only an active, available network whose type name is exactly "WIFI" counts. Any
                // other type, or no network, returns false.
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
    public HomeDataPresenter initPresenter() {
        // The presenter gets this fragment as its view, so results come back through onSuccess,
        // showLoading and hideLoading.
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tvConfirm.setText(UIUtils.getString(R.string.listendidi));
        tvContent.setText(UIUtils.getString(R.string.keepcamera));
        // Arguments are read only while bundle is null. datastep is logged here and not otherwise
        // used in this fragment.
        if (bundle == null) {
            bundle = getArguments();
            datastep = bundle.getString("datastep");
            LogUtils.d("datastep=" + datastep);
        }
        // A token is requested each time initData runs. The result does not come back from this
        // call; it arrives later in onSuccess.
        myPresenter.tuyaPairtoken(ConstantData.HOOMID, null);
    }

    @Override
    protected void initView() {
        NetStatusWatch.getInstance().regisiterListener(this);
        //确认按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectIsWifi()) {
                    // Until onSuccess has stored a token with data, a tap while on Wi-Fi does nothing.
                    if (tuyaToken != null && tuyaToken.getData() != null) {
                        Fragment threefragment = new AddWifiCameraThreeFragment();
                        // clear removes "wifiname", "password" and "datastep", so the next
                        // fragment receives only "token". If onSuccess ran again after a tap, the
                        // QR code would be built with null values for the name and password.
                        bundle.clear();
                        bundle.putString("token", tuyaToken.getData().getToken());
                        threefragment.setArguments(bundle);
                        startToFragment(getActivity(), R.id.fl_container, threefragment);
                    }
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

    @Override
    public void showLoading() {
        // Presenter loading calls are routed to the base fragment's loading dialog.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int flag, Object baseresponse) {
        //90: 获取token
        if (flag == HttpConstants.CODE_TUYATOKEN) {
            tuyaToken = (TuyaToken) baseresponse;
            if (tuyaToken != null && tuyaToken.getData() != null) {
                LogUtils.d("wifiname=" + bundle.getString("wifiname"));
                //s=wifi　p=密码　t=“域名”+“token”+“sercert”
                Map<String, String> map = new HashMap<>();
                map.put("s", bundle.getString("wifiname"));
                map.put("p", bundle.getString("password"));
                // Region, token and secret are joined with no separator. For example, region "ab",
                // token "cd" and secret "ef" give "abcdef".
                map.put("t", tuyaToken.getData().getRegion() + tuyaToken.getData().getToken() + tuyaToken.getData().getSecret());
                if (tuyaToken != null) {
                    Bitmap bitmap = null;
                    // The QR image is square, and each side equals the width UIUtils reports for
                    // the screen.
                    int qrCode_width = UIUtils.getScreenWidth();
                    int qrCode_height = qrCode_width;
                    try {
                        // If encoding throws WriterException, bitmap stays null, and
                        // setImageBitmap(null) leaves the image view empty.
                        bitmap = MakeQRCodeUtil.makeQRImage(JsonUtils.parseBeantojson(map), qrCode_width, qrCode_height);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    // The image view's layout size is set to the same square, so the QR code is
                    // shown at the size it was drawn.
                    ivStepwifi.getLayoutParams().height = qrCode_width;
                    ivStepwifi.getLayoutParams().width = qrCode_height;
                    ivStepwifi.setImageBitmap(bitmap);
                }
            }
        }
    }


    @Override
    public void onfailed(int flag, String s) {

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
        // This replaces whatever is in containerid without adding to the back stack, so Back does
        // not return here. It needs an attached activity, and commit only schedules the change.
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        trans.replace(containerid, fragment);
        trans.commit();
    }
}
