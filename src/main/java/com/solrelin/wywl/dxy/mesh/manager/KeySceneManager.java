/*
 * Sets up panel key scenes by sending a queue of mesh messages one at a time. execute clears the
 * queue, then adds group subscription messages for the listed devices and one KeySceneMessage per
 * key scene, arms a single overall timeout and sends the head. performed drives the queue: any
 * subscription status and a vendor success code drop the head and send the next. A vendor
 * id-exists code changes the head scene's attrType and moves it to the tail for another send. Any
 * other vendor code, or the timeout, clears the queue and reports failure through KeySceneResult;
 * an emptied queue reports success.
 */
package com.solrelin.wywl.dxy.mesh.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.Statecode;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionSetMessage;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionStatusMessage;
import com.telink.ble.mesh.core.message.vendor.VendorStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.Arrays;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.json.KeyScene;
import com.solrelin.wywl.dxy.mesh.manager.ipl.KeySceneResult;
import com.solrelin.wywl.dxy.mesh.panelkey.KeySceneMessage;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeySceneBean;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置程序场景
 */
public class KeySceneManager implements EventListener<String> {
    private static final String TAG = "KeySetManager";
    private static KeySceneManager keySetManager;
    private KeySceneResult actionResult;
    private MeshSigModel[] models;
    private MeshInfo mesh;
    /**
     * Send queue; its head is the one message awaiting a status, and execute places all
     * subscription messages before all scene messages.
     */
    private List<MeshMessage> meshMessages = new ArrayList<>();
    /**
     * Holds the one overall timeout for a run, not a per-message timer.
     */
    private Handler delayHandler = new Handler();
    private int sceneCount;

