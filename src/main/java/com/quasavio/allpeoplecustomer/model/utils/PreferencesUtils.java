/*
 * Stores and reads String values in one private SharedPreferences file named by NAME, through a
 * single lazily created instance.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class PreferencesUtils {

    private static final String NAME = "all_people_customer";

    private static PreferencesUtils preferencesUtils;
    private SharedPreferences preferences;

    /**
     * 每次取用都按传入的 Context 重新拿到 SharedPreferences（同一个应用得到的是同一份）
     */
    public static PreferencesUtils get(Context context) {
        if (preferencesUtils == null) {
            preferencesUtils = new PreferencesUtils();
        }
        // The application context keeps the static instance from holding an Activity.
        preferencesUtils.preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return preferencesUtils;
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    // 没有存过时返回 null
    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
