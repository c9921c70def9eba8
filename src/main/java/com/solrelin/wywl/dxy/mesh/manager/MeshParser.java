/*
 * Turns incoming mesh status notifications and online status reports into updates on the NodeInfo
 * objects of the mesh held by TelinkMeshApplication. onStatusNotificationParser finds the sending
 * node and refreshes its periodic report time. It then picks a branch by status message type to
 * update on/off, lum, temp, hue, saturation or sensor data, and calls onNodeInfoStatusChanged only
 * when that branch set isChange. Vendor reports from panel key products are matched against the
 * home device list in ConstantData; a key bound to a scene vibrates the phone and starts the
 * linkage request through RetrofitManager. onOnlineStatusParser reads on/off, lum and temp from
 * each entry's raw status bytes and reports one changed node.
 */
package com.solrelin.wywl.dxy.mesh.manager;

import android.os.Vibrator;
import android.text.TextUtils;

import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.StatusMessage;
import com.telink.ble.mesh.core.message.generic.LevelStatusMessage;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.core.message.lighting.CtlStatusMessage;
import com.telink.ble.mesh.core.message.lighting.CtlTemperatureStatusMessage;
import com.telink.ble.mesh.core.message.lighting.HslStatusMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessStatusMessage;
import com.telink.ble.mesh.core.message.vendor.NewSocketStatusMessage;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.entity.OnlineStatusInfo;
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.bean.mesh.KeyPanelDevBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.UnitConvert;
import com.solrelin.wywl.dxy.mesh.humansenor.HumanSenSorParam;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.List;

/**
 * 处理指令状态及通知数据
 */

public class MeshParser {
    private static MeshParser deviceManager;
    private boolean kickDirect;
    private long transTranTimes = 300;
    private int rspMax;
    private long startTime;
    private static final String TAG = "MeshMessageParser";
    private static final String TAG_ALL_ON = "ALL_ON";
    private static final String TAG_ALL_OFF = "ALL_OFF";
    /**
     * 设备列表
     */
    private List<NodeInfo> mDevices;

    /**
     * Lazily created shared instance; synchronized so concurrent first calls receive the same
     * object.
     */
    public static synchronized MeshParser getInstance() {
        if (deviceManager == null) {
            deviceManager = new MeshParser();
        }
        return deviceManager;
    }

    private void vendorCurtainSceneParser(byte[] params, NodeInfo remoteDevice) {
        if (params != null && params.length <= 0) {

        }
    }

