/*
 * Drives the on-screen progress of sending Wi-Fi credentials to a device over Bluetooth and then
 * registering it as a gateway with the server. After the view is set up, it starts a 90-second
 * countdown, asks the Bluetooth controller to read the device number, and reacts to broadcasts.
 * The read result sends the first packet, each acknowledgement sends the next one, and a
 * completion reply leads to the server call. STATE and length are shared by the receiver, the
 * countdown handler and the presenter callbacks. When length reaches zero, the fragment navigates
 * to the failure screen.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.adddevice.bleutils.BluetoothController;
import com.solrelin.wywl.dxy.module.pagehome.CompleteActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.HexUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.ArcProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加设备，设备配网
 *
 */
public class AddDeviceProgressFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    private final static int REQUEST_PERMISSION = 110;
    private MsgReceiver receiver;
    @BindView(R.id.arc)
    ArcProgressBar arc;
    @BindView(R.id.tv_timecount)
    TextView tvTimecount;
    @BindView(R.id.tv_wifiwaitlink0)
    TextView tvWifiwaitlink0;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.tv_wifiwaitlink1)
    TextView tvWifiwaitlink1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_wifiwaitlink2)
    TextView tvWifiwaitlink2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tips)
    TextView tv_tips;
    /**
     * Packets built from the SSID and password in initView. Each GetDataTask removes and sends the
     * head, so the list shrinks by one per send and keeps its order.
     */
    private List<G3Message> g3Messages;
    private long CONFIG_TIME_OUT = 90;
    /**
     * Provisioning stage: 0 before any write is confirmed, 1 after the first confirmed write, 2
     * after the completion reply, and 3 once the device is added. The receiver checks it so each
     * stage change happens once.
     */
    private int STATE = 0;
    private String wifiSSID;
    private String wifipassword;
    private String wifibssid;
    private String wifiPairtoken;
    private String Category;
    private String Devno;
    private String Devname;
    private String uuid;
    private String address;
    private AddDeviceSuccess addDeviceSuccess;
    private FragmentManager fragmentManager;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Written by onResume, onSaveInstanceState and onStop, but only read by the countdown's log
     * line.
     */
    private boolean isVisible;//用来判断当前界面是否可见
    /**
     * Message 1 is one countdown tick. clearTimer sets this to null, and every later use checks
     * for null, so after that no tick, delayed post or message is sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example: the timer first fires at 0 ms, so length goes from 90 to 89 at once and
                // reaches 0 on the 90th tick, about 89 s later.
                length--;
                tvTimecount.setText(length + "s");

                // Also catches length already forced to 0 by onfailed: the next tick makes it -1
                // and the failure screen opens.
                if (length <= 0) {
                    LogUtils.d("isVisible=" + isVisible);
                    clearTimer();
                    Navigation.findNavController(AddDeviceProgressFragment.this.getView()).navigate(R.id.fragment_addfailer);
                }
            }
        }
    };
    /**
     * Seconds left before failure, starting at 90 and shown with an "s" suffix.
     */
    private int length = 90;

    /**
     * Devno here is the value read over Bluetooth if that read arrived, otherwise the one from the
     * arguments. The result comes back through onSuccess or onfailed with CODE_ADDGATEWAYS.
     */
    private void addGateway() {
        //网关添加请求
        Map<String, String> map = new HashMap<>();
        map.put("homeId", ConstantData.HOOMID + "");
        //网关的icon
        map.put("icon", "http://cdn.vendor.example/static_files/product/GW3W.png");
        //设置分类
        map.put("category", Category);
        //设置设备唯一编码
        map.put("devNo", Devno);
        //设置设备名称
        map.put("devName", Devname);
        map.put("roomId", ConstantData.DefaultRoomid+"");
        map.put("roomName", UIUtils.getString(getActivity(),R.string.default_name));
        myPresenter.addgateways(map);
    }

    /**
     * Can be called more than once, since each step checks for null first. Nulling the handler is
     * permanent for this instance, so the countdown cannot be restarted afterward.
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
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler = null;
        }
    }

    /**
     * Schedules a tick every 1000 ms with no initial delay. The task runs on the timer's thread
     * and only posts message 1, so the text update happens on the handler's thread. Nothing is
     * scheduled if the handler was already cleared.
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
     * Paired with the unregister in onDestroyView. On Android O and later, the flag overload marks
     * the receiver as not exported.
     */
    private void registerReceiver() {
        receiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        //连接成功
        filter.addAction("action.connected.one.device");
        filter.addAction("action.receive.message");
        filter.addAction("action.stop.connect");
        filter.addAction("action.write.to.ble");
        filter.addAction("action.read.from.ble");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    /**
     * The acknowledgement for these bytes arrives later as a broadcast handled by MsgReceiver.
     */
    private void senMessage(byte[] bytes) {
        BluetoothController.getInstance().write(bytes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adddevice_adding;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加设备");
        // Any missing key yields null; a null uuid or address is only logged.
        wifiSSID = getArguments().getString("wifiname");
        wifipassword = getArguments().getString("password");
        Category = getArguments().getString("category");
        Devno = getArguments().getString("devno");
        Devname = getArguments().getString("devname");
        uuid = getArguments().getString("uuid");
        address = getArguments().getString("address");

        // The countdown starts before the receiver and the read, so the 90 s cover the Bluetooth
        // read and every packet.
        initTimer();
        arc.setMaxProgress(100);
        fragmentManager = getActivity().getSupportFragmentManager();
        LogUtils.d("wifiname=" + wifiSSID);
        LogUtils.d("wifipassword=" + (wifipassword == null ? null : "******"));
        LogUtils.d("Category=" + Category);
        LogUtils.d("Devno=" + Devno);
        LogUtils.d("Devname=" + Devname);
        LogUtils.d("uuid=" + uuid);
        LogUtils.d("address=" + address);
        G3BleMessage g3BleMessage = new G3BleMessage();
        g3BleMessage.setSsidAndPwd(wifiSSID, wifipassword);
        // The packets must exist before the read is requested, because the read reply starts a
        // GetDataTask that consumes this list.
        g3Messages = g3BleMessage.getG3Messages();
        // Registered before the read request goes out so the read reply broadcast is not missed.
        registerReceiver();
        //发起蓝牙读请求
        BluetoothController.getInstance().read();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView=============");
        // Stops the countdown so no tick navigates from a destroyed view, then unregisters the
        // receiver registered in initView.
        clearTimer();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        // Leaving with the back key stops the countdown first, so the timeout cannot open the
        // failure screen afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearTimer();
        }
        super.onKeyDownChild(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        LogUtils.d("onStop=============");
    }

    @Override
    public void onSuccess(int type, Object objects) {
        switch (type) {
            // Marks the last stage and stops the countdown. After 1.5 s it opens CompleteActivity
            // with the response data as JSON and closes the host activity.
            case HttpConstants.CODE_ADDGATEWAYS://网关添加成功
                setState3();
                clearTimer();
                final Object finalObjects = objects;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the 1.5 s delay.
                        if (getActivity() == null) {
                            return;
                        }
                        addDeviceSuccess = (AddDeviceSuccess) finalObjects;
                        Intent intent = new Intent(getActivity(), CompleteActivity.class);
                        intent.putExtra("json", JsonUtils.parseBeantojson(addDeviceSuccess.getData()));
                        UIUtils.startActivity(intent);
                        getActivity().finish();
                    }
                }, 1500);
                break;
            case HttpConstants.CODE_GATEWAYSEEK://网关查询结果
                // Only an owned gateway posts a sticky event: the home name when it is the user's
                // own, the bind phone otherwise. An unowned result does nothing.
                GatewaySeek gatewaySeek = (GatewaySeek) objects;
                if(gatewaySeek.getData().isOwned()){
                    if(gatewaySeek.getData().isMine()){
                        String homeName=gatewaySeek.getData().getHomeName();
                        EventBus.getDefault().postSticky(new EventBuss.errChuanZhi(homeName));
                    }else {
                        String bindPhone=gatewaySeek.getData().getBindPhone();
                        EventBus.getDefault().postSticky(new EventBuss.errShuaXin(bindPhone));
                    }
                }
            break;
        }
    }

    /**
     * Grows by one line per failed add request and is shown in the tips text.
     */
    String errorMessage = "";

    @Override
    public void onfailed(int type, String message) {
        // Posts message 2 after 3 s while the handler exists; clearTimer removes any pending one.
        if (type == 94) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(2, 3000);
            }
        }
        //网关添加失败
        else if (type == HttpConstants.CODE_ADDGATEWAYS) {
            errorMessage = errorMessage + "添加失败\n";
            myPresenter.gatewaySeek(Category, Devno);
            tv_tips.setText(errorMessage);
            length = 0;
        }
        else {
            // Any other failure shows the server message and also ends the countdown at the next
            // tick.
            UIUtils.showToast(message);
            length = 0;
        }

    }

    /**
     * Sends one packet per execution after a 3 s pause off the main thread; an interrupted sleep
     * sends at once. A null or empty list sends nothing, and the result is always null.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // 延时3秒后发送下一包
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (g3Messages != null && g3Messages.size() > 0) {
                G3Message g3Message = g3Messages.remove(0);
                byte[] sendDate = g3Message.getBleData();
                senMessage(sendDate);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
        }
    }

    /**
     * 第一阶段：配网消息已发送
     */
    private void setState1() {
        // Progress 30, with the first step row in the theme color and the other two grey.
        STATE = 1;
        arc.setProgress(30.0F);
        arc.setFirstText("30%");
        tvWifiwaitlink0.setTextColor(UIUtils.getColor(R.color.themcolor));
        iv0.setImageResource(R.mipmap.wifiwaitlink1);
        tvWifiwaitlink1.setTextColor(UIUtils.getColor(R.color.color_525c66));
        iv1.setImageResource(R.mipmap.wifiwaitlink2);
        tvWifiwaitlink2.setTextColor(UIUtils.getColor(R.color.color_525c66));
        iv2.setImageResource(R.mipmap.wifiwaitlink2);
    }

    private void setState2() {
        // Passes the previous and new percentages, 30 and 60, and highlights only the second row.
        STATE = 2;
        arc.setProgress(30.0F, 60.0F);
        arc.setFirstText("60%");
        tvWifiwaitlink0.setTextColor(UIUtils.getColor(R.color.color_525c66));
        iv0.setImageResource(R.mipmap.wifiwaitlink0);
        tvWifiwaitlink1.setTextColor(UIUtils.getColor(R.color.themcolor));
        iv1.setImageResource(R.mipmap.wifiwaitlink1);
        tvWifiwaitlink2.setTextColor(UIUtils.getColor(R.color.color_525c66));
        iv2.setImageResource(R.mipmap.wifiwaitlink2);
    }

    private void setState3() {
        // Final stage, reached from a successful add or from the wifiStrength branch; only the
        // third row is highlighted.
        STATE = 3;
        arc.setProgress(60.0F, 100.0F);
        arc.setFirstText("100%");
        tvWifiwaitlink0.setTextColor(UIUtils.getColor(R.color.color_525c66));
        iv0.setImageResource(R.mipmap.wifiwaitlink0);
        tvWifiwaitlink1.setTextColor(UIUtils.getColor(R.color.color_525c66));
        iv1.setImageResource(R.mipmap.wifiwaitlink0);
        tvWifiwaitlink2.setTextColor(UIUtils.getColor(R.color.themcolor));
        iv2.setImageResource(R.mipmap.wifiwaitlink1);
    }

    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Action names are compared ignoring case.
            if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
                LogUtils.d("连接的蓝牙是：" + intent.getStringExtra("address"));
                UIUtils.showToast("连接成功");
            } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {

            } else if (intent.getAction().equalsIgnoreCase("action.write.to.ble")) {
                LogUtils.d("发送消息成功：");
                // Only the first confirmed write moves the stage; later writes leave it unchanged.
                if (STATE == 0) {
                    setState1();
                }
            } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
                String result = intent.getStringExtra("message");
                // Matched by substring. This reply advances only from stage 1 and only while the
                // handler exists, so a repeat or a reply after clearTimer is ignored.
                if (result.contains("aa100501")) {
                    if (STATE == 1 && handler != null) {
                        setState2();
                        // After 2 s, a stored wifiStrength of "123" finishes without a server
                        // call; any other value, including none, registers the gateway. The
                        // getView check skips this work once the view is gone.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) {
                                    return;
                                }
                                String wifiStrength = SPutils.get("wifiStrength");
                                if (wifiStrength != null && wifiStrength.equals("123")) {
                                    setState3();
                                    clearTimer();
                                    UIUtils.showToast("Wi-Fi更换成功");
                                }else {
                                    addGateway();
                                }

                            }
                        }, 2000);
                    }
                }
                else if (result.contains("aaaa0600")) {
                    // This reply requests the next packet, each through a new GetDataTask.
                    LogUtils.d("继续发送子包");
                    new GetDataTask().execute();
                }
            } else if (intent.getAction().equalsIgnoreCase("action.read.from.ble")) {
                String devno = intent.getStringExtra("message");
                // The hex string is converted to text and replaces the Devno from the arguments,
                // then the first packet is sent.
                devno = HexUtils.hexStr2Str(devno);
                //设置后续添加设备使用的唯一编号
                Devno = devno;
                LogUtils.d("读取到设备的名称作为设备唯一编号=" + Devno);
                new GetDataTask().execute();
            }
        }
    }
}
