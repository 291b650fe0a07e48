// Stand-in for com.umeng.socialize.UMShareAPI, a plain local replacement of the Umeng sign-in
// service: LoginActivity calls get(context), setShareConfig(config), getPlatformInfo(activity,
// platform, listener) and onActivityResult. getPlatformInfo answers onStart, then onComplete with
// the user data of that platform: an access_token that stays the same for the platform (so a
// second sign-in finds the same account), a uid, a name and an iconurl (a bare image name).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** UMAuthListener 的 action：取用户资料 */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** 登录该平台并取回用户资料，结果在主线程回调 */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            String id = platform.name().toLowerCase();
            Map<String, String> data = new HashMap<>();
            data.put("uid", id + "-uid");
            data.put("access_token", platform.name() + "-token");
            data.put("name", platform.name() + "用户");
            data.put("iconurl", id + ".png");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** 真实服务在这里接收平台应用的回传；这里的登录不离开本应用，所以没有要处理的 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
