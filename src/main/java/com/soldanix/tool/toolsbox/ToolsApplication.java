/*
 * Application subclass whose onCreate runs MMKV.initialize with the application context, right
 * after the superclass setup.
 */
package com.soldanix.tool.toolsbox;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/** The app's Application: starts MMKV once, before any screen reads it. */
public class ToolsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
    }
}
