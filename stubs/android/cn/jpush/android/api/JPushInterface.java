// Stand-in for cn.jpush.android.api.JPushInterface, a plain local replacement of the JPush
// service: LoginActivity calls setAlias(context, "em_" + id, callback) after a login; the callback
// hears gotResult(0, alias, null) (success) on the main thread. The alias set is logged under the
// tag "JPush", where a push console would show it.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        Log.i("JPush", "alias " + alias);
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
    }
}
