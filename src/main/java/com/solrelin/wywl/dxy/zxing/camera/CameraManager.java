package com.solrelin.wywl.dxy.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The scan screen's camera: opens the back camera on the screen's surface, runs the preview, hands
 * single preview frames and focus results to the decode handler, and gives the square in the middle
 * of the screen (the framing rect the viewfinder draws) in which codes are looked for.
 * init() once with the application, then get().
 */
public final class CameraManager {

    private static final int MIN_FRAME = 240;
    private static final int MAX_FRAME = 720;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point screenResolution;
    private Point previewResolution;
    private Rect framingRect;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** The open camera, or null while the driver is closed. */
    public Camera getCamera() {
        return camera;
    }

    /** Opens the camera on the surface; an IOException when the device has none that opens. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            previewResolution = size == null ? getScreenResolution() : new Point(size.width, size.height);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what, with the frame's size as arg1/arg2. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback((data, cam) -> {
                Handler target = previewHandler;
                if (target != null && previewResolution != null) {
                    target.obtainMessage(previewMessage, previewResolution.x, previewResolution.y, data).sendToTarget();
                    previewHandler = null;
                }
            });
        }
    }

    /** Focuses once; when done, handler gets message what (after which the next focus is asked). */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.autoFocus((success, cam) -> {
                    Handler target = autoFocusHandler;
                    if (target != null) {
                        target.sendMessageDelayed(target.obtainMessage(autoFocusMessage, success), 1500L);
                        autoFocusHandler = null;
                    }
                });
            } catch (RuntimeException e) {
                // A camera without focus control scans at its fixed focus.
            }
        }
    }

    /** The square in the screen's middle where the code is looked for, in screen pixels. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = getScreenResolution();
            int side = Math.min(screen.x, screen.y) * 5 / 8;
            side = Math.max(MIN_FRAME, Math.min(MAX_FRAME, side));
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * The part of a preview frame under the framing rect, as zxing reads it. The preview runs in
     * landscape, so the screen's x and y map to the frame's y and x.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect frame = getFramingRect();
        Point screen = getScreenResolution();
        boolean portrait = screen.x < screen.y;
        int left, top, w, h;
        if (portrait) {
            left = frame.top * width / screen.y;
            top = frame.left * height / screen.x;
            w = frame.height() * width / screen.y;
            h = frame.width() * height / screen.x;
        } else {
            left = frame.left * width / screen.x;
            top = frame.top * height / screen.y;
            w = frame.width() * width / screen.x;
            h = frame.height() * height / screen.y;
        }
        w = Math.min(w, width - left);
        h = Math.min(h, height - top);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }

    private Point getScreenResolution() {
        if (screenResolution == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        }
        return screenResolution;
    }
}
