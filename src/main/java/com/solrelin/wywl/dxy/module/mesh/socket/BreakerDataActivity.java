/*
 * Shows live electrical readings of one mesh device in a two-column grid. Data arrives in two
 * ways. Over Bluetooth mesh, `handleEvent` takes vendor status notifications from this device's
 * address, strips header bytes and hands the payload to `SocketDataBean.parser`. Over 4G without
 * Bluetooth, `refreshUi` copies and scales fields from `deviceObject`. Both paths write into the
 * single `socketDataBean` and call `showAll`, which rebuilds `mData` for the adapter. The listener
 * registered in `init` is removed in `onDestroy`.
 */
package com.solrelin.wywl.dxy.module.mesh.socket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.MeshDataAdapter;
import com.solrelin.wywl.dxy.bean.MeshDataBean;
import com.solrelin.wywl.dxy.bean.mesh.SocketDataBean;
import com.solrelin.wywl.dxy.bean.mesh.WarningFlagBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.json.SocketScene;
import com.solrelin.wywl.dxy.mesh.socket.SocketSceneMessage;
import com.solrelin.wywl.dxy.mesh.utils.MessageDelay;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

public class BreakerDataActivity extends BaseMeshActivity {
    private static final String TAG = "BreakerDataActivity ";
    @BindView(R.id.meshDataList)
    RecyclerView meshDataList;
    private MeshDataAdapter mAdapter;
    @BindView(R.id.meshDataName)
    TextView meshDataName;
    @BindView(R.id.meshDataType)
    TextView meshDataType;
    @BindView(R.id.meshDataTypeIcon)
    ImageView meshDataTypeIcon;
    @BindView(R.id.meshDataGroup)
    RadioGroup meshDataGroup;
    @BindView(R.id.meshDataFault)
    RadioButton meshDataFault;
    @BindView(R.id.meshDataAll)
    RadioButton meshDataAll;