    public KeySceneManager() {
        // Only the entry at index 1 is used, in buildSubMessages.
        models = MeshSigModel.getDefaultSubList();
        TelinkMeshApplication.getInstance().addEventListener(ModelSubscriptionStatusMessage.class.getName(), this);
        TelinkMeshApplication.getInstance().addEventListener(VendorStatusMessage.class.getName(), this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }

    public static synchronized KeySceneManager getInstance() {
        if (keySetManager == null)
            keySetManager = new KeySceneManager();
        return keySetManager;
    }

    private void buildKeySceneMsg(KeyScene keyScene) {
        KeySceneMessage ks = KeySceneMessage.getSimple(keyScene.dst, 0, keyScene, true, 0);
        meshMessages.add(ks);
    }

    /**
     * The node's mesh address is used both as the destination and as the element address; every
     * model id except 529 gets the SIG flag.
     */
    private MeshMessage buildSubGroupMessage(int dst, int opType, int groupAdr, int modelId) {
        final boolean isSig = modelId != 529;
        return ModelSubscriptionSetMessage.getSimple(dst, opType, dst, groupAdr, modelId, isSig);
    }

    private void buildSubMessages(boolean isSub, String macStrs, int groupAdr) {
        if (!TextUtils.isEmpty(macStrs)) {
            // 设备存在才操作
            NodeInfo deviceByMecAddress = mesh.getDeviceByMecAddress(macStrs.replaceAll(".{2}(?=.)", "$0:"));
            if (deviceByMecAddress != null) {
                // isSub true maps to 0x00 and false to 0x01.
                meshMessages.add(buildSubGroupMessage(deviceByMecAddress.meshAddress, isSub ? (byte) 0x00 : (byte) 0x01, groupAdr, models[1].modelId));
            }
        }
    }

    private void keyScene(List<KeyScene> keyScenes) {
        for (int i = 0; i < keyScenes.size(); i++) {
            buildKeySceneMsg(keyScenes.get(i));
        }
    }

    /**
     * Sends only the head message; the next one goes out when performed handles its status, and an
     * empty queue ends the run as a success.
     */
    private void sendMessages() {
        if (meshMessages.size() > 0) {
            MeshService.getInstance().sendMeshMessage(meshMessages.get(0));
        } else {
            sendSetKeyComplete();
        }
    }

    /**
     * Does nothing on an empty queue, so a status arriving after a failure has cleared the queue
     * cannot restart sending.
     */
    private void sendNext() {
        if (meshMessages.size() > 0) {
            meshMessages.remove(0);
            sendMessages();
        }
    }

    /**
     * Success is reported with a null first argument and true.
     */
    private void sendSetKeyComplete() {
        delayHandler.removeCallbacksAndMessages(null);
        if (actionResult != null) {
            actionResult.onSetResult(null, true);
        }
    }

    private void sendSetKeyResult() {
        delayHandler.removeCallbacksAndMessages(null);
        // Clearing the queue stops further status events from advancing a failed run.
        meshMessages.clear();
        if (actionResult != null) {
            actionResult.onSetResult(null, false);
        }
    }

    /**
     * Resets any earlier run, queues subscriptions and scene messages in that order, arms the
     * overall timeout and sends the first message.
     */
    public void execute(PanelKeySceneBean data) {
        // Cancels the previous run's timeout so it cannot fail this run.
        delayHandler.removeCallbacksAndMessages(null);
        meshMessages.clear();
        sceneCount = data.getKeyScenes().size();
        startAddGroup(data.isSub(), data.getMacStrs(), data.getGroupAdr());
        keyScene(data.getKeyScenes());
        // One overall timeout covers the whole run, at 7 s per queued message. For example, 3
        // messages give 21 s, and with an empty queue the delay is 0.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendSetKeyResult();
            }
        }, meshMessages.size() * 7 * 1000);
        // With an empty queue this completes at once, and the completion cancels the zero-delay
        // timeout before it fires.
        sendMessages();
    }

    /**
     * Vendor status replies decide the outcome of scene messages, while subscription status
     * replies only advance the queue.
     */
    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals(VendorStatusMessage.class.getName())) {
            NotificationMessage notificationMessage = ((StatusNotificationEvent) event).getNotificationMessage();
            VendorStatusMessage vendorStatusMessage = new VendorStatusMessage();
            vendorStatusMessage.parse(notificationMessage.getParams());
            byte[] dataArray = vendorStatusMessage.getBackCode();
            // If getBackCode returns null, the event is ignored and the queue does not advance.
            if (dataArray != null) {
                if (Arrays.equals(dataArray, VendorStatusMessage.idExistCode)) {
                    if (meshMessages.size() > 0) {
                        KeySceneMessage ks = (KeySceneMessage) meshMessages.get(0);
                        // The hex string "0302" parses to 770, which replaces the scene's
                        // attribute type before it is sent again.
                        ks.getAutoScene().attrType = Integer.parseInt("0302",16);
                        // The same object is appended, and sendNext then removes index 0, so its
                        // only remaining copy sits at the tail and is resent after the rest.
                        meshMessages.add(ks);
                        sendNext();
                    }
                } else if (Arrays.equals(dataArray, VendorStatusMessage.successCode)) {
                    sendNext();
                } else {// 失败回调结果
                    // Any other back code fails the whole run and discards the remaining messages.
                    sendSetKeyResult();
                }
            }
        } else if (event.getType().equals(ModelSubscriptionStatusMessage.class.getName())) {
            ModelSubscriptionStatusMessage message = (ModelSubscriptionStatusMessage) ((StatusNotificationEvent) event).getNotificationMessage().getStatusMessage();
            Statecode statecode = Statecode.valueOf(message.getStatus());
            if (statecode != null) LogUtils.e(statecode.info);
            // Every subscription status, success or not, advances the queue; failures are only
            // logged.
            sendNext();
        }
    }

    /**
     * 设置结果回调
     */
    public void setActionResult(KeySceneResult actionResult) {
        // Set before execute for the outcome of the run to be delivered.
        this.actionResult = actionResult;
    }

    /**
     * 添加减少组
     *
     * @param macStrs 添加的设备地址
     * @param groupAl 操作地址
     */
    public void startAddGroup(boolean isSub, List<String> macStrs, int groupAl) {
        // Appends to meshMessages without clearing or sending, so it relies on execute to reset
        // the queue first and start sending afterwards.
        this.mesh = TelinkMeshApplication.getInstance().getMesh();
        if (macStrs.size() > 0) {
            for (int i = 0; i < macStrs.size(); i++) {
                buildSubMessages(isSub, macStrs.get(i), groupAl);
            }
        }
    }
}
