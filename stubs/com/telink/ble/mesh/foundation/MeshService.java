// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.foundation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.GattOtaEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.GattOtaParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;
import com.telink.ble.mesh.util.MeshLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The mesh service, with no Bluetooth radio behind it. It takes the app's requests and reports
 * their outcome as events to the handler given to init, on the main thread, the way a mesh with
 * no device in reach would: a scan ends by timing out with nothing found, provisioning and
 * binding fail, there is never a proxy connection, so messages can't be sent (each one the app
 * hands over is kept, in order, in handedOver()).
 */
public class MeshService {
    private static final MeshService INSTANCE = new MeshService();
    private static final String NO_DEVICE = "no device answers (no Bluetooth radio here)";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventHandler eventHandler;
    private MeshController.Mode mode = MeshController.Mode.MODE_IDLE;
    private final List<MeshMessage> handedOver = new ArrayList<>();

    public static MeshService getInstance() {
        return INSTANCE;
    }

    /** Sets where events go. */
    public void init(Context context, EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Stops whatever runs and forgets the event handler, until init is called again. */
    public void clear() {
        idle(true);
        eventHandler = null;
    }

    public MeshController.Mode getCurrentMode() {
        return mode;
    }

    /** Stops scanning, provisioning or binding; pending outcomes are dropped. */
    public void idle(boolean disconnect) {
        handler.removeCallbacksAndMessages(null);
        mode = MeshController.Mode.MODE_IDLE;
    }

    /** Whether a proxy node connects the app to the mesh: never here. */
    public boolean isProxyLogin() {
        return false;
    }

    /** Forgets a node the app removed (nothing is kept about nodes here). */
    public void removeDevice(int meshAddress) {
        MeshLogger.d("removeDevice " + meshAddress);
    }

    /** Whether the message went out: false, as no proxy connection exists. */
    public boolean sendMeshMessage(MeshMessage meshMessage) {
        handedOver.add(meshMessage);
        MeshLogger.d("sendMeshMessage: no proxy connection, not sent: " + (meshMessage == null ? null : meshMessage.getClass().getSimpleName()));
        return false;
    }

    /** The messages the app gave to send, oldest first. */
    public List<MeshMessage> handedOver() {
        return handedOver;
    }

    /** Scans for the parameters' timeout, then reports the scan timeout (no device is heard). */
    public void startScan(final ScanParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_SCAN;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                raise(new ScanEvent(MeshService.this, ScanEvent.EVENT_TYPE_SCAN_TIMEOUT, null));
            }
        }, parameters.getScanTimeout());
    }

    public void stopScan() {
        if (mode == MeshController.Mode.MODE_SCAN) {
            idle(false);
        }
    }

    /** Reports provisioning as failed: no device answers. */
    public void startProvisioning(final ProvisioningParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_PROVISION;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                raise(new ProvisioningEvent(MeshService.this, ProvisioningEvent.EVENT_TYPE_PROVISION_FAIL,
                        parameters.getProvisioningDevice(), NO_DEVICE));
            }
        });
    }

    /** Reports binding as failed: no node answers. */
    public void startBinding(final BindingParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_BINDING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                raise(new BindingEvent(MeshService.this, BindingEvent.EVENT_TYPE_BIND_FAIL,
                        parameters.getBindingDevice(), NO_DEVICE));
            }
        });
    }

    /** Reports the firmware update as failed: no node can be connected to. */
    public void startGattOta(final GattOtaParameters parameters) {
        idle(false);
        mode = MeshController.Mode.MODE_OTA;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mode = MeshController.Mode.MODE_IDLE;
                raise(new GattOtaEvent(MeshService.this, GattOtaEvent.EVENT_TYPE_OTA_FAIL, 0, NO_DEVICE));
            }
        });
    }

    private void raise(Event<String> event) {
        EventHandler h = eventHandler;
        if (h != null) {
            h.onEventHandle(event);
        }
    }
}
