/*
 * Drives the Wi-Fi step of adding a device: it shows the name of the Wi-Fi network the phone is
 * on, takes the network password, and forwards both with the device details it got as arguments to
 * the adding-progress screen. initData copies four arguments into fields. initView registers for
 * network status changes and starts checkPermission, which reaches setWifiname either directly or
 * after the location permission is granted in onRequestPermissionsResult. Later Wi-Fi status
 * changes repeat that path, and any other status replaces the name with a no-Wi-Fi text. The
 * confirm click sends whatever wifiSSID holds at that moment.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.networkreceiver.NetStatusWatch;
import com.solrelin.wywl.dxy.networkreceiver.NetworkStatus;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.utils.WifiUtil;
import com.solrelin.wywl.dxy.view.EyeEditText;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.List;

/**
 * <p>描述：添加设备选择wifi</p>
 */
public class AddDeviceSelectWifiFragment extends BaseFragment implements NetStatusWatch.OnNetStatusChangedListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * only the two uses have to agree.
     */
    private final static int REQUEST_PERMISSION = 0x006e;

    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_wifiname)
    TextView tvWifiname;
    @BindView(R.id.iv_resetwifi)
    ImageView ivResetwifi;
    @BindView(R.id.et_password)
    EyeEditText etPassword;

    /**
     * Shown in tvWifiname and sent as "wifiname" on confirm; set by setWifiname with the quotes
     * stripped, or by onNetStatusChanged to the no-Wi-Fi string.
     */
    private String wifiSSID;
    private ConnectivityManager mConnectivityManager;
    /**
     * These four are copied from the fragment arguments in initData and passed on unchanged under
     * the same keys on confirm.
     */
    private String address;
    private String category;
    private String devno;
    private String devname;
    /**
     * Built lazily on the first showPopup call and reused after that.
     */
    private SignDialog signDialog;

    public AddDeviceSelectWifiFragment() {
    }


    /**
     * A runtime request is only made on Android M and later with an attached activity. If coarse
     * location is missing there, reading the name waits for onRequestPermissionsResult. In every
     * other case setWifiname runs at once, and it returns early itself when there is no activity.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {//如果没有位置权限就去申请
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_PERMISSION);
            } else {
                setWifiname();
            }

        } else {
            setWifiname();
        }


    }

    /**
     * 判断当前连接的网络是否为wifi
     *
     * @return true: wifi
     */
    private boolean isConnectIsWifi() {
        // Returns true only when an active network exists, is available and reports the type name
        // "WIFI"; no network or a mobile network gives false.
        Context context = getActivity().getApplicationContext();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                //获取当前的网络名称，ConnectivityManager.TYPE_WIFI表示WIFI，ConnectivityManager.TYPE_MOBILE表示2G或者3G
                String networkName = info.getTypeName();
                LogUtils.d("当前网络名称：" + networkName);
                if ("WIFI".equals(networkName)) {
                    return true;
                }
            } else {
                LogUtils.d("当前没有可用网络");
            }
        }
        return false;
    }


    /**
     * 判断5G频段。 true 是5G ，false 是2.4G
     */
    public static boolean isWifi5G(Context context) {

        // Above LOLLIPOP the frequency comes straight from the current connection. At LOLLIPOP and
        // below, the code looks up the connected SSID in the scan results instead.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The frequency is in MHz. Only values strictly between 4900 and 5900 count as 5G: 5180
        // gives true and 2437 gives false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int freq = wifiInfo.getFrequency();
            LogUtils.d("freq====" + freq);
            if (freq > 4900 && freq < 5900) {
                return true;
            } else {
                return false;
            }
        } else {
            String ssid = wifiInfo.getSSID();
            // The length check makes sure stripping the surrounding quotes leaves at least one
            // character; for example, a quoted home of length 6 becomes home.
            if (ssid != null && ssid.length() > 2) {
                // 去掉SSID两端的引号后在扫描结果中查找频率
                ssid = ssid.substring(1, ssid.length() - 1);
                List<ScanResult> wifiList = wifiManager.getScanResults();
                // The first scan result with the same SSID decides the answer; if none matches,
                // the loop ends and the method returns false.
                for (ScanResult result : wifiList) {
                    if (result.SSID.equals(ssid)) {
                        int freq = result.frequency;
                        LogUtils.d("freq====" + freq);
                        if (freq > 4900 && freq < 5900) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the SSID from the extra info of the Wi-Fi NetworkInfo and falls back to WifiUtil when
     * that is empty. The result is then shown with its first and last characters removed.
     */
    private void setWifiname() {
        if (getActivity() == null) {
            return;
        }
        // Cached in a field each time this runs.
        mConnectivityManager = (ConnectivityManager) getActivity().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        wifiSSID = netInfo.getExtraInfo();
        if (TextUtils.isEmpty(wifiSSID)) {
            // init is called on the shared WifiUtil instance before getConnectWifiSsid is queried.
            WifiUtil.getIns().init(getActivity().getApplicationContext());
            wifiSSID = WifiUtil.getIns().getConnectWifiSsid(getActivity());
        }
        // Drops the surrounding quote characters, so a quoted Office becomes Office.
        wifiSSID = wifiSSID.substring(1, wifiSSID.length() - 1);
        tvWifiname.setText(wifiSSID);
    }

    /**
     * On the first call this builds the dialog: the left button only dismisses it, and the right
     * button dismisses it and opens the system Wi-Fi settings. Later calls show the same instance
     * again.
     */
    private void showPopup() {
        if (signDialog == null) {
            signDialog = new SignDialog.Builder(getActivity())
                    .setContentText(UIUtils.getString(getActivity(), R.string.string_only4G))
                    .setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signDialog.dismiss();
                        }
                    }).setRightText(UIUtils.getString(getActivity(), R.string.gotoreset))
                    .setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    }).create();
        }
        signDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adddevice_selectwifi;
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle; missing keys simply leave the fields null.
        address = getArguments().getString("address");
        category = getArguments().getString("category");

        devno = getArguments().getString("devno");
        devname = getArguments().getString("devname");
    }

    @Override
    protected void initView() {
        titleMiddle.setText("添加设备");
        // The listener is registered before the first name lookup, so later network changes also
        // refresh the shown name.
        NetStatusWatch.getInstance().regisiterListener(this);
        checkPermission();
        // Clicks on these two views are delivered to onChildClick.
        ViewUtils.setOnClickListeners(this, ivResetwifi, tvConfirm);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.iv_resetwifi:
                // Opens the system Wi-Fi settings so the user can switch networks; returning is
                // picked up through onNetStatusChanged.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.tv_confirm:
                Bundle bundle = new Bundle();
                bundle.putString("wifiname", wifiSSID);
                // Appending "" turns the Editable text into a plain String.
                bundle.putString("password", etPassword.getText() + "");
                bundle.putString("address", address);
                bundle.putString("category", category);
                bundle.putString("devno", devno);
                bundle.putString("devname", devname);
                // Navigates within the nav_fragment host to the adding-progress destination,
                // passing all six values in the bundle.
                Navigation.findNavController(activity, R.id.nav_fragment).
                        navigate(R.id.fragment_adding_progress, bundle);

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNetStatusChanged(NetworkStatus status) {
        // The status is matched by enum constant name. On Wi-Fi the permission-and-name path runs
        // again; on any other status, wifiSSID itself becomes the no-Wi-Fi text.
        if (status.name().equals("NETWORK_WIFI")) {
            checkPermission();
        } else {
            wifiSSID = UIUtils.getString(R.string.nowifi);
            tvWifiname.setText(wifiSSID);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty result array, as when the request is cancelled, is treated like a
                // denial and shows the toast.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWifiname();
                } else {
                    UIUtils.showToast("需要打开位置权限,才可以访问网络");
                }
                break;
        }
    }

    /**
     * Replaces whatever is in the given container with the fragment and commits right away, using
     * the host activity's support fragment manager.
     */
    public void startToFragment(Context context, int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }
}
