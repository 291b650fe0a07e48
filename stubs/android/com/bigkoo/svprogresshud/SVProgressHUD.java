// Stand-in for com.bigkoo.svprogresshud.SVProgressHUD: the app's one loading HUD, used through
// DialogUtils: new SVProgressHUD(context), show(), showWithStatus(text) (spinner and text),
// showInfoWithStatus / showErrorWithStatus (with a mask type) and showSuccessWithStatus (a mark and
// text that go away by themselves), dismiss().
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        /** 黑色遮罩，点击外面可关闭 */
        BlackCancel
    }

    /** 提示类的 HUD 显示多久后自动消失 */
    private static final long AUTO_DISMISS_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;
    private Dialog dialog;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void show() {
        showHud(null, null, false);
    }

    public void showWithStatus(String string) {
        showHud(null, string, false);
    }

    public void showInfoWithStatus(String string, SVProgressHUDMaskType maskType) {
        showHud("i", string, maskType == SVProgressHUDMaskType.BlackCancel);
    }

    public void showSuccessWithStatus(String string) {
        showHud("\u2713", string, false);
    }

    public void showErrorWithStatus(String string, SVProgressHUDMaskType maskType) {
        showHud("\u2715", string, maskType == SVProgressHUDMaskType.BlackCancel);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** mark 为空时显示转圈，否则显示这个符号并在稍后自动消失 */
    private void showHud(String mark, String status, boolean cancelable) {
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        // The marks are plain text characters in this stub, where SVProgressHUD shows icon images
        // for info, success and error.
        if (mark == null) {
            box.addView(new ProgressBar(context));
        } else {
            TextView markView = new TextView(context);
            markView.setText(mark);
            markView.setTextSize(28);
            markView.setTextColor(Color.DKGRAY);
            box.addView(markView);
        }
        if (!TextUtils.isEmpty(status)) {
            TextView statusView = new TextView(context);
            statusView.setText(status);
            statusView.setTextColor(Color.DKGRAY);
            statusView.setPadding(0, padding / 2, 0, 0);
            box.addView(statusView);
        }

        // This stub shows the HUD in its own Dialog. SVProgressHUD instead adds its view over the
        // activity's content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(cancelable ? 0.6f : 0f);
        }
        dialog.show();
        if (mark != null) {
            handler.postDelayed(dismissRunnable, AUTO_DISMISS_MS);
        }
    }
}
