/*
 * Adds or removes one group subscription on a queue of devices, one device at a time, finding each
 * mesh address from a MAC string. startAddGroup installs the queue and calls sendMessage, which
 * arms a 7 s timeout for the head device and calls setNextModel. setNextModel sends one
 * ModelSubscriptionSetMessage per model the device has an element for, and performed advances
 * modelIndex on each SUCCESS status. The head device succeeds once every model is done and fails
 * on a send error, a non-success status or the timeout; either way it is dropped and the next one
 * starts. An empty queue ends the run and reports both lists.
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
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.ipl.GroupActionResult;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupManager implements EventListener<String> {
    private static final String TAG = "GroupManager";
    private int opType;// 0,添加 1,删除
    private int opGroupAdr;
    private static GroupManager groupManager;
    private GroupActionResult actionResult;
    /**
     * Queue of MAC strings whose head is the device in progress; startAddGroup replaces it with
     * the caller's own list, so removals drain that list.
     */
    private List<String> mAddresses = new ArrayList<>();
    /**
     * Both result lists are filled only while a callback is set, because sendSubResult records
     * nothing without one.
     */
    private List<String> failAdr = new ArrayList<>();
    private List<String> successAdr = new ArrayList<>();
    private MeshSigModel[] models;
    private MeshInfo mesh;
    /**
     * Position in models for the head device, reset to 0 each time a new device starts.
     */
    private int modelIndex = 0;
    /**
     * Holds the single per-device timeout; the no-argument constructor binds it to the looper of
     * the thread that creates the singleton.
     */
    private Handler delayHandler = new Handler();
    private NodeInfo deviceInfo;
    /**
     * Mesh address of the head device, used as the destination of every subscription message for
     * it.
     */
    private int tempAddress;

    public GroupManager() {
        models = MeshSigModel.getLinkLightSubList();
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
    }

    /**
     * Lazily creates the one shared instance; synchronized so two threads cannot both create it.
     */
    public static synchronized GroupManager getInstance() {
        if (groupManager == null)
            groupManager = new GroupManager();
        return groupManager;
    }

    private void sendMessage() {
        if (mAddresses.size() > 0) {
            modelIndex = 0;
            // Separators are inserted after every pair of characters except the last, so "A1B2C3"
            // is looked up as "A1:B2:C3".
            deviceInfo = mesh.getDeviceByMecAddress(mAddresses.get(0).replaceAll(".{2}(?=.)", "$0:"));
            tempAddress = deviceInfo.meshAddress;
            // Cancelling first keeps at most one timeout pending, so the previous device's timer
            // cannot fire against the new head.
            delayHandler.removeCallbacksAndMessages(null);
            if (actionResult != null)
                actionResult.onSubStart(mAddresses.get(0));
            // If the device has not finished within 7 s it is reported as failed, removed, and the
            // next device is started.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendSubResult(mAddresses.get(0), false);
                    if (mAddresses.size() > 0) {
                        mAddresses.remove(0);
                        sendMessage();
                    } else {
                        sendSubComplete();
                    }
                }
            }, 7 * 1000);
            // The timer is armed before the first send, so a send failure that moves straight to
            // the next device still clears this timer in the following sendMessage.
            setNextModel();
        } else {
            sendSubComplete();
        }
    }

    /**
     * Cancels the timeout, then unregisters this listener and reports the collected lists, both
     * only when a callback is set.
     */
    private void sendSubComplete() {
        delayHandler.removeCallbacksAndMessages(null);
        if (actionResult != null) {
            TelinkMeshApplication.getInstance().removeEventListener(this);
            actionResult.onCompleteAction(successAdr, failAdr);
        }
    }

    private void sendSubResult(String adr, final boolean isSuccess) {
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
     * Walks models for the head device; once modelIndex passes the end, every model has been
     * confirmed and the device is reported as succeeded.
     */
    private void setNextModel() {
        if (modelIndex > models.length - 1) {// sub
            if (mAddresses.size() > 0) {
                sendSubResult(mAddresses.get(0), true);
                mAddresses.remove(0);
                sendMessage();
            } else {
                sendSubComplete();
            }
        } else {
            int element = deviceInfo.getTargetEleAdr(models[modelIndex].modelId);
            // A result of -1 means no target element for this model, so the model is skipped
            // without sending anything.
            if (element == -1) {
                modelIndex++;
                setNextModel();
                return;
            }
            // Every model id except 529 is sent with the SIG flag set.
            final boolean isSig = models[modelIndex].modelId != 529;
            ModelSubscriptionSetMessage setMessage = ModelSubscriptionSetMessage.getSimple(tempAddress, opType, element, opGroupAdr, models[modelIndex].modelId, isSig);
            // If the send fails, the device is reported as failed and the queue moves on to the
            // next device.
            if (!MeshService.getInstance().sendMeshMessage(setMessage)) {
                sendSubResult(mAddresses.get(0), false);
                mAddresses.remove(0);
                sendMessage();
            }
        }
    }

    /**
     * Acts only on subscription status events: SUCCESS moves to the next model of the head device,
     * and any other status fails that device and starts the next.
     */
    @Override
    public void performed(Event<String> event) {
        if (event.getType().equals(ModelSubscriptionStatusMessage.class.getName())) {
            ModelSubscriptionStatusMessage message = (ModelSubscriptionStatusMessage) ((StatusNotificationEvent) event).getNotificationMessage().getStatusMessage();
            Statecode statecode = Statecode.valueOf(message.getStatus());
            // The status text is logged only when the code maps to a known Statecode.
            if (statecode != null) LogUtils.e(statecode.info);
            if (message.getStatus() == ConfigStatus.SUCCESS.code) {
                modelIndex++;
                setNextModel();
            } else {
                sendSubResult(mAddresses.get(0), false);
                mAddresses.remove(0);
                sendMessage();
            }
        }
    }

    /**
     * 设置结果回调
     */
    public void setActionResult(GroupActionResult actionResult) {
        // Must be set before startAddGroup, or no results are recorded and the listener is not
        // removed at completion.
        this.actionResult = actionResult;
    }

    /**
     * 添加减少组
     *
     * @param isAdd      操作类型 true添加 false删除
     * @param mAddresses 添加的设备地址
     * @param opGroupAdr 操作地址
     */
    public void startAddGroup(boolean isAdd, List<String> mAddresses, int opGroupAdr) {
        failAdr.clear();
        successAdr.clear();
        this.mAddresses.clear();
        // true maps to 0x00 (add) and false to 0x01 (delete).
        this.opType = isAdd ? (byte) 0x00 : (byte) 0x01;
        this.opGroupAdr = opGroupAdr;
        // From here on the caller's list is the live queue and shrinks as devices finish.
        this.mAddresses = mAddresses;
        this.mesh = TelinkMeshApplication.getInstance().getMesh();
        // sendSubComplete removes this listener, so each run registers it again.
        TelinkMeshApplication.getInstance().addEventListener(ModelSubscriptionStatusMessage.class.getName(), this);
        sendMessage();
    }
}
