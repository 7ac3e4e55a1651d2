package com.tencent.mmkv;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV, whose native library loads only on a device: the default store is kept in
 * the running application's SharedPreferences. Only the members the app calls.
 */
public final class MMKV {

    private static MMKV defaultInstance;
    private final Application application;
    private final SharedPreferences preferences;

    private MMKV(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public static synchronized MMKV defaultMMKV() {
        Application app = ActivityThread.currentApplication();
        if (defaultInstance == null || defaultInstance.application != app) {
            defaultInstance = new MMKV(app);
        }
        return defaultInstance;
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }
}
