/*
 * Shows the SSID of the phone's current Wi-Fi network, takes the network password and, on confirm,
 * passes SSID, password, BSSID and the pairing step data to the next pairing screen. initData
 * parses the "datastep" and "pair" arguments into factory and category. initView registers for
 * network changes and calls checkPermission, which asks for coarse location on API 23+ before
 * setWifiname reads and displays the SSID; a granted permission result and each change back to
 * Wi-Fi repeat that read. Confirm needs an active Wi-Fi connection, shows a dialog instead of
 * moving on when the network is on 5 GHz, and otherwise replaces the container with either a
 * camera screen or the generic step-three screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.networkreceiver.NetStatusWatch;
import com.solrelin.wywl.dxy.networkreceiver.NetworkStatus;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.utils.WifiUtil;
import com.solrelin.wywl.dxy.view.EyeEditText;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.List;

/**
 * 添加wifi设备，输入网络密码
 */
public class AddWifiDeviceTwoFragment extends BaseFragment implements NetStatusWatch.OnNetStatusChangedListener {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_wifiname)
    TextView tvWifiname;
    @BindView(R.id.tv_resetwifi)
    TextView tvResetwifi;
    @BindView(R.id.et_password)
    EyeEditText etPassword;

    /**
     * SSID with its first and last characters stripped, or the "no wifi" string after a non-Wi-Fi
     * status change; it is sent on as "wifiname".
     */
    private String wifiname;


    /**
     * Built lazily on the first showPopup call and reused after that.
     */
    private SignDialog signDialog;
    private SignDialog signDialogWifi;
    private ConnectivityManager mConnectivityManager;
    /**
     * Request code that onRequestPermissionsResult matches to know the location answer belongs to
     * this fragment.
     */
    private static final int REQUEST_PERMISSION = 110;

    /**
     * factory and category come from the StepBean parsed out of datastep; together with pair,
     * factory decides which screen confirm opens.
     */
    private String factory;
    private String category;
    private String datastep;
    private String pair;

    private StepBean valuebean;

    /**
     * Below API 23, location is granted at install time, so the SSID is read at once. On 23+ it is
     * read now only if coarse location is already granted; otherwise the read waits for the user's
     * answer in onRequestPermissionsResult. With no activity attached, nothing happens.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null) {
                int hasLocationPermission = getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION);
                } else {
                    setWifiname();
                }
            }
        } else {
            setWifiname();
        }
    }

    /**
     * 检测当前网络是否是wifi
     * <p>
     * true:当前是wifi状态
     * false:当前不是wifi状态
     */
    private boolean isConnectIsWifi() {
        // Uses the type name of the active network: true only when it is exactly "WIFI"; no active
        // network, or one that is unavailable, gives false.
        if (getActivity().getApplicationContext() != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                String name = mNetworkInfo.getTypeName();
                LogUtils.d("当前网络名称：" + name);
                return "WIFI".equals(name) ? true : false;
            } else {
                LogUtils.d("当前没有可用网络");
            }
        }
        return false;
    }

    /**
     * Returns true only when the frequency is strictly between 4900 and 5900 MHz. For example,
     * 5180, 5745 and 5805 give true, while 5900 and 2437 give false. If no frequency is found, freq stays
     * 0 and the result is false.
     */
    public static boolean isWifi5G(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        int freq = 0;
        // Above Lollipop, WifiInfo reports the frequency directly; older versions look the
        // connected SSID up in the scan results instead.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            freq = wifiInfo.getFrequency();
            LogUtils.d("freq====" + freq);
        } else {
            String current_ssid = wifiInfo.getSSID();
            // An SSID of two characters or fewer cannot hold a name between quotes, so it is
            // treated as unknown and freq stays 0.
            if (current_ssid == null || current_ssid.length() <= 2)
                freq = 0;
            else {
                // SSID is enclosed with ""
                current_ssid = current_ssid.substring(1, current_ssid.length() - 1);

                List<ScanResult> list = wifiManager.getScanResults();
                // The first scan result with the same SSID gives the frequency; if none matches,
                // freq stays 0.
                for (ScanResult scanResult : list) {

                    if (scanResult.SSID.equals(current_ssid)) {
                        freq = scanResult.frequency;
                        LogUtils.d("freq====" + freq);

                        break;
                    }
                }
            }

        }
        if (freq > 4900 && freq < 5900)
            return true;
        return false;
    }

    /**
     * Reads the SSID from the extra info of the Wi-Fi NetworkInfo and falls back to WifiUtil when
     * that is empty.
     */
    @SuppressLint("MissingPermission")
    private void setWifiname() {
        if (getActivity() != null) {
            mConnectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            wifiname = mWiFiNetworkInfo.getExtraInfo();
            if (TextUtils.isEmpty(wifiname)) {
                // WifiUtil is given the application context before it is asked for the SSID.
                WifiUtil.getIns().init(getActivity().getApplicationContext());
                wifiname = WifiUtil.getIns().getConnectWifiSsid(getActivity());
            }

            // Drops the first and last characters, so a quoted value such as "Home" (with its
            // quotes) becomes Home.
            wifiname = wifiname.substring(1, wifiname.length() - 1);


            tvWifiname.setText(wifiname);


        }

    }

    /**
     * The left button only closes the dialog. The right one also opens the system Wi-Fi settings
     * so the user can switch networks.
     */
    private void showPopup() {
        if (signDialog == null) {
            signDialog = new SignDialog.Builder(getActivity())
                    .setContentText(UIUtils.getString(getActivity(), R.string.string_only4G))
                    .setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            signDialog.dismiss();

                        }
                    })
                    .setRightText(UIUtils.getString(getActivity(), R.string.gotoreset))
                    .setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            signDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .create();

        }
        signDialog.show();

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_homepage_addwifitwo;
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments are parsed only while datastep is still empty, so a repeat initData call keeps
        // the values already read. If the datastep argument is empty, factory and category stay
        // null and are passed on as null.
        if (TextUtils.isEmpty(datastep)) {
            datastep = getArguments().getString("datastep");
            pair = getArguments().getString("pair");
            LogUtils.d("datastep=" + datastep);
            if (!TextUtils.isEmpty(datastep)) {


                valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
                factory = valuebean.getFactory();
                category = valuebean.getCategory();
            }
        }
    }

    @Override
    protected void initView() {
        // Registering here lets onNetStatusChanged refresh the shown name while this screen is up.
        NetStatusWatch.getInstance().regisiterListener(this);
        checkPermission();
        ViewUtils.setOnClickListeners(this, tvResetwifi, tvConfirm);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {

            case R.id.tv_confirm:
                // Confirm does nothing unless the active network is Wi-Fi.
                if (isConnectIsWifi()) {
                    if (isWifi5G(getActivity())) {
                        showPopup();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("wifiname", wifiname);
                        // Concatenating with "" turns the field's editable text into a String for
                        // the bundle.
                        bundle.putString("password", "" + etPassword.getText());//传递wifi密码
                        bundle.putString("bssid", WifiUtil.getMacAddrBssid());
                        bundle.putString("factory", factory);
                        bundle.putString("category", category);
                        bundle.putString("datastep", datastep);
                        // Tuya devices paired by scan code go to the camera connection screen;
                        // every other device goes to step three. Both receive the same bundle.
                        if ("Tuya".equals(factory) && "scancode".equals(pair)) {//涂鸦摄像头跳转到连接页
                            Fragment fragment = new AddWifiCameraFragment();
                            fragment.setArguments(bundle);
                            startToFragment(getActivity(), R.id.fl_container, fragment);
                        } else {
                            Fragment fragment = new AddWifiDeviceThreeFragment();
                            fragment.setArguments(bundle);
                            startToFragment(getActivity(), R.id.fl_container, fragment);
                        }
                    }
                }
                break;

            case R.id.tv_resetwifi:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNetStatusChanged(NetworkStatus netStatus) {
        // Compares the enum constant's name. Wi-Fi re-runs the permission check and SSID read; any
        // other status shows and stores the "no wifi" text.
        if (netStatus.name().equals("NETWORK_WIFI")) {
            checkPermission();
        } else {
            wifiname = UIUtils.getString(R.string.nowifi);
            tvWifiname.setText(wifiname);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty result array, as when the request is interrupted, counts as denied and
                // only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWifiname();
                } else {
                    UIUtils.showToast("需要打开位置权限,才可以访问网络");
                }
                break;
        }
    }

    /**
     * Replaces whatever is in the container with the given fragment through the activity's support
     * fragment manager, without adding the change to the back stack.
     */
    public void startToFragment(Context context, int containView, Fragment fragment) {
        FragmentManager fm2 = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction2 = fm2.beginTransaction();
        fragmentTransaction2.replace(containView, fragment);
        fragmentTransaction2.commit();
    }
}
