/*
 * Scans for nearby BLE gateways, lists the matching ones, and checks the one the user picks with
 * the server before moving on to Wi-Fi setup. initData registers MsgReceiver, then startScan
 * checks Bluetooth, starts a 30-second search animation and launches the scan in the background.
 * Found devices arrive only as broadcasts, which fill mDatas. Tapping a row with Wi-Fi on connects
 * over BLE, and a later broadcast carrying the device name triggers the gatewaySeek request. The
 * row's address and category, kept in fields, are used again by the receiver and by onSuccess,
 * which shows a dialog or navigates to Wi-Fi selection.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.adddevice.bleutils.BleEntityDevice;
import com.solrelin.wywl.dxy.module.adddevice.bleutils.BluetoothController;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.HexUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceScanBluFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    public static final   String          className = "AddMeshScanFragment";
    private               MsgReceiver     receiver;
    private               Context         mContext;
    /**
     * Backs the list adapter. startScan clears it, and the receiver only appends to it, keeping
     * each address once. Its size at the end of the countdown decides whether the no-device page
     * opens.
     */
    private               List<BleEntityDevice> mDatas    = new ArrayList<>();
    /**
     * Device picked in the list. It is connected again, without auto-connect, when
     * "action.stop.connect" arrives.
     */
    private               BleEntityDevice bleEntityDevice;

    @BindView(R.id.cbt_time)
    CountdownButtonNumber cbtTime;

    private CommonAdapter<BleEntityDevice>          adapter;
    /**
     * Copied from the picked device. category is sent with gatewaySeek, and both values are put in
     * the bundle for the Wi-Fi selection page.
     */
    private String               address;
    private String               category;
    private DialogNo             dialogNo;
    private DialogNo             gatewayDialog;
    @BindView(R.id.iv_animation)
    ImageView                    ivAnimation;
    @BindView(R.id.rt_lvContainer)
    RelativeLayout               rtLvContainer;

    @Override
    public void hideLoading() {

    }

    @BindView(R.id.title_image_right)
    ImageView    titleImageRight;
    @BindView(R.id.title_middle)
    TextView     titleMiddle;
    @BindView(R.id.lv_listview)
    ListView     lvListview;
    @BindView(R.id.rt_finding)
    RelativeLayout rtFinding;

    @Override
    public void showLoading() {

    }


    /**
     * Only starts the BLE scan off the main thread. Scan results do not come back through this
     * task but as "action.update.device.list" broadcasts, so the task returns null and
     * onPostExecute adds nothing.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            //开始扫描BLE
            BluetoothController.getInstance().startScanBLE();
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
        }


    }

    private void initAdapter() {
        //设置scan列表的适配器
        adapter = new CommonAdapter<BleEntityDevice>(getContext(), mDatas, R.layout.item_bluetooth_ble) {
            @Override
            public void convert(ViewHolder holder, final BleEntityDevice device, int position)
            {
                // Every row shows the same type, name and icon; only the address text changes per
                // device.
                holder.setText(R.id.itemBluetoothType, "W3智能网关(WiFi版)");
                holder.setText(R.id.itemBluetoothName, "W3-W");

                holder.setImageByUrl(R.id.itemBluetoothIcon, "http://images.example/static_files/product/GW3W.png");
                holder.setText(R.id.itemBluetoothAddress, device.getAddress());
                holder.getView(R.id.itemBluetoothCheck).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The success path later opens Wi-Fi selection, so Wi-Fi must be on before
                        // connecting. When it is off, only a toast is shown and nothing is stored
                        // or connected.
                        if (getWlanStatus(getActivity())) {

                            // Stored before connecting so that the broadcasts and the server reply
                            // that follow can reuse the device, address and category.
                            bleEntityDevice = device;
                            address = device.getAddress();
                            category = device.getCategory();
                            showLoaddialog();
                            // The scan is stopped before the connect call.
                            closeScan();
                            BluetoothController.getInstance().connect(bleEntityDevice, true);// 是否需要自动连接



                        }else{


                            UIUtils.showToast("请打开wifi");
                        }
                    }
                });

            }
        };
        lvListview.setAdapter(adapter);


    }

    private void closeScan()
    {

        // stopScanBLE is only called on API 21 and above; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            BluetoothController.getInstance().stopScanBLE();
        }
    }

    /**
     * 获取wifi打开状态下
     *
     * @param context
     * @return
     */
    public static boolean getWlanStatus(Context context) {
        // Reports only whether Wi-Fi is switched on, not whether it is joined to a network.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }


    //广播监听Receive
    private void registerReceiver() {
        receiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.update.device.list");
        filter.addAction("action.connected.one.device");
        filter.addAction("action.stop.connect");
        filter.addAction("action.read.from.ble");
        // The three-argument registerReceiver exists from API 26; there the receiver is registered
        // as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    //广播接收Bluetooth返回的消息
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
                String name = intent.getStringExtra("name");
                String address = intent.getStringExtra("address");
                // Only the exact names WYGW3W and GW3WHC pass, and all
                // other names are dropped here.
                if(name == null || (!"WYGW3W".equals(name) && !"GW3WHC".equals(name))){
                    return;
                }

                //去除重复的
                boolean hasExisted = false;
                // Linear search by address. A second broadcast for an address already in the list,
                // for example a repeated advertisement, adds nothing.
                for (BleEntityDevice bean : mDatas) {
                    if (bean.getAddress().equals(address)) {
                        hasExisted = true;
                        break;
                    }
                }
                if (!hasExisted) {

                    // The first new device switches the screen from the searching view to the list
                    // and shows the refresh button.
                    rtFinding.setVisibility(View.GONE);
                    rtLvContainer.setVisibility(View.VISIBLE);
                    titleImageRight.setVisibility(View.VISIBLE);

                    BleEntityDevice treeBean = new BleEntityDevice();
                    treeBean.setName(name);
                    treeBean.setAddress(address);

                    // The category is set from the name, one for each of the two names.
                    if("WYGW3W".equals(name)){
                        treeBean.setCategory("GW3W");
                    }else if("GW3WHC".equals(name)){
                        treeBean.setCategory("GW3WHC");
                    }


                    // Logs the list as it was before the new device is added.
                    LogUtils.d("GW3WHC==================" + JsonUtils.parseBeantojson(mDatas));
                    mDatas.add(treeBean);

                    adapter.notifyDataSetChanged();


                }

            } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
                // Connection events are only logged; the flow goes on when the device name is
                // read.
                String value = intent.getStringExtra("address");
                LogUtils.d("连接的蓝牙是：" + value);
            } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {


                // Reconnects to the stored device with auto-connect set to false.
                BluetoothController.getInstance().connect(bleEntityDevice, false);
            } else if (intent.getAction().equalsIgnoreCase("action.read.from.ble")) {
                String message = intent.getStringExtra("message");
                // The message is a hex string decoded into the device name, which serves as the
                // device's unique number. An empty result returns without any server call.
                String devicename = HexUtils.hexStr2Str(message);
                LogUtils.d("读取到设备的名称作为设备唯一编号=" + devicename);
                if ("".equals(devicename) || devicename == null) {
                    return;
                }
                // Asks the server about this gateway; the answer comes back in onSuccess, or in
                // onfailed on error.
                myPresenter.gatewaySeek(category, devicename);
            }
        }
    }


    /**
     * 启动 Animation 加载动画效果
     */
    private void setImageAnimation() {
        // 读取动画
        rtFinding.setVisibility(View.VISIBLE);
        // The list and refresh button stay hidden while the search animation runs.
        rtLvContainer.setVisibility(View.GONE);
        titleImageRight.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_findgateway);
        LinearInterpolator interpolator = new LinearInterpolator();  //动画的插补器
        animation.setInterpolator(interpolator);
        ivAnimation.startAnimation(animation);

        //30s计时器
        cbtTime.setLength(30L); // 总时间
        cbtTime.start();
        cbtTime.setCountdownTimeListener(new CountdownButtonNumber.CountdownTimeListener() {
            @Override
            public void countdownTime(long countdownTime) {

                // At zero, both animations are cleared and timeOut decides what happens next.
                if (countdownTime <= 0) {  // 结束时跳转
                    cbtTime.clearAnimation();
                    ivAnimation.clearAnimation();

                    timeOut();

                }
            }
        });
    }

    /**
     * 超时处理
     */
    public void timeOut(){
        // Navigates to the failure page only when no device was found. With one or more devices
        // the user stays on the list.
        if(mDatas.size() == 0){  // 没有扫描到设备 跳转到未找到设备页面
            MeshLogger.e("-----------time---out");
            Navigation.findNavController(mActivity, R.id.nav_fragment).navigate(R.id.fragment_scan_failed);

        }
    }

    /**
     * 开始扫描设备
     */
    private void startScan() {
        // The list is cleared before the Bluetooth checks, so a failed check still leaves it
        // empty.
        mDatas.clear();
        //判断手机是否支持蓝牙
        if (!BluetoothController.getInstance().initBLE()) {
            Toast.makeText(getActivity(), "您的手机不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }

        //判断蓝牙是否打开，若未打开，则跳转到开启蓝牙的页面
        if (!BluetoothController.getInstance().enable()) {
            Navigation.findNavController(mActivity, R.id.nav_fragment).navigate(R.id.fragment_bluenable);
            return;
        }
        //启动动画
        setImageAnimation();
        //开始扫描
        new GetDataTask().execute();

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        // The receiver is registered before the scan starts so that early device broadcasts are
        // not missed.
        super.initData();
        //注册广播
        registerReceiver();
        //若未打开蓝牙，则打开蓝牙后再进行扫描设备
        startScan();
        //初始化适配器
        initAdapter();

    }

    @Override
    protected void initView() {  mContext     = getContext();
        titleMiddle.setText(getString(R.string.string_nearby_ble_device));
        titleImageRight.setVisibility(View.GONE);
        titleImageRight.setImageResource(R.mipmap.ic_mesh_refresh);
        titleImageRight.setOnClickListener(this::onClick);
    }
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.title_image_right:
                // Refresh reruns the whole scan, clearing the list and restarting the animation
                // and 30-second countdown.
                startScan();

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the scan and unregisters the receiver that initData registered, once the view is
        // destroyed.
        super.onDestroyView();
        // 关闭扫描
        this.closeScan();
        // 注销广播
        getActivity().unregisterReceiver(receiver);
    }

    @Override  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSuccess(int method, Object o) {

        // A gateway check has three outcomes: a non-empty bindPhone means another account holds
        // the device, a non-zero homeId means it already belongs to a home, and otherwise the app
        // goes on to Wi-Fi selection.
        if (method == HttpConstants.CODE_GATEWAYSEEK) { // 检测设备
            GatewaySeek gatewaySeek = (GatewaySeek) o;
            gatewaySeek.getData().getBindPhone();
            hideLoaddialog();
            String content = null;
            if (gatewaySeek != null) {

                if (gatewaySeek.getData().getBindPhone() != null && !gatewaySeek.getData().getBindPhone().isEmpty()) { // 判断设备是否被占用
                    content = "设备已被其他账号占用，请先用该账\n号删除设备后，再重新进行添加\n占用账号：" + gatewaySeek.getData().getBindPhone();


                } else if (gatewaySeek.getData().getHomeId() != 0) {  // 判断设备是否已属于某个家庭
                    content = UIUtils.getString(getContext(), R.string.string_gatewaySeek) + gatewaySeek.getData().getHomeName();

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", address);
                    bundle.putString("category", category);
                    // The device name passed on is the same fixed label the list rows show.
                    bundle.putString("devname", "W3智能网关(WiFi版)");

                    Navigation.findNavController(mActivity, R.id.nav_fragment).navigate(R.id.fragment_selectwifi, bundle);
                }

                // The dialog only appears in the two occupied cases. Both buttons just dismiss it,
                // so the user stays on this page.
                if (content != null && !content.isEmpty()) {

                    gatewayDialog = new DialogNo.Builder(getActivity())
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setContentText("" + content)
                            .setTitleext("提示")
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    gatewayDialog.dismiss();

                                }
                            })
                            .setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    gatewayDialog.dismiss();

                                }
                            }).create();
                    gatewayDialog.show();
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_mesh_scan;
    }

    @Override
    public void onfailed(int code, String meg) {
        // On failure the loading dialog is closed and the server's message is shown as a toast.
        hideLoaddialog();
        ToastUtils.showShort(meg);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
