/*
 * Runs the third step of adding a Wi-Fi gateway. It asks the presenter for a pairing token, then
 * sends the Wi-Fi name, BSSID and password plus token to the device with Esptouch, then has the
 * presenter look the device up and, if it is free, add it to the current home. A 90-second
 * countdown runs the whole time: a Timer posts message 1 to the handler every second, and message
 * 2 triggers a device lookup. Setting length to 0 anywhere makes the next tick end the flow on
 * FailActivity with ErrorType. clearTimer stops the timer, the Esptouch task and pending messages
 * and nulls handler, and several callbacks treat a null handler as meaning the flow is already
 * over.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.TuyaAddSuccess;
import com.solrelin.wywl.dxy.bean.TuyaToken;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.WifiUtil;
import com.solrelin.wywl.dxy.view.ArcProgressBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加wifi网关，第三步
 */
public class AddWifiDeviceThreeFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View{


    /**
     * The arc shows the percentage and tv_timecount the seconds left; setState1 to setState3 keep
     * exactly one of the three step views visible.
     */
    @BindView(R.id.arc)
    ArcProgressBar arc;
    @BindView(R.id.tv_timecount)
    TextView tvTimecount;
    @BindView(R.id.include_step1)
    View includeStep1;
    @BindView(R.id.include_step2)
    View includeStep2;
    @BindView(R.id.include_step3)
    View includeStep3;
    /**
     * wifiname, wifipassword and wifibssid come from the fragment arguments and feed the Esptouch
     * send in link.
     */
    private String wifiname;
    private String wifipassword;
    private String wifibssid;
    private String factory;
    private String Category;
    /**
     * A non-empty uuid skips the token request in initView and makes a timeout finish the host
     * activity instead of popping the back stack.
     */
    private String uuid;
    /**
     * Seconds for the whole flow; it is copied into length once, when the fragment is built, so
     * changing it later does not affect a running countdown.
     */
    private long CONFIG_TIME_OUT = 90;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set from the CODE_PAIRTOENWIFI result; it is appended to the password for the send and
     * passed to each device lookup.
     */
    private String wifiPairtoken;
    /**
     * Devno and deviceIp are filled from a successful Esptouch answer; here they are only logged.
     */
    private String Devno;
    private String deviceIp;
    private AddDeviceSuccess addDeviceSuccess;
    private TuyaAddSuccess tuyaAddSuccess;
    /**
     * At most one send runs at a time: link cancels the previous task before it starts a new one,
     * and clearTimer cancels it too.
     */
    private EsptouchAsyncTask4 mTask;
    /**
     * True from onResume until onStop or onSaveInstanceState; the timeout path pops the back stack
     * only while it is true, because popping after state is saved throws IllegalStateException.
     */
    private boolean isVisible;
    private FragmentManager fragmentManager;
    private String CategoryName;
    private static final int REQUEST_PERMISSION = 110;
    //错误名称（1：设备已绑定，2：设备被占用，0：网络状态超时）
    private int ErrorType = 0;
    private TuyaToken tuyaToken;

