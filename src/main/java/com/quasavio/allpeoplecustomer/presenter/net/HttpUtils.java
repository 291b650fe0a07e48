/*
 * Static wrappers that hand RequestParams and a String callback to xUtils' HTTP manager for GET or
 * POST. They return the Cancelable so a caller can abort the request, and the callback receives
 * the answer text.
 */
package com.quasavio.allpeoplecustomer.presenter.net;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 通过 xUtils 发出 GET / POST 请求
 */
public class HttpUtils {

    public static Callback.Cancelable get(RequestParams params, Callback.CommonCallback<String> callback) {
        return x.http().get(params, callback);
    }

    public static Callback.Cancelable post(RequestParams params, Callback.CommonCallback<String> callback) {
        return x.http().post(params, callback);
    }
}
