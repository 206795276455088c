/*
 * Keeps one shared partial wake lock: acquire first releases any lock still held, then takes a new
 * one that expires by itself after ten seconds, and release frees it and clears the field.
 */
package com.soltanex.pushnotification;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds a partial wake lock while a push message is handled.
 */
public abstract class WakeLocker {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        release();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bible:WakeLock");
        wakeLock.acquire(10 * 1000L);
    }

    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
