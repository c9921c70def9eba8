/*
 * Collects the Wi-Fi network name and password for gateway setup. Once location permission is
 * available, granted at start or later through onRequestPermissionsResult, the connected network's
 * name is read and shown. Tapping the name scans nearby networks, fills a picker popup with their
 * SSIDs and lets the user choose another. Next sends the name, the typed password and WifiUtil's
 * BSSID to LinkingWifiGatewayActivity, and is refused while no name is set.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.PermissionUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.utils.WifiUtil;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigWifiMessageActivity extends BaseActivity {


    @BindView(R.id.tv_wifiname)
    TextView tvWifiname;
    @BindView(R.id.et_wifipassword)
    TextView etWifipassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PermissionUtil permissionUtil;
    private static final int REQUSEST_CODE = 126;
    private CommonPopupWindow wifiPopupWindow;
    private NumberPickerView picker_year;
    /**
     * Refilled by each getWifiList call, in the same order as the list it returns; it feeds the
     * picker's displayed values.
     */
    private List<String> wifinamelist = new ArrayList<>();
    /**
     * Null or empty blocks Next. Set by setWifiname or by the picker's complete button.
     */
    private String wifiname;
    private ConnectivityManager mConnectivityManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_configwifimessage;
    }

    @Override
    protected void initData() {
        WifiUtil.getIns().init(getApplicationContext());
        mConnectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        permissionUtil = new PermissionUtil(this);
        // When the request returns true the name is read now; otherwise it waits for
        // onRequestPermissionsResult.
        if (permissionUtil.requestLocationPermission(REQUSEST_CODE)) {
            setWifiname();
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.setwifi_device));
        ViewUtils.setOnClickListeners(this, tvNext, tvWifiname);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_next:
                if (!TextUtils.isEmpty(wifiname)) {
                    Intent intent = new Intent(this, LinkingWifiGatewayActivity.class);
                    intent.putExtra("wifiname", wifiname);
                    intent.putExtra("wifipassword", etWifipassword.getText().toString());
                    // The BSSID comes from WifiUtil, not from the network chosen in the picker, so
                    // it may belong to the connected network even after another name is picked.
                    intent.putExtra("bssid", WifiUtil.getMacAddrBssid());
                    UIUtils.startActivity(intent);
                } else {
                    UIUtils.showToast(UIUtils.getString(this, R.string.pleaseselectwifi));
                }

                break;
            case R.id.tv_wifiname:
                getWifiList();
                // No popup opens when the scan is empty; getWifiList has then only asked WifiUtil
                // to turn Wi-Fi on.
                if (!wifinamelist.isEmpty()) {
                    // The popup is built again on every tap, and that must come first because it
                    // assigns picker_year, which the next line uses.
                    setwifiPopupWindow();
                    picker_year.refreshByNewDisplayedValues(wifinamelist.toArray(new String[0]));
                    wifiPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
        }

    }

    private void setWifiname() {
        NetworkInfo wifiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The network info's extra info is tried first; WifiUtil is used as a fallback when that
        // is null or empty.
        wifiname = wifiInfo == null ? null : wifiInfo.getExtraInfo();
        if (TextUtils.isEmpty(wifiname)) {
            WifiUtil.getIns().init(getApplicationContext());
            wifiname = WifiUtil.getIns().getConnectWifiSsid(this);
        }
        // Drops the surrounding quotes when present: "\"Home\"" becomes "Home". An unknown or
        // missing name is left empty.
        if (wifiname != null && wifiname.length() >= 2 && wifiname.startsWith("\"") && wifiname.endsWith("\"")) {
            wifiname = wifiname.substring(1, wifiname.length() - 1);
        }
        // The system placeholder for an unreadable SSID is turned into null, so Next is refused
        // instead of sending it as a name.
        if ("<unknown ssid>".equals(wifiname)) {
            wifiname = null;
        }
        tvWifiname.setText(wifiname);
    }

    private void setwifiPopupWindow() {
        wifiPopupWindow = new CommonPopupWindow(this, R.layout.repair_select_time);
        wifiPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = wifiPopupWindow.getMenuView();
        TextView tvcancle = view.findViewById(R.id.tv_cancle);
        TextView tvcomplete = view.findViewById(R.id.tv_complete);
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wifiPopupWindow.dismiss();
            }
        });
        tvcomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wifiPopupWindow.dismiss();
                // The picker's current entry replaces wifiname.
                wifiname = picker_year.getContentByCurrValue();
                tvWifiname.setText(wifiname);
            }
        });
        picker_year = (NumberPickerView) view.findViewById(R.id.picker_year);
        wifiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Window alpha goes back to 1.0 whenever the popup is dismissed, whichever button
                // closed it.
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Returns one scan result for each distinct SSID and capabilities pair and skips hidden
     * networks with empty SSIDs. For example, two "Home" access points with the same security give
     * one entry, while "Home" secured and "Home" open give two entries with the same name.
     */
    public List<ScanResult> getWifiList() {
        wifinamelist.clear();
        WifiManager wifiManager =
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<ScanResult> list = new ArrayList<>();
        if (scanResults == null || scanResults.size() == 0) {
            WifiUtil.getIns().init(getApplicationContext());
            WifiUtil.getIns().openWifi();
        } else {
            Map<String, Integer> map = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                LogUtils.d(JsonUtils.parseBeantojson(scanResult));
                // 过滤掉 SSID = ""
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }

                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!map.containsKey(key)) {
                    map.put(key, i);

                    list.add(scanResult);
                    wifinamelist.add(scanResult.SSID);
                }
            }
        }
        return list;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUSEST_CODE) {
            // Only the first grant result is checked. On denial a toast is shown and the name
            // stays unset.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setWifiname();
            } else {
                UIUtils.showToast(UIUtils.getString(this, R.string.getareafaile));
            }
        }
    }

}