    /** 实时数据*/
    private SocketDataBean socketDataBean;
    /**
     * The parser is given the existing bean, so the same `socketDataBean` instance is filled and
     * then rendered by `showAll`.
     */
    private void parsingData(byte []dataByte) {
        SocketDataBean.parser(dataByte, socketDataBean);
        showAll();
        WarningFlagBean mWarn = socketDataBean.mWarn;
    }
    /**
     * Builds one simple scene query per entry in `SocketScene.flags`, using `SocketScene.getType`
     * parsed as hexadecimal. The queries are queued through `MessageDelay` as a batch rather than
     * sent one by one. When 4G is online, `mqttTurnState(-1)` is also issued.
     */
    private void searchStatus() {
        List<MeshMessage> msgs = new ArrayList<>();
        // 用简单场景查询实时数据
        SocketSceneMessage message;
        for (int i : SocketScene.flags)
        {
            SocketScene scene = new SocketScene(Integer.parseInt(SocketScene.getType,16) , meshAddress, i );
            message = SocketSceneMessage.getSimple(meshAddress,0 , scene, false, 0);
            msgs.add(message);
        }
        MessageDelay.getInstance().addDataList(msgs);
        if (is4gOnline()) {
            mqttTurnState(-1);
        }

    }
    /**
     * This is the same list instance `MeshDataAdapter` receives in `initView`; `showAll` clears
     * and refills it rather than replacing it.
     */
    private ArrayList<MeshDataBean> mData = new ArrayList<>();
    /**
     * Both branches add the same five items in the same order. If `socketDataBean` is null, the
     * list stays empty and the grid is cleared. If building one item throws, the items added
     * before it are kept and the rest are skipped.
     */
    private void showAll(){
        mData.clear();
        if (isBluetoothOnline()) {
            if (socketDataBean != null) {
                LogUtils.d("socketDataBean===" + JsonUtils.parseBeantojson(socketDataBean));
                try {
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianliu, "电流", "" + DoubleUtils.getDouble(socketDataBean.dianliu), "A"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianya, "电压", "" + DoubleUtils.getDouble(socketDataBean.dianya), "V"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_yougonggonglv, "有功功率", "" + DoubleUtils.getDouble(socketDataBean.yougonggonglv), "W"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_yongdianliang, "用电量", "" + DoubleUtils.getDouble(socketDataBean.yougongnengliang), "度"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_wendu, "温度", "" + DoubleUtils.getDouble(socketDataBean.wendu), "℃"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else {
            if (socketDataBean != null) {
                LogUtils.d("socketDataBean===" + JsonUtils.parseBeantojson(socketDataBean));
                try {
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianliu, "电流", "" + DoubleUtils.getDouble(socketDataBean.dianliu), "A"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_dianya, "电压", "" + DoubleUtils.getDouble(socketDataBean.dianya), "V"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_yougonggonglv, "有功功率", "" + DoubleUtils.getDouble(socketDataBean.yougonggonglv), "W"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_yongdianliang, "用电量", "" + DoubleUtils.getDouble(socketDataBean.yougongnengliang), "度"));
                    mData.add(new MeshDataBean(R.mipmap.ic_mesh_wendu, "温度", "" + DoubleUtils.getDouble(socketDataBean.wendu), "℃"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Also called when nothing was added, so stale rows disappear. `mAdapter` must already
        // exist, which `initView` ensures.
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void handleEvent(Event<String> event) {
        LogUtils.i(" 1234event type = " + event.getType());
        if (event.getType().equals(VendorStatusMessage.class.getName())) {
            StatusNotificationEvent statusNotificationEvent = (StatusNotificationEvent) event;
            // Notifications from any other mesh node are ignored, so one shared listener can serve
            // this screen.
            if (statusNotificationEvent.getNotificationMessage().getSrc() != meshAddress) {
                return;
            }
            byte[] data = statusNotificationEvent.getNotificationMessage().getParams();
            // At least 4 bytes are required. After the first byte is dropped, the next two form
            // the code and the rest is the payload. For example, 4 bytes give a 2-byte code and a
            // 1-byte payload.
            if (data == null || data.length < 4) {
                return;
            }
            data = Arrays.copyOfRange(data, 1,data.length);
            String gpCode = ByteUtils.toHexString(Arrays.copyOfRange(data, 0,2));
            byte[] real = Arrays.copyOfRange(data,2,data.length);
            // Only these two codes reach the parser; notifications with any other code are dropped
            // without a refresh.
            switch (gpCode) {
                case "0604":
                case "0504":{
                    parsingData(real);
                }
                break;
            }
        }
    }
    @Override
    public void init() {
        super.init();
        // Registers for vendor status events only. The matching removal in `onDestroy` stops
        // callbacks after the activity is gone.
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);
        // The fault tab is hidden; its case in the check listener does nothing.
        meshDataFault.setVisibility(View.GONE);
    }
    @Override
    protected void initData() {
        // The bean must exist before queries go out and before `refreshUi` writes into it. Earlier
        // calls to `showAll` treat null as nothing to show.
        socketDataBean = new SocketDataBean();

        searchStatus();
        refreshUi();

    }
    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(R.string.timeingdata);
        meshDataAll.setText("实时数据");
        meshDataList.setLayoutManager(new GridLayoutManager(this, 2));
        meshDataList.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
        mAdapter = new MeshDataAdapter(mData, this);
        meshDataList.setAdapter(mAdapter);
        meshDataName.setText(deviceName);
        meshDataType.setText(MeshProductUtils.getDevTypeFormCategory(deviceCategory));
        GlideImgManager.loadImage(this, deviceData.getIcon(), meshDataTypeIcon);
        meshDataGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.meshDataAll:
                    showAll();
                    break;
                case R.id.meshDataFault:
                    break;
            }
        });
        // If this changes the checked button, the listener calls `showAll`. The adapter is set
        // above, so this must stay after `setAdapter`.
        meshDataGroup.check(R.id.meshDataAll);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mesh_data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void refreshUi() {
        // Acts only when 4G is online and Bluetooth is not; in every other state the Bluetooth
        // notifications drive the display.
        if (is4gOnline() && !isBluetoothOnline()){
            if (deviceObject != null) {
                // For a gateway of category "APAD", energy, voltage and power rate are copied
                // unscaled and current comes from `getCurrentValue`. Otherwise those three are
                // divided by 100 and current comes from `getElectric`. In both cases temperature
                // times 0.01 is truncated to int (2567 gives 25), and current is scaled by 0.001
                // (1500 gives 1.5).
                if(deviceData.getGatewayNo()!=null&& DeviceUtils.getGatewayDev(deviceData.getGatewayNo()).getCategory().equals("APAD")){
                    socketDataBean.wendu = (int) (deviceObject.getTemperature() * 0.01);
                    socketDataBean.yougongnengliang = deviceObject.getPower();
                    socketDataBean.dianya = deviceObject.getVoltage();
                    socketDataBean.yougonggonglv = deviceObject.getPowerrate();
                    socketDataBean.dianliu = (float) deviceObject.getCurrentValue() * 0.001;
                    if ( deviceObject.getLeakageCurrent() != null) {
                        socketDataBean.loudiandianliu = deviceObject.getLeakageCurrent().intValue();
                    }
                }else {
                    socketDataBean.wendu = (int) (deviceObject.getTemperature() * 0.01);
                    socketDataBean.yougongnengliang = deviceObject.getPower() * 0.01;
                    socketDataBean.dianya = deviceObject.getVoltage() * 0.01;
                    socketDataBean.yougonggonglv = deviceObject.getPowerrate() * 0.01;
                    socketDataBean.dianliu = (float) deviceObject.getElectric() * 0.001;
                    if ( deviceObject.getLeakageCurrent() != null) {
                        socketDataBean.loudiandianliu = deviceObject.getLeakageCurrent().intValue();
                    }
                }
            }
            // Runs even when `deviceObject` is null, so the grid then shows whatever the bean last
            // held.
            showAll();
        }
    }
}
