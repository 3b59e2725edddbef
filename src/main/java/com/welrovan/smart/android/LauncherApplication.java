/*
 * Sets up AppSettings and checks once, when the application starts, whether the pro package is
 * installed. Ads and the GameZop game are shown only when it is absent.
 */
package com.welrovan.smart.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.welrovan.smart.android.settings.AppSettings;

public class LauncherApplication extends Application {
    /** The paid add-on: no ads, feed or GameZop when installed. */
    public static final String PRO_PACKAGE = "com.welrovan.smart.android.pro";
    /**
     * Set only in onCreate, so an install or removal after start is not seen until onCreate runs
     * again, as the test does.
     */
    public static boolean isProInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because later code reaches AppSettings through get().
        AppSettings.init(this);
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is the answer "not installed".
            getPackageManager().getPackageInfo(PRO_PACKAGE, 0);
            isProInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isProInstalled = false;
        }
    }

    public static boolean LAUNCHER_SHOW_ADS() {
        return !isProInstalled;
    }

    public static boolean showGameZop(Context context) {
        // GameZop needs both a non-pro install and an active connection.
        return !isProInstalled && Utilities.isNetworkAvailable(context);
    }
}
