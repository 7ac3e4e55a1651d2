/*
 * Hands out one SPUtil per application context; its Store reads and writes booleans in the private
 * preferences file. Callers reach the store through getInstance(context).getPrefs().
 */
package com.soldanix.tool.toolsbox.largeread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persisted flags (agreement accepted, camera permission answers), kept in one
 * SharedPreferences file.
 */
public final class SPUtil {
    private static SPUtil instance;
    private final Context appContext;
    private final Store store;

    private SPUtil(Context appContext) {
        this.appContext = appContext;
        this.store = new Store(appContext.getSharedPreferences("toolbox", Context.MODE_PRIVATE));
    }

    public static synchronized SPUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Keyed on the application context so no activity is held; a different application
        // context, compared by reference, replaces the instance.
        if (instance == null || instance.appContext != appContext) {
            instance = new SPUtil(appContext);
        }
        return instance;
    }

    public Store getPrefs() {
        return store;
    }

    /**
     * Reads and writes flags; a write is saved at once.
     */
    public static final class Store {
        private final SharedPreferences preferences;

        private Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            // apply() updates memory at once and writes to disk in the background, so a following
            // getBoolean already sees the value.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