    /**
     * Stops everything that drives the flow and may run more than once, since each step is
     * null-guarded; afterwards handler stays null, so initTimer no longer schedules ticks and
     * retries or lookups are not posted.
     */
    private void clearTimer() {
        LogUtils.d("清除倒计时");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            // Messages already queued would still reach the Handler object after the field is
            // nulled, so ticks and lookups are removed first.
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler = null;
        }
        if (mTask != null) {
            mTask.cancelTask();
        }
    }


    /**
     * Schedules the first tick at once and then one every 1000 ms on the Timer's own thread; the
     * task only posts message 1, so the countdown and view updates run on the handler's thread.
     */
    private void initTimer() {
        LogUtils.d("初始化时间=========");
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        if (handler != null) {
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Seconds left, starting at 90. The first tick fires at once and shows 89s, so with no result
     * the 90th tick, about 89 s after start, reaches 0 and fails. Code that sets it to 0 fails on
     * the next tick, which takes it to -1.
     */
    private int length = (int) CONFIG_TIME_OUT;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 is the countdown tick; message 2 asks the presenter for the device
                // paired with the current token.
                case 1:
                    length--;
                    tvTimecount.setText(length + "s");
                    if (length <= 0) {
                        //配对超时清除倒计时
                        LogUtils.d("isVisible=" + isVisible);
                        // With a uuid the host activity is closed; otherwise the fragment back
                        // stack is popped to its root, but only while the fragment is visible.
                        if (!TextUtils.isEmpty(uuid)) {
                            getActivity().finish();
                        } else {
                            if (isVisible && fragmentManager != null) {
                                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }
                        // Stopping the timer here keeps later ticks from entering this branch
                        // again and opening FailActivity more than once.
                        clearTimer();
                        Intent intent = new Intent(getActivity(), FailActivity.class);
                        // ErrorType stays 0 unless a lookup set 1 or 2, so toast failures and
                        // failed sends carry the timeout code.
                        intent.putExtra("ErrorType", ErrorType);
                        UIUtils.startActivity(intent);
                    }
                    break;
                case 2:
                    myPresenter.pairadddevice(wifiPairtoken);
                    break;

            }

        }
    };


    @Override
    protected void initView() {
        // Keys that are absent from the arguments read as null.
        wifiname = getArguments().getString("wifiname");
        wifipassword = getArguments().getString("password");
        wifibssid = getArguments().getString("bssid");
        factory = getArguments().getString("factory");
        Category = getArguments().getString("category");
        uuid = getArguments().getString("uuid");
        // The countdown starts before the token is requested, so the token request, the send and
        // all lookups share the same 90 s.
        initTimer();
        arc.setMaxProgress(100);
        fragmentManager = getActivity().getSupportFragmentManager();
        // A token is requested only when there is no uuid, and the send starts only from that
        // token's success in onSuccess; with a uuid, nothing but the countdown starts here.
        if (TextUtils.isEmpty(uuid)) {
            myPresenter.pairtokenwifi(Category, ConstantData.HOOMID, null,null);
        }
        LogUtils.d("factory=" + factory);
        LogUtils.d("wifiname=" + wifiname);
        LogUtils.d("wifipassword=" + wifipassword);
        LogUtils.d("wifibssid=" + wifibssid);
        LogUtils.d("Category=" + Category);
        LogUtils.d("uuid=" + uuid);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView=============");
        // Clearing here stops ticks from writing to views that are being torn down.
        clearTimer();
    }

    @Override
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key stops the countdown, the send and the lookups before the base class
            // handles the key.
            clearTimer();
        }
        super.onKeyDownChild(keyCode, event);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addwifithree;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int taskid, String message) {
        if (taskid == HttpConstants.CODE_TOKENADD) {
            // A failed device lookup is not fatal. It is polled again after 3 s while the
            // countdown runs (not once clearTimer has run), and any other failure ends the
            // countdown at once.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(2, 3000);
            }
        } else {
            UIUtils.showToast(message);
            length = 0;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume=============");
        isVisible = true;
        // If an add result was stored while the fragment was not resumed, the completion page is
        // opened from it now; tuyaAddSuccess is checked first and only its first entry is passed
        // on.
        if (tuyaAddSuccess != null && tuyaAddSuccess.getData() != null && tuyaAddSuccess.getData().size() > 0) {
            Intent intent = new Intent(getActivity(), CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(tuyaAddSuccess.getData().get(0)));
            UIUtils.startActivity(intent);
            clearTimer();
        } else if (addDeviceSuccess != null && addDeviceSuccess.getData() != null) {
            Intent intent = new Intent(getActivity(), CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(addDeviceSuccess.getData()));
            UIUtils.startActivity(intent);
            clearTimer();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once state is saved the back stack must not be popped, so the timeout path stops
        // treating the fragment as visible.
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        LogUtils.d("onStop=============");
    }

    @Override
    public void onSuccess(int taskid, Object data) {
        switch (taskid) {
            case HttpConstants.CODE_PAIRTOENWIFI:
                //得到结果后，进行配网和设备的绑定
                CommonBean commonBean = (CommonBean) data;
                // The CommonBean's data is taken as the token through toString(); receiving it is
                // what starts the send.
                wifiPairtoken = commonBean.getData().toString();
                sendWifi(wifiPairtoken);
                break;
            case HttpConstants.CODE_TOKENADD:
                // Drops any queued retry so the lookup is not repeated once an answer arrives. One
                // that arrives after clearTimer (the page was left or timed out) is dropped.
                if (handler == null) {
                    break;
                }
                handler.removeMessages(2);
                GatewaySeek gatewaySeek = (GatewaySeek) data;
                Intent seekintent;
                if (gatewaySeek != null) {
                    //获取到设备，判断设备是否绑定
                    if (gatewaySeek.getData().isMine()) {
                        // The device belongs to this user. In the current home
                        // (ConstantData.HOOMID) the flow is done; in another home it fails with
                        // ErrorType 1 on the next tick.
                        if (ConstantData.HOOMID == gatewaySeek.getData().getHomeId()) {
                            //查到所有信息，网关查找到主动跳转页面
                            clearTimer();
                            seekintent = new Intent(getActivity(), CompleteActivity.class);
                            seekintent.putExtra("json", JsonUtils.parseBeantojson(gatewaySeek.getData()));
                            UIUtils.startActivity(seekintent);
                        } else {
                            length = 0;
                            ErrorType = 1;
                        }
                    } else {
                        // If someone else owns the device, the flow fails with ErrorType 2. If it
                        // is free, it is added to the current home in the default room, named
                        // after its category name, and the answer returns as CODE_ADDWIFIGATEWAY.
                        if (gatewaySeek.getData().isOwned()) {
                            UIUtils.showToast("设备被占用");
                            length = 0;
                            ErrorType = 2;
                        } else {
                            // homeId and roomId are sent as text by concatenating them with an
                            // empty string.
                            Map addmap = new HashMap<>();
                            addmap.put("homeId", ConstantData.HOOMID + "");
                            addmap.put("icon", gatewaySeek.getData().getIcon());
                            addmap.put("category", gatewaySeek.getData().getCategory());
                            addmap.put("devNo", gatewaySeek.getData().getDevNo());
                            addmap.put("roomId", ConstantData.DefaultRoomid + "");
                            addmap.put("roomName", UIUtils.getString(getActivity(), R.string.default_name));
                            CategoryName = gatewaySeek.getData().getCategoryName();
                            addmap.put("devName", CategoryName);
                            myPresenter.addwifigateways(addmap);
                        }
                    }
                }
                break;
            case HttpConstants.CODE_ADDWIFIGATEWAY:
                //wifi配网成功
                addDeviceSuccess = (AddDeviceSuccess) data;
                // Progress reaches 100% before the data is checked; without data, length is zeroed
                // so the next tick fails.
                setState3();
                if (addDeviceSuccess != null && addDeviceSuccess.getData() != null) {
                    clearTimer();
                    Intent intent = new Intent(getActivity(), CompleteActivity.class);
                    intent.putExtra("json", JsonUtils.parseBeantojson(addDeviceSuccess.getData()));
                    UIUtils.startActivity(intent);
                } else {
                    length = 0;
                }
                break;
            case 96:
                //设备配对成功
                addDeviceSuccess = (AddDeviceSuccess) data;
                setState3();
                if (addDeviceSuccess != null && addDeviceSuccess.getData() != null) {
                    clearTimer();
                    Intent intent = new Intent(getActivity(), CompleteActivity.class);
                    intent.putExtra("json", JsonUtils.parseBeantojson(addDeviceSuccess.getData()));
                    UIUtils.startActivity(intent);
                } else {
                    length = 0;
                }
                break;
            case 91:
                //配网成功
                tuyaAddSuccess = (TuyaAddSuccess) data;
                setState3();
                if (tuyaAddSuccess != null && tuyaAddSuccess.getData() != null && tuyaAddSuccess.getData().size() > 0) {
                    clearTimer();
                    Intent intent = new Intent(getActivity(), CompleteActivity.class);
                    intent.putExtra("json", JsonUtils.parseBeantojson(tuyaAddSuccess.getData().get(0)));
                    UIUtils.startActivity(intent);
                } else {
                    length = 0;
                }
                break;
        }

    }


    private boolean isSDKAtLeastP() {
        // Android 9 is API level 28.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    private void sendWifi(String token) {
        // From Android 9 the permission is checked first. If it is not granted, a request is made
        // and provisioning starts from onRequestPermissionsResult once it is granted.
        if (isSDKAtLeastP() && getActivity() != null) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_PERMISSION);
                return;
            }
        }
        link(token);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Links only when the location permission was granted while the countdown still runs
        // (handler is null once clearTimer has run). On denial nothing else happens until the
        // countdown ends.
        if (requestCode == REQUEST_PERMISSION && handler != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            link(wifiPairtoken);
        }
    }

    /**
     * 网关配网
     */
    private void link(String token) {
        setState1();
        // From API 21 the connected Wi-Fi frequency is read; a value strictly between 4900 and
        // 5900 MHz counts as 5 GHz but is only logged, so the send still goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WifiUtil.getIns().init(getActivity().getApplicationContext());
            int freq = WifiUtil.getIns().getConnectWifiFrequency(getActivity());
            if (freq > 4900 && freq < 5900) {
                //Connected 5G wifi. Device does not support 5G
                LogUtils.d("Connected 5G wifi. Device does not support 5G");
            }
        }
        byte[] ssid = ByteUtil.getBytesByString(wifiname);
        // The token is appended to the password text: "secret" with token "T1" gives the bytes of
        // "secretT1", so the device receives both in one field.
        byte[] password = ByteUtil.getBytesByString(wifipassword + token);
        byte[] bssid = TouchNetUtil.parseBssid2bytes(wifibssid);
        // "1" asks for answers from one device, and a broadcast byte of 0 makes doInBackground
        // call setPackageBroadcast(true).
        byte[] deviceCountData = "1".getBytes();
        byte[] broadcastData = {(byte) 0};
        if (mTask != null) {
            mTask.cancelTask();
        }
        mTask = new EsptouchAsyncTask4(this);
        // The order is fixed: doInBackground reads ssid, bssid, password, device count and
        // broadcast flag from positions 0 to 4.
        mTask.execute(ssid, bssid, password, deviceCountData, broadcastData);
    }


    /**
     * Step 1 at 30%, shown when the send starts.
     */
    private void setState1() {
        arc.setProgress(30f);
        arc.setFirstText("30%");
        includeStep1.setVisibility(View.VISIBLE);
        includeStep2.setVisibility(View.GONE);
        includeStep3.setVisibility(View.GONE);
    }

    /**
     * Step 2, from 30% to 60%, shown when the send's first result succeeds.
     */
    private void setState2() {
        arc.setProgress(30f, 60f);
        arc.setFirstText("60%");
        includeStep1.setVisibility(View.GONE);
        includeStep2.setVisibility(View.VISIBLE);
        includeStep3.setVisibility(View.GONE);
    }

    /**
     * Step 3, from 60% to 100%, shown when an add result arrives.
     */
    private void setState3() {
        arc.setProgress(60f, 100f);
        arc.setFirstText("100%");
        includeStep1.setVisibility(View.GONE);
        includeStep2.setVisibility(View.GONE);
        includeStep3.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the blocking Esptouch send off the UI thread; each device answer goes to myListener as
     * it arrives, and the finished list goes to onPostExecute.
     */
    private class EsptouchAsyncTask4 extends AsyncTask<byte[], Void, List<IEsptouchResult>> {
        /**
         * Holds the fragment weakly so that a running task does not keep it reachable.
         */
        private WeakReference<AddWifiDeviceThreeFragment> mActivity;

        // guards the creation of the Esptouch task
        private final Object mLock = new Object();
        /**
         * Created under mLock in doInBackground and read by cancelTask so that a running send can
         * be interrupted.
         */
        private IEsptouchTask mEsptouchTask;

        EsptouchAsyncTask4(AddWifiDeviceThreeFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        void cancelTask() {
            // cancel(true) marks the AsyncTask cancelled so onPostExecute is skipped, and
            // interrupt() ends the Esptouch send; if the send has not been created yet, only the
            // first applies.
            cancel(true);
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            int taskResultCount = -1;
            AddWifiDeviceThreeFragment activity = mActivity.get();
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                // "1" parses to 1 and an empty array gives -1; text that is not a number throws
                // NumberFormatException.
                taskResultCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                FragmentActivity context = activity.getActivity();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(broadcastData[0] == 0);
                // Each device answer reaches the fragment's myListener before executeForResults
                // returns.
                mEsptouchTask.setEsptouchListener(AddWifiDeviceThreeFragment.this.myListener);
            }
            // Blocks until the requested number of answers arrive or the send ends or is
            // interrupted.
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPreExecute() {
            LogUtils.d("努力配网中...");
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            if (result == null) {
                LogUtils.d("结果为空");
                return;
            }
            // check whether the task is cancelled and no results received
            IEsptouchResult firstResult = result.get(0);
            // A cancelled first result changes nothing. Otherwise success moves to step 2, and
            // failure zeroes length so the next tick fails.
            if (!firstResult.isCancelled()) {
                if (firstResult.isSuc()) {
                    LogUtils.d("成功:" + JsonUtils.parseBeantojson(firstResult));
                    AddWifiDeviceThreeFragment.this.setState2();
                } else {
                    LogUtils.d("失败:" + JsonUtils.parseBeantojson(firstResult));
                    AddWifiDeviceThreeFragment.this.length = 0;
                }
            }

        }
    }

    /**
     * Called for each device answer. On success the BSSID in upper case becomes Devno
     * ("a0b1c2d3e4f5" gives "A0B1C2D3E4F5") and a lookup is posted as message 2 one second later;
     * on failure length is zeroed.
     */
    public IEsptouchListener myListener = new IEsptouchListener() {

        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {
            LogUtils.d("resul======" + JsonUtils.parseBeantojson(result));
            if (result.isSuc()) {
                String bssid = result.getBssid();
                Devno = bssid.toUpperCase();
                deviceIp = result.getInetAddress().toString();
                LogUtils.d("resul===Devno=" + Devno);
                LogUtils.d("resul===deviceIp=" + deviceIp);
                handler.sendEmptyMessageDelayed(2, 1000);
            } else {
                length = 0;
            }
        }
    };
}
