/*
 * Holds the firmware image and the result callback between calls, so the order is readFirmware,
 * then setOtaResult, then startOta. startOta hooks this object to the progress, success and fail
 * events and hands the image to the MeshService. performed passes progress on. On success or fail
 * it unhooks, drops the image and reports the outcome, so each new update needs a fresh read.
 */
package com.solrelin.wywl.dxy.mesh.manager;

import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.ipl.OtaResult;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.GattOtaEvent;
import com.telink.ble.mesh.foundation.parameter.GattOtaParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Updates one node's firmware over its GATT connection: the image is read first, then sent by
 * the MeshService; progress and the outcome go to the OtaResult.
 */
public class OtaManager implements EventListener<String> {
    /**
     * Created lazily on the first getInstance; the synchronized getter keeps two threads from each
     * making one.
     */
    private static OtaManager instance;

    private byte[] firmware;
    private OtaResult otaResult;

    public static synchronized OtaManager getInstance() {
        if (instance == null) {
            instance = new OtaManager();
        }
        return instance;
    }

    /** Reads the whole firmware image and closes the stream; a failed read leaves no image. */
    public void readFirmware(InputStream stream) {
        // Cleared first, so a failed read cannot leave an earlier image to be sent.
        firmware = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream; only the n bytes actually read are copied.
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The stream is closed here on success and in the catch on failure.
            stream.close();
            firmware = out.toByteArray();
        } catch (IOException e) {
            LogUtils.e("read firmware: " + e.getMessage());
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void setOtaResult(OtaResult otaResult) {
        this.otaResult = otaResult;
    }

    /** Sends the image read last to the node; without an image the update fails at once. */
    public void startOta(NodeInfo node) {
        // Failure is reported only when a callback has been set.
        if (firmware == null || node == null) {
            if (otaResult != null) {
                otaResult.onOtaResult(false);
            }
            return;
        }
        // Listeners are added before the update starts, so its first events can reach performed.
        TelinkMeshApplication.getInstance().addEventListener(GattOtaEvent.EVENT_TYPE_OTA_PROGRESS, this);
        TelinkMeshApplication.getInstance().addEventListener(GattOtaEvent.EVENT_TYPE_OTA_SUCCESS, this);
        TelinkMeshApplication.getInstance().addEventListener(GattOtaEvent.EVENT_TYPE_OTA_FAIL, this);
        MeshService.getInstance().startGattOta(new GattOtaParameters(node.meshAddress, firmware));
    }

    @Override
    public void performed(Event<String> event) {
        // The cast holds because this object is registered only for the three GattOtaEvent types
        // above.
        GattOtaEvent otaEvent = (GattOtaEvent) event;
        if (GattOtaEvent.EVENT_TYPE_OTA_PROGRESS.equals(event.getType())) {
            if (otaResult != null) {
                otaResult.onOtaProgress(otaEvent.getProgress());
            }
            return;
        }
        // Any non-progress event, success or fail, ends the update.
        TelinkMeshApplication.getInstance().removeEventListener(this);
        // The image is dropped, so a second startOta without a new read fails at once.
        firmware = null;
        if (otaResult != null) {
            // The result is true only for the success event.
            otaResult.onOtaResult(GattOtaEvent.EVENT_TYPE_OTA_SUCCESS.equals(event.getType()));
        }
    }
}
