/*
 * Adds or removes a group subscription on devices given directly as pairs of a mesh address and an
 * element address, one device at a time. startAddGroup installs two parallel lists and calls
 * sendMessage, which arms a 5 s timeout and calls setNextModel. setNextModel sends one
 * ModelSubscriptionSetMessage for the current model, and performed advances modelIndex on each
 * SUCCESS status. The head device succeeds once every model is sent and confirmed, and fails on a
 * send error, a non-success status or the timeout. Either way its entries are dropped from both
 * lists and the next device starts. An empty queue unregisters the listener and reports the
 * success and failure lists to LinkOnOffResult.
 */
package com.solrelin.wywl.dxy.mesh.manager;

import android.os.Handler;

import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.Statecode;
import com.telink.ble.mesh.core.message.config.ConfigStatus;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionSetMessage;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.ipl.LinkOnOffResult;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键控制类
 */
public class KeyLinkManager implements EventListener<String> {
    private static final String TAG = "keyLinkManager";
    private int opType;// 0,添加 1,删除
    private int opGroupAdr;
    private static KeyLinkManager keyLinkManager;
    private LinkOnOffResult actionResult;
    /**
     * Queue of device mesh addresses; index i pairs with mElements index i, so both lists must
     * keep the same length.
     */
    private List<Integer> mAddresses = new ArrayList<>();
    /**
     * Element address that receives the subscription for the matching device in mAddresses.
     */
    private List<Integer> mElements = new ArrayList<>();
    private List<Integer> failAdr = new ArrayList<>();
    private List<Integer> successAdr = new ArrayList<>();
    private MeshSigModel[] models;
    private int modelIndex = 0;
    /**
     * Holds the single 5 s per-device timeout.
     */
    private Handler delayHandler = new Handler();

    public KeyLinkManager() {
        models = MeshSigModel.getLinkLightSubList();
        // Registration here covers the first run; startAddGroup registers again because completion
        // removes this listener.
        TelinkMeshApplication.getInstance().addEventListener(ModelSubscriptionStatusMessage.class.getName(), this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }

    /**
     * Lazily creates the one shared instance; synchronized so two threads cannot both create it.
     */
    public static synchronized KeyLinkManager getInstance() {
        if (keyLinkManager == null)
            keyLinkManager = new KeyLinkManager();
        return keyLinkManager;
    }

    private void sendMessage() {
        if (mAddresses.size() > 0) {
            modelIndex = 0;
            // Cancelling first keeps at most one timeout pending across devices.
            delayHandler.removeCallbacksAndMessages(null);
            if (actionResult != null)
                actionResult.onSubStart(mAddresses.get(0));
            // After 5 s without completion the head is reported failed and dropped from both
            // lists; sendMessage then moves to the next device or completes on an empty queue.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendSubResult(mAddresses.get(0), false);
                    if (mAddresses.size() > 0) {
                        mAddresses.remove(0);
                    }
                    // 地址和元素地址一一对应，需同时移除
                    if (mElements.size() > 0) {
                        mElements.remove(0);
                    }
                    sendMessage();
                }
            }, 5 * 1000);
            // The timer is armed before the first send, so a send failure that moves on still
            // cancels it through the next sendMessage.
            setNextModel();
        } else {
            sendSubComplete();
        }
    }

    /**
     * Unregisters this listener whether or not a callback is set, then reports both result lists.
     */
    private void sendSubComplete() {
        delayHandler.removeCallbacksAndMessages(null);
        TelinkMeshApplication.getInstance().removeEventListener(this);
        if (actionResult != null) {
            actionResult.onCompleteAction(successAdr, failAdr);
        }
    }

    private void sendSubResult(Integer adr, final boolean isSuccess) {
        if (actionResult != null) {
            if (isSuccess) {
                successAdr.add(adr);
            } else {
                failAdr.add(adr);
            }
            actionResult.onSubResult(adr, isSuccess);
        }
    }

    /**
     * Every model in models is sent to the same element address from mElements, with no per-model
     * skipping.
     */
    private void setNextModel() {
        if (modelIndex > models.length - 1) {// sub
            if (mAddresses.size() > 0) {
                // Reached after the last model is confirmed, so the head device counts as a
                // success.
                sendSubResult(mAddresses.get(0), true);
                mAddresses.remove(0);
                mElements.remove(0);
                sendMessage();
            } else {
                sendSubComplete();
            }
        } else {
            if (mAddresses.size() > 0) {
                // Every model id except 529 is sent with the SIG flag set.
                final boolean isSig = models[modelIndex].modelId != 529;
                Integer address = mAddresses.get(0);
                Integer element = mElements.get(0);
                ModelSubscriptionSetMessage setMessage = ModelSubscriptionSetMessage.getSimple(address, opType, element, opGroupAdr, models[modelIndex].modelId, isSig);
                // If the send fails, the device is counted as failed and dropped from both lists
                // at once, and the next device is started.
                if (!MeshService.getInstance().sendMeshMessage(setMessage)) {
                    sendSubResult(mAddresses.get(0), false);
                    mAddresses.remove(0);
                    mElements.remove(0);
                    sendMessage();
                }
            } else {
                // With an empty queue, sendMessage ends the run through sendSubComplete.
                sendMessage();
            }
        }
    }

    /**
     * Acts only on subscription status events; SUCCESS advances to the next model of the head
     * device.
     */
    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals(ModelSubscriptionStatusMessage.class.getName())) {
            ModelSubscriptionStatusMessage message = (ModelSubscriptionStatusMessage) ((StatusNotificationEvent) event).getNotificationMessage().getStatusMessage();
            Statecode statecode = Statecode.valueOf(message.getStatus());
            if (statecode != null) LogUtils.e(statecode.info);
            if (message.getStatus() == ConfigStatus.SUCCESS.code) {
                modelIndex++;
                setNextModel();
            } else {
                // A failing status that arrives when the queue is already empty is ignored.
                if (mAddresses.size() > 0) {
                    sendSubResult(mAddresses.get(0), false);
                    mAddresses.remove(0);
                    mElements.remove(0);
                    sendMessage();
                }
            }
        }
    }

    /**
     * 设置结果回调
     */
    public void setActionResult(LinkOnOffResult actionResult) {
        // Must be set before startAddGroup for successAdr and failAdr to be filled and for
        // callbacks to fire.
        this.actionResult = actionResult;
    }


    /**
     * 添加减少组
     *
     * @param isAdd      操作类型 true添加 false删除
     * @param mAddresses 添加的设备地址
     * @param opGroupAdr 操作地址
     */
    public void startAddGroup(boolean isAdd, List<Integer> mAddresses, List<Integer> mElements, int opGroupAdr) {
        // Starts a run in which mAddresses[i] is subscribed through element mElements[i]; the
        // caller's two lists become the live queues.
        failAdr.clear();
        successAdr.clear();
        this.mAddresses.clear();
        this.mElements.clear();
        // true maps to 0x00 (add) and false to 0x01 (delete).
        this.opType = isAdd ? (byte) 0x00 : (byte) 0x01;
        this.opGroupAdr = opGroupAdr;
        this.mAddresses = mAddresses;
        this.mElements = mElements;
        TelinkMeshApplication.getInstance().addEventListener(ModelSubscriptionStatusMessage.class.getName(), this);
        sendMessage();
    }
}
