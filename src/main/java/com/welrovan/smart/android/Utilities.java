/*
 * Static helpers that check the network and start intents without crashing, plus the last bottom
 * window inset.
 */
package com.welrovan.smart.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class Utilities {
    /**
     * Written by Launcher's inset listener; it stays 0 until the first insets arrive.
     */
    public static int bottomInset;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Utilities", e);
        }
    }
}
