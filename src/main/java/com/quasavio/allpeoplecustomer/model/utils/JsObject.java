package com.quasavio.allpeoplecustomer.model.utils;

import android.content.Context;

/**
 * 新手指引网页的 js 接口对象（以 "broker" 注入 WebView）
 */
public class JsObject {

    private Context context;

    public JsObject(Context context) {
        this.context = context;
    }
}
