/*
 * Small helpers used by Activities: toasts, a network check, a 60-second countdown for the code
 * button, hiding the keyboard, basic WebView setup, screen width, joining with commas, opening the
 * dialer and starting the photo picker. The methods share no state.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.quasavio.stubs.photopicker.PhotoPickerActivity;

import java.util.List;

/**
 * 常用工具
 */
public class Tools {

    // 提示信息
    public static void ShowInfo(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    // 网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the call needs
        // the ACCESS_NETWORK_STATE permission.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 验证码倒计时：60 秒，计时中按钮不可点并显示剩余秒数，结束后恢复
     * 调用方在发送成功后 start()
     */
    public static CountDownTimer getTimeCount(final Button button) {
        // 60000 ms in total with one tick per 1000 ms. The timer does nothing until the caller
        // calls start().
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setEnabled(false);
                // Integer division rounds down, so a tick at 59990 ms left shows 59.
                button.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        };
    }

    // 隐藏软键盘
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token, so nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // WebView 基本设置：支持 js，链接在本 WebView 内打开
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes links load inside this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    // 屏幕宽度（px）
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 以逗号连接，例如 [a, b] -> "a,b"
    public static String getStringSplitValue(List<String> list) {
        // An empty list gives "", and a null list throws NullPointerException.
        return TextUtils.join(",", list);
    }

    // 拨号（打开拨号界面）
    public static void startCall(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and places no call, so the CALL_PHONE permission is
        // not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 选择图片：最多 maxCount 张，选中的路径以 "SELECTED_PHOTOS" 返回到 onActivityResult
     */
    public static void startPhotoPicker(Activity activity, int maxCount, int requestCode) {
        // The selected paths come back in the result Intent under the key that the class comment
        // names.
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
