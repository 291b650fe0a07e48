// Stand-in for com.gyf.barlibrary.ImmersionBar: BaseActivity and BaseFragment build one with
// ImmersionBar.with(activity), chain statusBarColor(colorRes), transparentStatusBar(),
// transparentBar(), keyboardEnable(boolean), navigationBarWithKitkatEnable(boolean), then init()
// puts the settings on the activity's window; destroy() lets the activity go.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean drawBehindStatusBar;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** 状态栏颜色（颜色资源 id） */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    /** 状态栏透明，内容延伸到状态栏下 */
    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        drawBehindStatusBar = true;
        return this;
    }

    /** 状态栏和导航栏都透明 */
    public ImmersionBar transparentBar() {
        transparentStatusBar();
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /** 软键盘弹出时调整布局，不挡住输入框 */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** 只对 4.4 的导航栏有效，之后的系统上没有作用 */
    public ImmersionBar navigationBarWithKitkatEnable(boolean navigationBarWithKitkatEnable) {
        // The argument is ignored in this stub. In ImmersionBar it is stored and decides whether
        // the navigation bar is tinted on Android 4.4.
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setNavigationBarColor(navigationBarColor);
        }
        if (drawBehindStatusBar) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (navigationBarColor != null) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        activity = null;
    }
}
