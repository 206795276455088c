// Stand-in for the old Google Cloud Messaging client com.google.android.gcm.GCMRegistrar:
// the device never gets a registration id and nothing is sent.
package com.google.android.gcm;

import android.content.Context;

public class GCMRegistrar {

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return "";
    }

    public static void register(Context context, String... senderIds) {
    }

    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}
