package com.solrelin.wywl.dxy.mesh.utils;

/**
 * Throttle for values sent while a slider is dragged: isFastClick answers true, and takes the
 * moment, only when the last accepted call is at least INTERVAL ms old.
 */
public class DelayTimeUtils {
    private static final long INTERVAL = 200;
    private static long lastTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastTime >= INTERVAL) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
