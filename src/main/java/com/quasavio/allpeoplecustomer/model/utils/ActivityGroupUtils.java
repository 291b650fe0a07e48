/*
 * Keeps a static list of Activities that callers register and unregister, so that all of them can
 * be finished in one call. exitApp does nothing beyond finishAllActivity.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，便于一次关闭全部
 */
public class ActivityGroupUtils {

    /**
     * Static and strongly referenced, so each added Activity stays reachable until removeActivity
     * or finishAllActivity drops it.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    // 关闭记录的全部页面
    public static void finishAllActivity() {
        // Iterating over a copy means a removeActivity call made while finishing cannot throw
        // ConcurrentModificationException on the list being cleared.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    // 退出应用：关闭全部页面
    public static void exitApp() {
        finishAllActivity();
    }
}
