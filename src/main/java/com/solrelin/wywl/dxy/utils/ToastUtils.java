package com.solrelin.wywl.dxy.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solrelin.wywl.dxy.base.BaseApplication;

/**
 * One toast at a time: a new message replaces the one showing. A message from another thread is
 * shown on the main thread.
 */
public class ToastUtils {
    private static Toast toast;

    private static void show(String msg, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(msg, duration));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getContext(), msg, duration);
        toast.show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showNormal(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
