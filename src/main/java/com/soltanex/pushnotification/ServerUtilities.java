package com.soltanex.pushnotification;

import android.content.Context;

/**
 * Push registration with the notification server; no job reaches it and it sends nothing.
 */
public final class ServerUtilities {

    public static void register(Context context, String regId) {
    }
}
