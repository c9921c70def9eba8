package com.solrelin.wywl.dxy.mesh.utils;

/**
 * Throttle for switch taps: isFastClick answers true, and takes the moment, only when the last
 * accepted tap is at least INTERVAL ms old, so a double tap sends one command.
 */
public class ClickDelayTimeUtils {
    private static final long INTERVAL = 500;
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
