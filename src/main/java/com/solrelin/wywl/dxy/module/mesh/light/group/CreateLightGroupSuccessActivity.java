/*
 * Shows the screen that follows the creation of a light group. It reads the group as JSON and a
 * light count from the launching intent, then fills three labels. From here the user can rename
 * the group, move it to another room or link it to a gateway. Name and room edits go to child
 * screens under request codes and return through onActivityResult, which writes them into
 * updateLightGroupBean and sends the whole bean to the server through updateWebData and
 * saveDeviceConfig. Linking first asks in a SignDialog, then lists the home's non-virtual APAD
 * devices in a bottom popup. Picking an online one stores it on the bean and posts a link request,
 * which closes the screen on success.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.SelectRoomsActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateLightGroupSuccessActivity extends BaseActivity implements EventListener<String> {
    private final static String TAG = CreateLightGroupSuccessActivity.class.getSimpleName();
    @BindView(R.id.tv_group_light_name)
    TextView tvGroupName;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_group_devices)
    TextView tvGroupDevices;
    /**
     * The one mutable copy of the group that every handler shares: result handlers write name and
     * room into it, a gateway pick writes the gateway fields, and both server calls serialize it.
     * Null when the "group" extra does not parse, in which case initData and updateDataUI leave
     * the labels untouched.
     */
    private DeviceDateBean updateLightGroupBean;
    /**
     * Built on the first gateway list and reused after that, so the close and cancel labels are
     * looked up only once.
     */
    private CommonPopupWindow commonPopupWindow;
    private TextView tvClose, tvCancle;
    private SignDialog signDialog;
    /**
     * Light count from the "lightNo" extra, 0 when the extra is absent; only used to format the
     * device-count label.
     */
    private Integer lightNos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group_success;
    }

    @Override
    protected void initData() {
        String groupJson = getIntent().getStringExtra("group");
        lightNos = getIntent().getIntExtra("lightNo", 0);
        updateLightGroupBean = JsonUtils.parseJsonToBean(groupJson, DeviceDateBean.class);
        if (updateLightGroupBean != null) {
            tvGroupName.setText(updateLightGroupBean.getDevName());
            tvRoomName.setText(updateLightGroupBean.getRoomName());
            String devices = String.format(getString(R.string.string_group_devices), lightNos);
            tvGroupDevices.setText(devices);
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(R.string.string_create_success);
        // These three views are the only ids that onViewClick acts on.
        findViewById(R.id.bt_light_group).setOnClickListener(this);
        tvGroupName.setOnClickListener(this);
        tvRoomName.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.bt_light_group:
                createLinkGateWayDialog();
                break;
            case R.id.tv_group_light_name:
                setGroupName();
                break;
            case R.id.tv_room_name:
                setRoomName();
                break;
        }
    }

    /**
     * The left choice skips linking and closes the screen, and the right choice opens the gateway
     * list. signDialog is assigned before show, so both lambdas can dismiss it. The isFinishing
     * guard stops a popup from being built on a closing activity.
     */
    private void createLinkGateWayDialog() {
        signDialog = new SignDialog.Builder(CreateLightGroupSuccessActivity.this)
                .setLeftText(UIUtils.getString(this, R.string.string_not_link))
                .setRightText(UIUtils.getString(this, R.string.string_link_gateway))
                .setContentText(UIUtils.getString(this, R.string.string_link_grouptip))
                .setLeftOnClick(view -> {
                    signDialog.dismiss();
                    finish();
                }).setRightOnClick(view -> {
                    if (isFinishing())
                        return;
                    createGateWayDialog();
                    signDialog.dismiss();
                }).create();
        signDialog.show();
    }

    /**
     * Narrows the cached home device list to real (non-virtual) devices of category APAD. Every
     * entry needs a non-null category, since equals is called on it. When nothing matches, only a
     * toast appears and no popup opens.
     */
    private void createGateWayDialog() {
        List<DeviceDateBean> datas = ConstantData.myHomeDevices.getData();
        List<DeviceDateBean> deviceDateBeans = new ArrayList<>();
        for (DeviceDateBean deviceDateBean : datas) {
            if (deviceDateBean.getCategory().equals("APAD") && !deviceDateBean.isVirtual()) {
                deviceDateBeans.add(deviceDateBean);
            }
        }
        if (deviceDateBeans.size() > 0) {
            showSelectPopup(deviceDateBeans);
        } else {
            UIUtils.showToast("没有可关联的设备");
        }
    }

    /**
     * Builds the link request from the chosen device's category and number, plus a device list
     * holding this group's number, and posts it as a JSON body. On success the cached device is
     * updated, a device-update event goes out and the screen closes. On failure a toast shows the
     * server message and the loading dialog is hidden.
     */
    private void saveConfig(DeviceDateBean device) {
        LinkGateWayBean linkGateWayBean = new LinkGateWayBean();
        linkGateWayBean.GatewayCategory = device.getCategory();
        linkGateWayBean.GatewayNo = device.getDevNo();
        List<String> macAddresses = new ArrayList<>();
        // Inserted at index 0 of an empty list, so the array has exactly one entry.
        macAddresses.add(0, updateLightGroupBean.getDevNo());
        linkGateWayBean.DevNoList = macAddresses.toArray(new String[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(linkGateWayBean));
        RetrofitManager.getInstance().linkGateway(body).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData deviceData) {
                UIUtils.showToast("保存成功");
                MeshWebData.getInstance().updateDevice(updateLightGroupBean);
                // Here this is the callback object, not the activity, so the callback becomes the
                // event source.
                TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                UIUtils.showToast("保存失败:" + msg);
                hideLoaddialog();
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * Request code 130 matches the returned name to this request in onActivityResult. The key
     * extra 10 is passed to the editor as it is.
     */
    private void setGroupName() {
        Intent intent = new Intent(CreateLightGroupSuccessActivity.this, EditorRoomNameActivity.class);
        intent.putExtra("name", updateLightGroupBean.getDevName());
        intent.putExtra("key", 10);
        UIUtils.startActivityForResult(intent, 130);
    }

    /**
     * Passes the current room id to the picker. A result under code 132 is read for roomName and
     * roomId extras.
     */
    private void setRoomName() {
        Intent intent = new Intent(CreateLightGroupSuccessActivity.this, SelectRoomsActivity.class);
        intent.putExtra("roomId", updateLightGroupBean.getRoomId());
        UIUtils.startActivityForResult(intent, 132);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data changes the bean.
        if (resultCode == RESULT_OK && data != null) {
            // roomId falls back to 0 when the extra is missing.
            switch (requestCode) {
                case 130:
                    updateLightGroupBean.setDevName(data.getStringExtra("name"));
                    break;
                case 132:
                    updateLightGroupBean.setRoomName(data.getStringExtra("roomName"));
                    updateLightGroupBean.setRoomId(data.getIntExtra("roomId", 0));
                    break;
            }
        }
        // Runs for every result, canceled or not, so each return from a child screen sends the
        // current bean to the server.
        updateDataUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Refreshes the name and room labels and then uploads. The device-count label keeps the text
     * set in initData.
     */
    private void updateDataUI() {

        if (updateLightGroupBean != null) {
            tvGroupName.setText(updateLightGroupBean.getDevName());
            tvRoomName.setText(updateLightGroupBean.getRoomName());
            updateWebData();
        }
    }

    //更新网络数据
    private void updateWebData() {
        if (updateLightGroupBean == null) {
            UIUtils.showToast("保存失败");
            return;
        }
        // Every value goes into a string map. Fields joined with "" turn a null into the text
        // "null", while devTag, devNo and devName are put as they are.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("devTag", updateLightGroupBean.getDevTag());
        parameters.put("devNo", updateLightGroupBean.getDevNo());
        parameters.put("id", updateLightGroupBean.getId() + "");
        parameters.put("devName", updateLightGroupBean.getDevName());
        parameters.put("roomId", updateLightGroupBean.getRoomId() + "");
        parameters.put("roomName", updateLightGroupBean.getRoomName() + "");
        parameters.put("icon", updateLightGroupBean.getIcon() + "");
        parameters.put("homeId", updateLightGroupBean.getHomeId() + "");
        parameters.put("gatewayNo", updateLightGroupBean.getGatewayNo() + "");
        parameters.put("gatewayCategory", updateLightGroupBean.getGatewayCategory() + "");
        saveDeviceConfig(JsonUtils.parseBeantojson(parameters));
    }

    /**
     * Posts the JSON to the reset-device endpoint. Unlike saveConfig, success keeps the screen
     * open and failure only shows a toast.
     */
    public void saveDeviceConfig(String requestString) {
        RequestBody body = PostBody.toBody(requestString);
        RetrofitManager.getInstance().resetDevice(body).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                UIUtils.showToast("保存成功");
                MeshWebData.getInstance().updateDevice(updateLightGroupBean);
                TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
            }

            @Override
            public void onFailure(int errorCode, String msg) {

                UIUtils.showToast("保存失败:" + msg);
            }

            @Override
            public void onComplete() {
            }

        });

    }

    /**
     * Bottom popup that lists candidate gateways by name. Tapping an offline entry only shows a
     * toast. An online pick copies its category and number onto the group and calls saveConfig.
     */
    private void showSelectPopup(List<DeviceDateBean> data) {
        LogUtils.e("data==============" + JsonUtils.parseBeantojson(data));
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(this, R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        List<String> items = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i).getDevName());
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        ListView listView = commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, items, R.layout.popup_gateway_line) {
            // Shared by all rows and recomputed at the start of each convert call, so it only ever
            // holds the current row's state.
            private boolean isOnline;

            @Override
            public void convert(ViewHolder holder, String item, int pos) {
                if (pos < 0)
                    return;
                DeviceDateBean dataBean = data.get(pos);
                DeviceObject deviceObject = dataBean.getDeviceObject();
                if (deviceObject != null) {
                    // Any nonzero getConnected counts as online. For example, 1 hides the offline
                    // marker and passes Color.BLACK to setViewBg, while 0 shows the marker and
                    // passes the 969899 colour.
                    isOnline = dataBean.getDeviceObject().getConnected() != 0;
                } else {
                    isOnline = false;
                }
                holder.setViewVisible(R.id.tv_gateway_line, isOnline ? View.INVISIBLE : View.VISIBLE);

                holder.setText(R.id.tv_gatewayname, dataBean.getDevName());
                holder.setViewBg(R.id.tv_gatewayname, isOnline ? Color.BLACK : CreateLightGroupSuccessActivity.this.getResources().getColor(R.color.color_969899));
            }
        };
        // Undoes the 0.6 dimming set below whenever the popup closes, including when an item is
        // tapped.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                if (pos < 0) {
                    return;
                }
                // The popup closes before the online checks, so an offline tap leaves only the
                // toast.
                commonPopupWindow.dismiss();
                // A null device object and a connected value of 0 both count as offline, which
                // matches how the rows are drawn.
                if (data.get(pos).getDeviceObject() == null) {
                    UIUtils.showToast(getString(R.string.string_gateway_offline_tip));
                    return;
                }
                if (data.get(pos).getDeviceObject().getConnected() == 0) {
                    UIUtils.showToast(getString(R.string.string_gateway_offline_tip));
                    return;
                }
                DeviceDateBean deviceDate = data.get(pos);
                // The gateway fields are stored on the bean before the request, so a later
                // updateWebData sends them even if linking fails.
                updateLightGroupBean.setGatewayCategory(deviceDate.getCategory());
                updateLightGroupBean.setGatewayNo(deviceDate.getDevNo());
                saveConfig(deviceDate);
            }
        });
        // Shown at the bottom of the root view, then the window behind it is dimmed to 0.6.
        commonPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    public void performed(Event<String> event) {

    }
}
