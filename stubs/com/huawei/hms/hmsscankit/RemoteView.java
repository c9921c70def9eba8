// Stand-in for the scan kit's RemoteView (com.huawei.hms.hmsscankit): the camera scanning view. Plain stand-in:
// there is no camera here, so it shows only the scan frame at its bounding box, reads no codes and never calls its
// callbacks; the lifecycle calls have nothing to start or stop. The flashlight is a state that switchLight flips.
// Decoding a picture works: see ScanUtil.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {

    private final Rect boundingBox;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean lightOn;

    private RemoteView(Context context, Rect boundingBox) {
        super(context);
        this.boundingBox = boundingBox;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.GREEN);
        setWillNotDraw(false);
    }

    public static class Builder {

        private Activity context;
        private Rect boundingBox;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format) {
            // no camera frames are read, so there are no formats to choose
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        // no camera: no code is ever read to report
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        // no camera: there is no dark picture to offer the flashlight for
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boundingBox != null) {
            canvas.drawRect(boundingBox, framePaint);
        }
    }
}
