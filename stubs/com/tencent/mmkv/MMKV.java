package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV, whose native library loads only on a device: the default store is kept in
 * the SharedPreferences of the context that initialize was given. As with the real library,
 * defaultMMKV refuses until initialize has run. Only the members the app calls.
 */
public final class MMKV {

    private static MMKV defaultInstance;
    private final SharedPreferences preferences;

    private MMKV(Context context) {
        this.preferences = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    /**
     * Returns nothing here, whereas MMKV's initialize returns the root folder of its store files.
     */
    public static synchronized void initialize(Context context) {
        defaultInstance = new MMKV(context.getApplicationContext());
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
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
