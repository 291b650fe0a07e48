/*
 * Starts Activities from one fixed Activity and optionally puts one value under the extra key
 * "data", plus a second under "value". The ForResult variants deliver results back to that
 * Activity's onActivityResult with the given requestCode.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * 页面跳转工具：传递的值统一放在 extra "data"（第二个值放在 "value"）
 */
public class SkipUtils {

    private final Activity activity;

    private SkipUtils(Activity activity) {
        this.activity = activity;
    }

    // 每个页面用自己的实例，跳转总是从该页面发起
    public static SkipUtils getInstance(Activity activity) {
        // Every call creates a new instance; nothing is cached.
        return new SkipUtils(activity);
    }

    public void startNewActivity(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public void startNewActivityWithData(Class<?> cls, String data) {
        Intent intent = new Intent(activity, cls);
        // The receiver reads this value with getStringExtra("data").
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /**
     * When the argument is a String, Java chooses the more specific String overload above, so this
     * one receives other Serializable values, which are read with getSerializableExtra("data").
     */
    public void startNewActivityWithData(Class<?> cls, Serializable data) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    public void startNewActivityForResult(Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public void startNewActivityWithDataForResult(Class<?> cls, String data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startNewActivityWithDataForResult(Class<?> cls, Serializable data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The first value is read from "data" and the second from "value".
     */
    public void startNewActivityWithDataAndValueForResult(Class<?> cls, String data, String value, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", data);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, requestCode);
    }
}
