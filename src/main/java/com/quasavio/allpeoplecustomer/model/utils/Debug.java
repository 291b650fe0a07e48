package com.quasavio.allpeoplecustomer.model.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Debug {

    // msg 可能为空（例如异常没有信息），Log 不接受 null，所以拼成文本
    public static void logI(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
