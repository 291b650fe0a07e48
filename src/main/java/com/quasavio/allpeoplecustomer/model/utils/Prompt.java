/*
 * Lazily created single instance that forwards showing and dismissing the loading dialog to
 * DialogUtils' static methods.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.content.Context;

/**
 * 请求中的等待框，经由 DialogUtils 显示和关闭
 */
public class Prompt {

    private static Prompt prompt;

    public static Prompt getInstance() {
        if (prompt == null) {
            prompt = new Prompt();
        }
        return prompt;
    }

    public void showLoading(Context context) {
        DialogUtils.showWithStatus(context);
    }

    /**
     * The context parameter is not used here.
     */
    public void dismissAllDialog(Context context) {
        DialogUtils.disMissDialog();
    }
}
