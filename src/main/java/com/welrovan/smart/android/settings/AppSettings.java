/*
 * A process-wide wrapper over the private "app_settings" SharedPreferences, with typed getters and
 * setters. init must run before get, and get returns whatever instance init created last.
 */
package com.welrovan.smart.android.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    /**
     * Null until init; LauncherApplication.onCreate calls init.
     */
    private static AppSettings sInstance;
    private final SharedPreferences mPrefs;

    private AppSettings(Context context) {
        mPrefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Each call replaces the previous instance.
     */
    public static void init(Context context) {
        sInstance = new AppSettings(context);
    }

    public static AppSettings get() {
        return sInstance;
    }

    public int getInt(String key, int def) {
        return mPrefs.getInt(key, def);
    }

    public void setInt(String key, int value) {
        // apply writes to disk in the background, but getters see the new value at once.
        mPrefs.edit().putInt(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return mPrefs.getBoolean(key, def);
    }

    public void setBool(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return mPrefs.getString(key, def);
    }
}
