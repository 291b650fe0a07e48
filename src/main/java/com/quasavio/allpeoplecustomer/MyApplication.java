/*
 * Application subclass that, on creation, stores the application context in a static field and
 * initialises xUtils; newMessageAlert is a process-wide flag defaulting to true.
 */
package com.quasavio.allpeoplecustomer;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

public class MyApplication extends Application {

    private static Context context;

    // 新消息提醒开关（设置页切换）
    public static boolean newMessageAlert = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
