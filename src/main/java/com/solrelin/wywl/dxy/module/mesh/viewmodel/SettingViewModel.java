/*
 * Holds the state behind one mesh device's settings screen. InitializationData loads the device
 * record from MeshWebData and finds its mesh node by turning the device number into a
 * colon-separated MAC, then publishes the device with its gateway name through deviceLiveData.
 * Navigation methods open other screens with the device number or the device as JSON. Server calls
 * save, delete or link the device and report outcomes as integer codes on resultCode. Firmware
 * updating runs in order: queryFirmVersion stores the offered version and URL and publishes
 * whether it is newer, updateFirm shows a dialog, and confirming downloads the image and passes it
 * to OtaManager for mNode.
 */
package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.mesh.DeviceFirmVersion;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.manager.OtaManager;
import com.solrelin.wywl.dxy.mesh.manager.ipl.OtaResult;
import com.solrelin.wywl.dxy.module.mesh.dialog.FirmUpdateDialog;
import com.solrelin.wywl.dxy.module.mesh.dialog.FirmUpdateProgress;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.LinkPanelActivity;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.SelectPanelKeyActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.GroupLightListActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.LightManagerActivity;
import com.solrelin.wywl.dxy.module.mesh.light.shortcut.AddShortCutActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.SelectRoomsActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingViewModel extends ViewModel {
    /**
     * May be null after InitializationData. Most navigation methods read it without a null check,
     * so they need a device to have been found first.
     */
    public DeviceDateBean mDevice;
    private final MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> locationLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> linkWayLiveData = new MutableLiveData<>();
    private final MutableLiveData<DeviceDateBean> deviceLiveData = new MutableLiveData<>();
    /**
     * Posts true when the server's version number is above the node's firmware version. Posts
     * false when the server allows an update but gives no version.
     */
    private final MutableLiveData<Boolean> updateFirmLiveData = new MutableLiveData<>();
    private FirmUpdateDialog firmUpdateDialog;
    /**
     * Both are set only by comparedVersion when the server reports canUpdate. An empty
     * actualVersion makes updateFirm show the "no new version" dialog, and an empty firmwareUrl
     * makes downAndUpdateFirmAction return without downloading.
     */
    private String firmwareUrl, actualVersion;
    private final MutableLiveData<GatewaysOfHome> gateWaysLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> resultCode = new MutableLiveData<>();
    /**
     * Set only when mDevice was found. The firmware and kick-out code dereference it.
     */
    public NodeInfo mNode;
    private Context context;
    /**
     * One code from each pair is posted on resultCode, for save and for delete respectively.
     */
    public final static int SAVE_DEVICE_SUCCESS = 18;
    public final static int SAVE_DEVICE_FAIL = 19;
    public final static int DELETE_DEVICE_SUCCESS = 20;
    public final static int DELETE_DEVICE_FAIL = 21;

    public void InitializationData(DeviceDateBean deviceDateBean, Context context) {
        // The passed bean only supplies its device number. The held object is whatever MeshWebData
        // returns for that number, which may be null.
        mDevice = deviceDateBean == null ? null : MeshWebData.getInstance().getSingleDevice(deviceDateBean.getDevNo());
        this.context = context;
        if (mDevice != null) {
            // Inserts a colon after every two characters that have another character after them.
            // For example, "A1B2C3" becomes "A1:B2:C3"; the lookahead keeps a colon off the end.
            String deviceMac = mDevice.getDevNo().replaceAll(".{2}(?=.)", "$0:");
            mNode = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(deviceMac);
        }
        // Returns early when mDevice is null, so deviceLiveData then stays unset.
        getDeviceGatewayName();
    }

    public MutableLiveData<DeviceDateBean> getDeviceLiveData() {
        return deviceLiveData;
    }

    public MutableLiveData<Boolean> getFirmLiveData() {
        return updateFirmLiveData;
    }

    public MutableLiveData<GatewaysOfHome> getGateWaysLiveData() {
        return gateWaysLiveData;
    }

    public MutableLiveData<Integer> getHttpLiveData() {
        return resultCode;
    }

    //移入房间
    public void updateRoom() {
        // Only the exact value "yes" allows editing; a null canWrite counts as read-only.
        if (mDevice != null && Objects.equals(mDevice.getCanWrite(), "yes")) {
            Intent intent = new Intent(context, SelectRoomsActivity.class);
            intent.putExtra("roomId", mDevice.getRoomId());
            // Request code 132 tells this result apart from the name editor's code 130.
            UIUtils.startActivityForResult(intent, 132);
        } else {
            UIUtils.showToast("该设备不能修改");
        }
    }

    //编辑房间名
    public void setDeviceName(String roomName, Context context) {
        if (mDevice != null && Objects.equals(mDevice.getCanWrite(), "yes")) {
            // Uses the Context passed in, not the stored field.
            Intent intent = new Intent(context, EditorRoomNameActivity.class);
            intent.putExtra("name", roomName);
            intent.putExtra("key", 2);
            UIUtils.startActivityForResult(intent, 130);
        } else {
            UIUtils.showToast("该设备不能修改");
        }
    }

    //复制
    public void copyStr(String string, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", string);
        clipboard.setPrimaryClip(clip);
        UIUtils.showToast("已复制到粘贴板");
    }

    //灯具管理
    public void addLightManager() {
        // Like the other navigation methods below, this uses the stored context and reads mDevice
        // unchecked.
        Intent intent = new Intent(context, LightManagerActivity.class);
        intent.putExtra("mac", mDevice.getDevNo());
        UIUtils.startActivity(intent);
    }

    //分组灯具管理
    public void step2LightManager() {
        Intent intent = new Intent(context, GroupLightListActivity.class);
        // Sends the whole device serialized as JSON, while the single-purpose screens get only the
        // device number under "mac".
        intent.putExtra("data", JsonUtils.parseBeantojson(mDevice));
        UIUtils.startActivity(intent);
    }

    //快捷添加
    public void step2Shortcut() {
        Intent intent = new Intent(context, AddShortCutActivity.class);
        intent.putExtra("mac", mDevice.getDevNo());
        UIUtils.startActivity(intent);
    }

    //关联面板
    public void linkPanelManager() {
        Intent intent = new Intent(context, LinkPanelActivity.class);
        intent.putExtra("data", JsonUtils.parseBeantojson(mDevice));
        UIUtils.startActivity(intent);
    }

    //按键设定
    public void step2KeySetting() {
        Intent intent = new Intent(context, SelectPanelKeyActivity.class);
        intent.putExtra("mac", mDevice.getDevNo());
        UIUtils.startActivity(intent);
    }

    //保存当前设备属性
    public void saveDeviceConfig(String url) {
        // The url string is wrapped by PostBody.toBody and sent as the reset request. On success,
        // the local mDevice is stored first, then a device-update event is dispatched, and then
        // SAVE_DEVICE_SUCCESS is posted.
        RetrofitManager.getInstance().resetDevice(PostBody.toBody(url)).enqueue(new MyCallback<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object data) {
                UIUtils.showToast("保存成功");
                // Stores mDevice as it currently stands; nothing is taken from the response.
                MeshWebData.getInstance().updateDevice(mDevice);
                // Here this is the anonymous callback, so the event's source is the callback
                // object rather than the view model.
                TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                getHttpLiveData().setValue(SAVE_DEVICE_SUCCESS);
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast("保存失败:" + msg);
                getHttpLiveData().setValue(SAVE_DEVICE_FAIL);
            }
        });
    }


    //查询版本
    public void queryFirmVersion() {
        if (mDevice == null) return;
        // Always sends "V1.0.0" as the current version. The comparison against the node's real
        // firmware happens later, in updateFirmView.
        RetrofitManager.getInstance()
                .otaCheckUpdate(mDevice.getCategory(), mDevice.getDevNo(), "V1.0.0", null)
                .enqueue(new MyCallback<DeviceFirmVersion>() {

                    @Override
                    public void onSuccess(DeviceFirmVersion bean) {
                        // A failure or a null data block leaves the firmware LiveData unchanged.
                        if (bean.getData() != null) {
                            comparedVersion(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //比较当前版本和实际版本大小
    private void comparedVersion(DeviceFirmVersion.DataBean data) {
        // When canUpdate is false, nothing is stored or posted, and actualVersion and firmwareUrl
        // keep any earlier values.
        boolean canUpdate = data.isCanUpdate();
        if (canUpdate) {
            actualVersion = data.getVersion();
            firmwareUrl = data.getFirmwareUrl();
            if (!TextUtils.isEmpty(actualVersion)) {
                // A version without a "V" is stored but nothing is posted for it.
                if (actualVersion.contains("V")) {
                    String[] vs = actualVersion.replace("V", "").split("\\.");
                    // Every "V" is removed before splitting. For example, "V2.3.4" gives 2*100 + 3
                    // + 4 = 207. At least three numeric parts are needed: fewer parts throw
                    // ArrayIndexOutOfBoundsException, and non-digit parts throw
                    // NumberFormatException.
                    int header = Integer.parseInt(vs[0]) * 100;
                    int versionInt = header + Integer.parseInt(vs[1]) + Integer.parseInt(vs[2]);
                    LogUtils.d("versionInt-值：" + versionInt);
                    updateFirmView(versionInt);
                }
            } else {
                getFirmLiveData().setValue(false);
            }
        }
    }

    //更新固件
    public void updateFirm() {
        // A new dialog is made on each call. It is kept in a field so the OTA result callback can
        // reopen it later.
        firmUpdateDialog = new FirmUpdateDialog(context);
        // TextUtils.isEmpty also treats a null actualVersion as empty, which is the case until a
        // check has reported an update.
        if (TextUtils.isEmpty(actualVersion)) {
            firmUpdateDialog.setTitle("未发现新版本");
            firmUpdateDialog.setCanUpdate(false);
            firmUpdateDialog.setUpdateStr("确定");
            firmUpdateDialog.setFirmVersion("目前已经是最新版本:" + " V" + mNode.getActualFirmVersion());
        } else {
            firmUpdateDialog.setTitle("发现新版本");
            firmUpdateDialog.setCanUpdate(true);
            firmUpdateDialog.setUpdateStr("立即更新");
            firmUpdateDialog.setFirmVersion(String.format(UIUtils.getString(R.string.string_firm_v), mNode.getActualFirmVersion(), actualVersion));
        }
        firmUpdateDialog.setUpdateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An onOff of -1 is treated as offline: the dialog stays open and a toast is
                // shown. Otherwise an updatable dialog closes and starts the download, and a
                // non-updatable one just closes.
                if (mNode.getOnOff() != -1 && firmUpdateDialog.getCanUpdate()) {
                    firmUpdateDialog.dismiss();
                    downAndUpdateFirmAction();
                } else if (mNode.getOnOff() == -1) {
                    UIUtils.showToast("设备不在线，无法升级");
                } else {
                    firmUpdateDialog.dismiss();
                }
            }
        });
        firmUpdateDialog.show();
    }


    /**
     * Created for each update run. It is dismissed when the OTA result arrives or in onCleared.
     */
    private FirmUpdateProgress updateProgressDialog;


    //下载并且开始更新固件
    public void downAndUpdateFirmAction() {
        //守卫语句
        if (TextUtils.isEmpty(firmwareUrl)) return;
        // A null body on success is ignored without any message; a failed download shows the
        // server message.
        RetrofitManager
                .getInstance()
                .loadMeshFirm(firmwareUrl)
                .enqueue(new MyCallback<ResponseBody>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        if (bean != null) {
                            LogUtils.e("firmStream is not null");
                            // The stream is passed on unread. startUpdate gives it to
                            // OtaManager.readFirmware before startOta runs.
                            InputStream firmStream = bean.byteStream();
                            startUpdate(firmStream);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast("固件下载失败:" + msg);
                    }
                });
    }

    /**
     * Order matters here: the progress dialog is shown, the firmware is read, and the result
     * listener is registered before startOta, so callbacks from this run reach this listener.
     */
    private void startUpdate(InputStream firmStream) {
        updateProgressDialog = new FirmUpdateProgress(context);
        updateProgressDialog.show();
        OtaManager.getInstance().readFirmware(firmStream);
        OtaManager.getInstance().setOtaResult(new OtaResult() {
            @Override
            public void onOtaProgress(int progress) {
                if (updateProgressDialog != null) {
                    updateProgressDialog.setFirmProgress(progress);
                }
            }

            @Override
            public void onOtaResult(boolean success) {
                // Null checks guard against onCleared having already released the dialogs.
                if (updateProgressDialog != null) {
                    updateProgressDialog.dismiss();
                }
                // Reopens the confirm dialog, which was dismissed when the user confirmed, so it
                // can show whether the update succeeded.
                if (firmUpdateDialog != null) {
                    firmUpdateDialog.show();
                    firmUpdateDialog.setFirmUpdateStatus(success);
                }
            }
        });
        OtaManager.getInstance().startOta(mNode);
    }

    //更新固件状态view
    private void updateFirmView(int value) {
        // A null firmware version skips publishing. For example, a server value of 207 against a
        // node version of 206 posts true, and 207 against 207 posts false.
        if (mNode.getFirmVersion() != null) {
            int firmVersion = mNode.getFirmVersion();
            getFirmLiveData().setValue(value > firmVersion);
        }
    }

    //更新设备数据
    public void updateDeviceData(DeviceDateBean bean) {
        // Replaces the held device with the given bean and stores it. getDeviceGatewayName then
        // reposts it with a fresh gateway name.
        this.mDevice = bean;
        MeshWebData.getInstance().updateDevice(this.mDevice);
        getDeviceGatewayName();
    }

    //关闭
    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the Context and dismisses any open dialogs once the owning screen is gone for
        // good.
        context = null;
        if (firmUpdateDialog != null) {
            firmUpdateDialog.dismiss();
            firmUpdateDialog = null;
        }
        if (updateProgressDialog != null) {
            updateProgressDialog.dismiss();
            updateProgressDialog = null;
        }
    }

    /**************************************************删除设备**********************************************/

    //删除设备
    public void deleteDevice(boolean isOffLine) {
        // Deletes on the server by the numeric id. On success the remove-finish event fires in
        // both cases: offline devices report success at once, while online ones are reset over the
        // mesh first. On failure, the server message is shown and DELETE_DEVICE_FAIL is posted.
        RetrofitManager.getInstance().deleteDevice("" + mDevice.getId()).enqueue(new MyCallback<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object data) {
                TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_REMOVE_FINISH", null));
                if (isOffLine) {
                    getHttpLiveData().setValue(DELETE_DEVICE_SUCCESS);
                } else {
                    kickOutMesh();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
                getHttpLiveData().setValue(DELETE_DEVICE_FAIL);
            }

        });
    }

    //kickOutMesh
    private void kickOutMesh() {
        // Sends a reset to the node's mesh address without waiting for a reply. Local removal
        // follows after a fixed 5000 ms delay.
        MeshCommand.getInstance().reset(mNode.meshAddress);
        delayHandler.postDelayed(this::onKickOutFinish, 5 * 1000L);
    }

    /**
     * Bound to the main looper, so onKickOutFinish runs on the UI thread, where LiveData.setValue
     * is allowed.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    private void onKickOutFinish() {
        // Clears any other posts still pending on this handler, such as those from a repeated
        // delete.
        delayHandler.removeCallbacksAndMessages(null);
        UIUtils.showToast("删除成功");
        // Removes the node from the app's mesh model, from MeshService, and from MeshWebData by
        // device number, then posts success.
        TelinkMeshApplication.getInstance().getMesh().removeDeviceByMeshAddress(mNode.meshAddress);
        MeshService.getInstance().removeDevice(mNode.meshAddress);
        MeshWebData.getInstance().deleteDevice(mDevice.getDevNo());
        getHttpLiveData().setValue(DELETE_DEVICE_SUCCESS);
    }

    /**************************************************设备关联网关***********************************************************/
    public void getBelongGateways(DeviceDateBean deviceDateBean) {
        // Uses a plain Retrofit Callback instead of MyCallback. A non-2xx response and a network
        // error both show the same toast, and a successful body is posted as is, even if null.
        RetrofitManager.getInstance().getBelongGateways(deviceDateBean.getDevNo()).enqueue(new Callback<GatewaysOfHome>() {
            @Override
            public void onResponse(Call<GatewaysOfHome> call, Response<GatewaysOfHome> response) {
                if (response.isSuccessful()) {
                    getGateWaysLiveData().setValue(response.body());
                } else {
                    UIUtils.showToast("获取网关失败");
                }
            }

            @Override
            public void onFailure(Call<GatewaysOfHome> call, Throwable t) {
                UIUtils.showToast("获取网关失败");
            }
        });
    }

    //关联网关,并刷新页面
    public void linkGateWay(GatewaysOfHome.DataBean dataBean) {
        // Builds a request naming the gateway by category and number, with a one-element list
        // holding this device's number.
        LinkGateWayBean bean = new LinkGateWayBean();
        bean.GatewayCategory = dataBean.getCategory();
        bean.GatewayNo = dataBean.getDevNo();
        List<String> list = new ArrayList<>();
        list.add(0, mDevice.getDevNo());//mac
        bean.DevNoList = list.toArray(new String[0]);
        httpLinkGateway(bean);
    }

    //获取关联网关的名字
    public void getDeviceGatewayName() {
        if (mDevice == null) return;
        // Scans ConstantData.myHomeDevices for the gateway whose number matches. Virtual entries
        // are skipped, and with no match the previous gatewayName is kept.
        if (!TextUtils.isEmpty(mDevice.getGatewayNo())) {//获取最新的网关
            List<DeviceDateBean> list = ConstantData.myHomeDevices.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDevNo().equals(mDevice.getGatewayNo())) {
                    if (!list.get(i).isVirtual()) {
                        mDevice.gatewayName = list.get(i).getDevName();
                    }
                }
            }
        } else {
            mDevice.gatewayName = "";
        }
        // Posted whenever mDevice is non-null, whether or not a gateway was found.
        getDeviceLiveData().setValue(mDevice);
    }

    private void httpLinkGateway(LinkGateWayBean bean) {
        // Serializes the bean as a JSON body. All three callbacks are empty, so the outcome is not
        // reported to the screen.
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.parseBeantojson(bean));
        RetrofitManager.getInstance().linkGateway(requestBodyJson).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(DeviceData data) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

}
