/*
 * Coordinates two loops: this handler on the main looper, and a handler on the HandlerThread named
 * decode that runs zxing. The camera delivers each requested frame to decodeHandler as
 * R.id.decode. decode() then posts decode_succeeded or decode_failed back here, and here the
 * result goes to the activity or one more frame is asked for, so frames are requested one after
 * another rather than streamed. Focus follows a similar loop: each auto_focus reply asks for
 * another focus only while state is PREVIEW.
 */
package com.solrelin.wywl.dxy.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagehome.CaptureActivity;
import com.solrelin.wywl.dxy.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the camera scan of CaptureActivity: preview frames go one at a time to a decode thread,
 * which reads them with zxing; a code found goes to the activity's handleDecode, a frame without
 * one asks for the next frame. Made once the camera is open; quitSynchronously() stops it.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * PREVIEW means scanning with a frame request outstanding, SUCCESS means a result was
     * delivered, and DONE follows quitSynchronously. restartPreviewAndDecode acts only from
     * SUCCESS.
     */
    private enum State {PREVIEW, SUCCESS, DONE}

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        // Captured by decodeHandler and used only on the decode thread after construction.
        final MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list falls back to QR codes only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? java.util.EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // HandlerThread.getLooper blocks until the thread has its looper, so the thread must be
        // started first.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Ends the decode thread's loop so the join in quitSynchronously can return.
                    Looper.myLooper().quit();
                }
            }
        };
        // SUCCESS lets the restart call below pass its check, and the preview is started first
        // because CameraManager ignores frame and focus requests unless previewing.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, width, height)));
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame.
        } finally {
            // In finally, so the reader's state never carries over from one frame to the next,
            // found or not.
            reader.reset();
        }
        if (result != null) {
            // Posted to this handler, which runs on the main looper, so handleDecode runs on the
            // main thread.
            obtainMessage(R.id.decode_succeeded, result).sendToTarget();
        } else {
            obtainMessage(R.id.decode_failed).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // CameraManager sends this 1500 ms after a focus ends; once a result is delivered the
        // state leaves PREVIEW and focusing stops.
        if (message.what == R.id.auto_focus) {
            if (state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj, (Bitmap) null);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            // Asks for exactly one more frame, which keeps the decode loop going.
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /**
     * DONE is set first so a late auto_focus does not start a new focus. Stopping the preview
     * clears CameraManager's handlers, the quit message ends the decode loop, join waits up to 500
     * ms, and results the decode thread already posted are then dropped.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        decodeHandler.obtainMessage(R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            // Redraws the overlay so its scan line moves again while the new scan runs.
            activity.drawViewfinder();
        }
    }
}
