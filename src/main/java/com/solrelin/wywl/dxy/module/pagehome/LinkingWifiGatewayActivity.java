/*
 * Connects a gateway to the phone's Wi-Fi and then registers it with the server. initData reads
 * the SSID, password and BSSID from the intent and starts a two-minute timeout. After any needed
 * location permission, link() runs EsptouchAsyncTask4 to broadcast the credentials. On success it
 * records the device IP and upper-cased BSSID and asks the presenter for gatewaySeek. A matching
 * UDP message arriving through EventBus can trigger the same request, at most once. onSuccess then
 * chains addwifigateways and opens CompleteActivity; handler messages drive the timeout, UDP
 * resends and retries after a failed add.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.solrelin.wywl.dxy.MQTT.UDPServer;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.GatewayUdpBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.WifiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连接WiFi网关：监听UDP消息，获取网关信息后注册网关
 */

public class LinkingWifiGatewayActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * IP reported by the provisioning result; UDP messages are matched against it, so none match
     * before the task succeeds.
     */
    private String deviceIp;
    /**
     * Upper-cased BSSID of the provisioned device; static, so it is shared by every instance and
     * written by the inner task.
     */
    private static String Devno;
    /**
     * Set to "GWM" after provisioning and replaced by the type a matching UDP message reports.
     */
    private static String Category;
    /**
     * Last gatewaySeek response, kept so handler message 4 can rebuild the add request on retry.
     */
    private GatewaySeek gatewaySeek;

    private String CategoryName;
    private static final int REQUEST_PERMISSION = 110;//Android P 连接wifi 需要定位权限
    private String wifiname, wifipassword, wifibssid;
    /**
     * Running provisioning task; link() cancels it before starting another, and onPostExecute
     * clears it.
     */
    private EsptouchAsyncTask4 mTask;
    private Context context;
    //UDP相关
    private UDPServer udpServer;
    /**
     * Makes the UDP path call gatewaySeek at most once per activity instance.
     */
    private boolean hasgatewaySeek = false;
    private static final int REQUEST_CODE_WIFI = 0x80;

    /**
     * Reads the SIM state through the application context. Only ABSENT and UNKNOWN give false;
     * every other state, such as a locked SIM, counts as present.
     */
    public static boolean hasSimCard() {
        TelephonyManager telephonyManager = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        LogUtils.d("是否有SIM卡:" + result);
        return result;
    }

    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Requires wifiname, wifipassword and wifibssid to be non-null, as set by initData. Cancelling
     * a previous task first keeps two broadcasts from running at once.
     */
    private void link() {
        if (mTask != null) {
            mTask.cancelTask();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WifiUtil.getIns().init(getApplicationContext());
            int connectWifiFrequency = WifiUtil.getIns().getConnectWifiFrequency(this);
            // Frequency is in MHz, so 5180 counts as 5 GHz; this only logs and provisioning still
            // continues.
            if (connectWifiFrequency > 4900 && connectWifiFrequency < 5900) {
                LogUtils.d("Connected 5G wifi. Device does not support 5G");
            }
        }
        mTask = new EsptouchAsyncTask4();
        // Order must match doInBackground: SSID, parsed BSSID, password, expected result count "1"
        // (stop after one device), and broadcast flag 1. getBytes uses the platform default
        // charset.
        mTask.execute(wifiname.getBytes(), TouchNetUtil.parseBssid2bytes(wifibssid), wifipassword.getBytes(), "1".getBytes(), new byte[]{1});
    }

    /**
     * Only a granted location permission starts linking; on denial nothing happens until the
     * two-minute timeout shows the error layout.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            link();
        }
    }


    @Override
    protected void initData() {

        wifiname = getIntent().getStringExtra("wifiname");
        wifipassword = getIntent().getStringExtra("wifipassword");
        wifibssid = getIntent().getStringExtra("bssid");

        LogUtils.d("wifiname=" + wifiname);
        LogUtils.d("wifibssid=" + wifibssid);

        //UDP超时   2分钟超时
        handler.sendEmptyMessageDelayed(1, 120000);

        // Below API 28, or with the permission already held, linking starts at once.
        if (isSDKAtLeastP()) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION);
            } else {
                link();
            }
        } else {
            link();
        }
    }

    /**
     * EventBus registration here pairs with the unregister in onDestroy; UDP messages reach this
     * activity as GatewayUdpBean events.
     */
    @Override
    protected void initView() {
        context = this;
        EventBus.getDefault().register(this);

        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.linking_device));
        //添加默认的GIF
        Glide.with(this)
                .asGif()
                .load(R.drawable.linking)
                .into(ivGiflink);

        //监听UDP消息
        udpServer = UDPServer.getInstance();


    }

    /**
     * The UDP server is a shared singleton, so disconnecting it here also stops delivery to any
     * other user of that instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (udpServer != null) {
            udpServer.disconnet();
            udpServer = null;
        }
    }

    //接收UDP消息
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEventAsync(GatewayUdpBean udpbean) {
        LogUtils.d("接收到UDP=LinkingWifiGateway=" + JsonUtils.parseBeantojson(udpbean));
        if (udpbean != null)
            if (udpbean.getIp().equals(deviceIp))
                if (udpbean.getId().equals(Devno)) if (!hasgatewaySeek) {
                    //去注册
                    hasgatewaySeek = true;
                    Category = udpbean.getType();
                    myPresenter.gatewaySeek(Category, Devno);
                    LogUtils.d("网关信息匹配成功:" + Category + ";" + "Devno:" + Devno);
                    handler.removeMessages(2);
                }
    }

    /**
     * Built during field initialisation, so it uses the looper of the thread that creates the
     * activity. Message 1 is the timeout, 2 resends UDP every 3000 ms until removed, and 4 retries
     * the add from the stored gatewaySeek. Returning false still lets Handler.handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // Removing 4 stops a pending add retry once the timeout has switched to the
                    // error layout.
                    handler.removeMessages(1);
                    handler.removeMessages(4);
                    ltLinking.setVisibility(View.GONE);
                    ltError.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    LogUtils.d("---------------------------------");
                    udpServer.sendMsgThread();//UDP重发
                    handler.sendEmptyMessageDelayed(2, 3000);
                    break;
                case 4:
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("homeId", ConstantData.HOOMID + "");
                    params2.put("icon", gatewaySeek.getData().getIcon());
                    params2.put("category", gatewaySeek.getData().getCategory());
                    params2.put("devNo", gatewaySeek.getData().getDevNo());
                    params2.put("roomId", ConstantData.DefaultRoomid + "");
                    params2.put("roomName", UIUtils.getString(context, R.string.default_name));
                    CategoryName = gatewaySeek.getData().getCategoryName();
                    params2.put("devName", CategoryName);
                    myPresenter.addwifigateways(params2);
                    break;
            }
            return false;
        }
    });

    /**
     * Clears every pending message so no timeout, resend or retry touches the views while the
     * screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //关闭刷新
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(4);
    }

    //去添加网关
    @Override
    public void onSuccess(int flag, Object object) {
        if (flag == HttpConstants.CODE_GATEWAYSEEK) {
            gatewaySeek = (GatewaySeek) object;
            if (gatewaySeek != null) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("homeId", ConstantData.HOOMID + "");
                params2.put("icon", gatewaySeek.getData().getIcon());
                params2.put("category", gatewaySeek.getData().getCategory());
                params2.put("devNo", gatewaySeek.getData().getDevNo());
                params2.put("roomId", ConstantData.DefaultRoomid + "");
                params2.put("roomName", UIUtils.getString(context, R.string.default_name));
                CategoryName = gatewaySeek.getData().getCategoryName();
                params2.put("devName", CategoryName);
                myPresenter.addwifigateways(params2);
            }
        } else if (flag == HttpConstants.CODE_ADDWIFIGATEWAY) {
            final AddDeviceSuccess gatewayAdd = (AddDeviceSuccess) object;
            //完成之后去跳转完整页面
            Intent intent3 = new Intent(this, CompleteActivity.class);
            String jsonstring = JsonUtils.parseBeantojson(gatewayAdd.getData());
            intent3.putExtra("json", jsonstring);
            UIUtils.startActivity(intent3);

        }
    }

    /**
     * "DEVICE_ALREADY_EXISTED" ends the flow for any flag, without a retry. Otherwise only a
     * failed add is retried, once per failure, 2000 ms later through message 4. Other failures are
     * ignored.
     */
    @Override
    public void onfailed(int flag, String msg) {
        if (msg != null) {
            if (msg.equals("DEVICE_ALREADY_EXISTED")) {
                UIUtils.showToast(UIUtils.getString(context, R.string.device_isbeuse));
                ltLinking.setVisibility(View.GONE);
                ltError.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (flag == HttpConstants.CODE_ADDWIFIGATEWAY) {
            //添加网关失败后稍后重试
            handler.sendEmptyMessageDelayed(4, 2000);
            LogUtils.d(UIUtils.getString(context, R.string.add_gatewayfaile));
        }
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * These fields are filled by LinkingWifiGatewayActivity_ViewBinding; ltLinking and ltError are
     * swapped to show the error state.
     */
    @BindView(R.id.iv_giflink)
    ImageView ivGiflink;

    @BindView(R.id.lt_linking)
    LinearLayout ltLinking;
    @BindView(R.id.lt_error)
    LinearLayout ltError;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_linkwifigateway;
    }

    /**
     * Async Task to realize Client by esptouch
     */
    private class EsptouchAsyncTask4 extends AsyncTask<byte[], Void, List<IEsptouchResult>> {
        /**
         * activity is a strong reference used in onPostExecute; mActivity is a weak reference used
         * in doInBackground.
         */
        private static final String TAG = "EsptouchAsyncTask4";
        LinkingWifiGatewayActivity activity = LinkingWifiGatewayActivity.this;
        private WeakReference<LinkingWifiGatewayActivity> mActivity = new WeakReference<>(LinkingWifiGatewayActivity.this);

        /**
         * Guards the creation of mEsptouchTask on the background thread.
         */
        private Object mLock = new Object();
        private ProgressDialog mProgressDialog;
        private AlertDialog mResultDialog;
        private IEsptouchTask mEsptouchTask;

        /**
         * cancel(true) interrupts the worker thread, and interrupting mEsptouchTask makes a
         * blocked executeForResults return early. The dialogs are dismissed only if they were
         * created.
         */
        void cancelTask() {
            cancel(true);
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            if (mResultDialog != null)
                mResultDialog.dismiss();
            if (mEsptouchTask != null)
                mEsptouchTask.interrupt();
        }

        /**
         * An empty count array gives -1; "1" gives 1, so executeForResults blocks until one device
         * answers or the library times out. Broadcast byte 1 selects broadcast packets, and any
         * other value turns them off.
         */
        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            Activity activity = mActivity.get();
            int taskResultCount;
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] taskResultCountBytes = params[3];
                byte[] packageBroadcastBytes = params[4];
                taskResultCount = taskResultCountBytes.length == 0 ? -1 : Integer.parseInt(new String(taskResultCountBytes));
                Context context = activity.getApplicationContext();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(packageBroadcastBytes[0] == 1);
            }
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * A null result shows the failure toast and error layout. A cancelled first result shows
         * nothing. On success each result stores its IP and upper-cased BSSID and calls
         * gatewaySeek, so with several results the last one's values remain in deviceIp and Devno.
         */
        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            if (result == null) {
                UIUtils.showToast(UIUtils.getString(activity.context, R.string.add_faile));
                activity.ltLinking.setVisibility(View.GONE);
                activity.ltError.setVisibility(View.VISIBLE);
                return;
            }
            IEsptouchResult firstResult = result.get(0);
            // check whether the task is cancelled
            if (!firstResult.isCancelled()) {
                if (firstResult.isSuc()) {
                    LogUtils.d("成功==" + JsonUtils.parseBeantojson(result));
                    ArrayList<String> resultMsgList = new ArrayList<>(result.size());
                    //创建成功去获取设备Id
                    for (IEsptouchResult touchResult : result) {
                        String message = touchResult.getBssid();
                        resultMsgList.add(message);
                        activity.deviceIp = touchResult.getInetAddress().getHostAddress();
                        Category = "GWM";
                        Devno = message.toUpperCase();
                        activity.myPresenter.gatewaySeek(Category, Devno);
                    }
                } else {
                    UIUtils.showToast(UIUtils.getString(activity.context, R.string.add_faile));
                    activity.ltLinking.setVisibility(View.GONE);
                    activity.ltError.setVisibility(View.VISIBLE);
                }
            }
            // Cleared on every non-null outcome, so a later link() does not cancel a finished
            // task.
            activity.mTask = null;
        }

    }

}