    /**
     * The notification supplies both the sender address and the typed status message; a
     * notification without a status message is ignored.
     */
    public void onStatusNotificationParser(StatusNotificationEvent event) {
        NotificationMessage notificationMessage = event.getNotificationMessage();
        MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();
        StatusMessage statusMessage = notificationMessage.getStatusMessage();
        if (statusMessage != null) {
            // The node is looked up by the sender address; an unknown sender, or a node without
            // composition data, stops processing, so nothing is refreshed or reported for it.
            NodeInfo remoteDevice = mesh.getDeviceBySrc(notificationMessage.getSrc());
            boolean isChange = false;
            if (remoteDevice == null) {
                MeshLogger.e("node is null");
                return;
            }
            if (remoteDevice.compositionData == null) {
                MeshLogger.e("device compositionData is null");
                return;
            }
            //刷新周期上报时间
            TelinkMeshApplication.getInstance().refreshTimePublish(remoteDevice.meshAddress);
            if (notificationMessage.getStatusMessage() instanceof OnOffStatusMessage) {
                OnOffStatusMessage statusMessage1 = (OnOffStatusMessage) statusMessage;
                byte onOffStatus;
                // When isComplete is true the target value is used, otherwise the present value;
                // the level, CTL, lightness and temperature branches make the same choice.
                if (statusMessage1.isComplete()) {
                    onOffStatus = statusMessage1.getTargetOnOff();
                } else {
                    onOffStatus = statusMessage1.getPresentOnOff();
                }
                List<SwitchPanelDevice> periodReportList = remoteDevice.getOnOffEleStatus();
                List<Integer> eleAdrList = remoteDevice.getOnOffEleAdrList();
                // A node without an on/off element list stops here, before any change is reported.
                if (eleAdrList == null) {
                    return;
                }
                int switchPanelAddress = notificationMessage.getSrc();
                // A report from the node's primary address updates the node's own on/off state.
                if (switchPanelAddress == remoteDevice.meshAddress) {
                    remoteDevice.setOnOff(onOffStatus);
                    isChange = true;
                }
                // For multi-element panels, the position of the sending address in eleAdrList is
                // used as the index into periodReportList, so the two lists must line up: a match
                // at index 1 updates the second switch entry. When periodReportList is empty, the
                // match is skipped.
                for (int i = 0; i < eleAdrList.size(); i++) {
                    if (switchPanelAddress == eleAdrList.get(i)) {
                        MeshLogger.e("switchPanelAddress--:" + switchPanelAddress + "--" + onOffStatus);
                        if (periodReportList.size() > 0) {
                            periodReportList.get(i).setOnOffStatus(onOffStatus);
                            if (onOffStatus == 0) {
                                // An off report is also passed to MeshWebData with the MAC address
                                // stripped of colons and a one-based key number, e.g. index 1
                                // passes 2.
                                MeshWebData.getInstance().setPanelLinkLight(remoteDevice.macAddress.replace(":", ""), i + 1);
                            }
                            isChange = true;
                        }
                    }
                }
            } else if (notificationMessage.getStatusMessage() instanceof LevelStatusMessage) {
                LevelStatusMessage levelStatusMessage = (LevelStatusMessage) statusMessage;
                int lightAddress = notificationMessage.getSrc();
                short level;
                if (levelStatusMessage.isComplete()) {
                    level = (short) levelStatusMessage.getTargetLevel();
                } else {
                    level = (short) levelStatusMessage.getPresentLevel();
                }
                // The level is converted to lum once, then every node with composition data is
                // scanned for an element whose address matches the sender.
                int lightLevel = UnitConvert.level2lum(level);
                for (NodeInfo deviceInfo : mesh.nodes) {
                    if (deviceInfo.compositionData == null) continue;
                    // A match on the lightness server element updates lum and on/off through
                    // onLumStatus; otherwise a match on the CTL temperature element stores the
                    // same converted value in temp, which counts as a change only if it differs.
                    int lightAddr = deviceInfo.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId);
                    if (lightAddr == lightAddress) {
                        isChange = onLumStatus(deviceInfo, lightLevel);
                        // remoteDevice is switched to the matched node, so the final notification
                        // names the node whose state changed rather than the one found by sender;
                        // with several matches the last one wins.
                        remoteDevice = deviceInfo;
                    } else {
                        lightAddr = deviceInfo.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId);
                        if (lightAddr == lightAddress) {
                            if (deviceInfo.temp != lightLevel) {
                                deviceInfo.temp = lightLevel;
                                remoteDevice = deviceInfo;
                                isChange = true;
                            }
                        }
                    }
                }
            } else if (notificationMessage.getStatusMessage() instanceof CtlStatusMessage) {
                CtlStatusMessage statusMessage1 = (CtlStatusMessage) statusMessage;
                MeshLogger.d("ctl : " + (statusMessage1.toString()));
                int onOffStatus;
                if (statusMessage1.isComplete()) {
                    onOffStatus = statusMessage1.getTargetLightness();
                } else {
                    onOffStatus = statusMessage1.getPresentLightness();
                }
                // Any lightness above zero counts as on; onLumStatus then sets on/off again from
                // the converted lum and always reports a change.
                remoteDevice.setOnOff(onOffStatus > 0 ? 1 : 0);
                int level2Lum = UnitConvert.lightness2lum(onOffStatus);
                if (onLumStatus(remoteDevice, level2Lum)) {
                    isChange = true;
                }
                int temp;
                if (statusMessage1.isComplete()) {
                    temp = statusMessage1.getTargetTemperature();
                } else {
                    temp = statusMessage1.getPresentTemperature();
                }
                // The temperature is converted by UnitConvert.tempToTemp100 before it is compared
                // with the stored temp.
                if (onTempStatus(remoteDevice, UnitConvert.tempToTemp100(temp))) {
                    isChange = true;
                }
            } else if (notificationMessage.getStatusMessage() instanceof LightnessStatusMessage) {
                LightnessStatusMessage lightnessStatusMessage = (LightnessStatusMessage) statusMessage;
                int level;
                if (lightnessStatusMessage.isComplete()) {
                    level = lightnessStatusMessage.getTargetLightness();
                } else {
                    level = lightnessStatusMessage.getPresentLightness();
                }
                int level2Lum = UnitConvert.lightness2lum(level);
                remoteDevice.setOnOff(level2Lum > 0 ? 1 : 0);
                // A zero lightness switches the node off but keeps its last lum; this branch
                // always reports a change.
                if (level2Lum > 0) {
                    remoteDevice.lum = level2Lum;
                }
                isChange = true;
            } else if (notificationMessage.getStatusMessage() instanceof HslStatusMessage) {
                HslStatusMessage hslStatusMessage = (HslStatusMessage) statusMessage;
                isChange = onHslStatus(remoteDevice, hslStatusMessage.getLightness(), hslStatusMessage.getHue(), hslStatusMessage.getSaturation());
            } else if (notificationMessage.getStatusMessage() instanceof CtlTemperatureStatusMessage) {
                CtlTemperatureStatusMessage temperatureStatusMessage = (CtlTemperatureStatusMessage) statusMessage;
                int status;
                if (temperatureStatusMessage.isComplete()) {
                    status = temperatureStatusMessage.getTargetTemperature();
                } else {
                    status = temperatureStatusMessage.getPresentTemperature();
                }
                int temp100 = UnitConvert.tempToTemp100(status);
                isChange = onTempStatus(remoteDevice, temp100);
            } else if (notificationMessage.getStatusMessage() instanceof VendorStatusMessage) {
                if (remoteDevice != null) {
                    // Vendor reports are dispatched by product id: the panel key ids go to
                    // parsePanelKey without setting isChange, 0701 updates the sensor data and
                    // reports a change, and any other id is ignored.
                    if (remoteDevice.pid.equals("0310") || remoteDevice.pid.equals("0311") || remoteDevice.pid.equals("0312") || remoteDevice.pid.equals("0210")
                            || remoteDevice.pid.equals("0211") || remoteDevice.pid.equals("0212")
                    ) {
                        parsePanelKey(remoteDevice, notificationMessage.getParams());
                    } else if (remoteDevice.pid.equals("0701")) {
                        parseHumanSenor(remoteDevice, notificationMessage.getParams());
                        isChange = true;
                    }
                }


            } else if (notificationMessage.getStatusMessage() instanceof NewSocketStatusMessage) {
                // Socket status is not parsed here; the change is reported with the raw params for
                // listeners to read.
                isChange = true;
            }
            // Listeners receive the node and the notification's raw params; remoteDevice may be
            // the node matched in the level branch.
            if (isChange) {
                TelinkMeshApplication.getInstance().onNodeInfoStatusChanged(remoteDevice, notificationMessage.getParams());
            }
        }
    }

    /**
     * Finds the home device entry whose device number equals the MAC address without colons. Its
     * stored params and the last byte of the vendor payload go to dealCommandWithParams, so params
     * must be non-empty. Only the first matching entry with non-empty params is used.
     */
    private void parsePanelKey(NodeInfo remoteDevice, byte[] params) {
        List<DeviceDateBean> myHomeDeviceList = ConstantData.myHomeDevices.getData();
        if (myHomeDeviceList.size() > 0) {
            for (DeviceDateBean bean : myHomeDeviceList) {
                if (bean.getDevNo().equals(remoteDevice.macAddress.replace(":", ""))) {
                    String params1 = bean.getDevParams();
                    if (!TextUtils.isEmpty(params1)) {
                        dealCommandWithParams(params1, params[params.length - 1]);
                        break;
                    }
                }
            }
        }

    }

    /**
     * The sensor parameter object is created on the first report and then filled in place by
     * HumanSenSorParam.parseData; any report marks the sensor as on.
     */
    private void parseHumanSenor(NodeInfo remoteDevice, byte[] params) {
        if (remoteDevice.humanSensor == null) {
            remoteDevice.humanSensor = new HumanSenSorParam();
        }
        remoteDevice.setOnOff(1);
        HumanSenSorParam.parseData(remoteDevice.humanSensor, params);
    }

    /**
     * The device params are JSON whose keyParams field is itself JSON for a KeyPanelDevBean. Each
     * map entry with actionType 1 and an order equal to the received byte triggers its scene, so
     * several matching entries trigger several scenes; a null parse result triggers nothing.
     */
    private void dealCommandWithParams(String params, byte order) {
        LnParamsBean bean = JsonUtils.parseJsonToBean(params, LnParamsBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.keyParams)) {
            KeyPanelDevBean defBean = JsonUtils.parseJsonToBean(bean.keyParams, KeyPanelDevBean.class);
            if (defBean != null) {
                List<KeyPanelDevBean.MapBean> map = defBean.getMap();
                if (map.size() > 0) {
                    for (KeyPanelDevBean.MapBean mapBean : map) {
                        if (mapBean.getActionType() == 1 && mapBean.getOrder() == order) {
                            commandScene(mapBean.sceneId + "", "invoke");
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the new values and returns whether on/off, lightness, hue or saturation differed from
     * the stored ones; with lightness 0 only on/off is stored and hue, saturation and lightness
     * keep their last values.
     */
    private boolean onHslStatus(NodeInfo device, int lightness, int hue, int sat) {
        boolean isChange = false;
        int onOff;
        if (lightness > 0) {
            onOff = 1;
        } else {
            onOff = 0;
        }
        if (device.getOnOff() != onOff) {
            isChange = true;
        }
        device.setOnOff(onOff);
        if (lightness > 0) {
            if (device.lightness != lightness) {
                device.lightness = lightness;
                isChange = true;
            }
            if (device.hue != hue) {
                device.hue = hue;
                isChange = true;
            }
            if (device.saturation != sat) {
                device.saturation = sat;
                isChange = true;
            }
        } else {
            // 关灯状态总是视为变化
            return true;
        }
        return isChange;
    }

    /**
     * Stores the temperature and reports a change only when it differs, e.g. stored 40 and new 40
     * gives false.
     */
    private boolean onTempStatus(NodeInfo remoteDevice, int level2Lum) {
        boolean isChange = false;
        if (remoteDevice.temp != level2Lum) {
            remoteDevice.temp = (level2Lum);
            isChange = true;
        }
        return isChange;
    }

    // 总是返回 true
    private boolean onLumStatus(NodeInfo remoteDevice, int level2Lum) {
        int onOff;
        if (level2Lum > 0) {
            onOff = 1;
        } else {
            onOff = 0;
        }
        remoteDevice.setOnOff((onOff));
        // Lum is updated only for a non-zero value, so a zero keeps the last brightness while
        // on/off becomes 0.
        if (level2Lum > 0) {
            if (remoteDevice.lum != level2Lum) {
                remoteDevice.lum = (level2Lum);
            }
        }
        return true;
    }

    /**
     * Gives a 100 ms vibration, then posts the scene id and the action string to the linkage
     * endpoint asynchronously; the callbacks do nothing on success or failure.
     */
    private void commandScene(String s, String invoke) {
        Vibrator vibrator = (Vibrator) UIUtils.getContext().getSystemService(UIUtils.getContext().VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        RetrofitManager.getInstance().onlinelinkage(s, invoke).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onOnlineStatusParser(OnlineStatusEvent onlineStatusEvent) {
        List<OnlineStatusInfo> onlineStatusInfoList = onlineStatusEvent.getOnlineStatusInfoList();
        MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();
        // A missing list or mesh ends the call; each entry is then matched by mesh address, and
        // unknown addresses are skipped.
        if (onlineStatusInfoList == null || mesh == null) return;
        NodeInfo remoteDevice = null;
        for (OnlineStatusInfo onlineStatusInfo : onlineStatusInfoList) {
            // An entry with null status or fewer than three bytes ends the whole loop, so entries
            // after it are not processed.
            if (onlineStatusInfo.status == null || onlineStatusInfo.status.length < 3) {
                break;
            }
            NodeInfo deviceInfo = mesh.getDeviceByMeshAddress(onlineStatusInfo.address);
            if (deviceInfo == null) continue;
            //获取设备开关状态
            int onOffStatus;
            // sn of 0 gives -1 as the on/off value; otherwise a zero status[0] means off and any
            // other value means on. For example, status {50, 20, x} gives on, lum 50 and temp 20.
            if (onlineStatusInfo.sn == 0) {
                onOffStatus = -1;
            } else {
                if (onlineStatusInfo.status[0] == 0) {
                    onOffStatus = 0;
                } else {
                    onOffStatus = 1;
                }
            }
            if (deviceInfo.getOnOff() != onOffStatus) {
                remoteDevice = deviceInfo;
            }
            deviceInfo.setOnOff(onOffStatus);
            // status[0] is stored directly as lum and status[1] as temp, with no UnitConvert step;
            // the bytes are signed, so a raw 200 is stored as -56.
            if (deviceInfo.lum != onlineStatusInfo.status[0]) {
                deviceInfo.lum = (onlineStatusInfo.status[0]);
                remoteDevice = deviceInfo;
            }
            if (deviceInfo.temp != onlineStatusInfo.status[1]) {
                deviceInfo.temp = (onlineStatusInfo.status[1]);
                remoteDevice = deviceInfo;
            }

        }
        // Only one node is reported per call, the last one that changed, even when several entries
        // changed.
        if (remoteDevice != null) {
            TelinkMeshApplication.getInstance().onNodeInfoStatusChanged(remoteDevice);
        }
    }

}
