/*
 * Offers share platforms in a full-width, focusable window that pops up at the bottom of the
 * activity's window, and hands the chosen platform to a listener. The constructor wires the four
 * platform entries and the cancel entry to this one onClick. onClick maps the view id to a
 * SHARE_MEDIA value, always dismisses, and calls the listener only when a platform was chosen.
 */
package com.quasavio.allpeoplecustomer.view.pupupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quasavio.allpeoplecustomer.R;

/**
 * 分享平台选择框：从底部弹出，点中的平台交给 MyClickListener.share
 */
public class PopupShare extends PopupWindow implements View.OnClickListener {

    public interface MyClickListener {
        void share(SHARE_MEDIA media);
    }

    /**
     * Kept only to reach the window's decor view, which showPopupWindow uses as its anchor.
     */
    private Activity activity;
    private MyClickListener myClickListener;

    public PopupShare(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        view.findViewById(R.id.tv_share_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_share_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        // Cancel uses the same handler; its id matches no branch, so it only dismisses.
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * 在页面底部弹出
     */
    public void showPopupWindow() {
        // The decor view only supplies the window token; Gravity.BOTTOM with zero offsets puts the
        // window flush with the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Stays null for cancel or any other id, which later suppresses the callback.
        SHARE_MEDIA media = null;
        int id = v.getId();
        if (id == R.id.tv_share_wx) {
            media = SHARE_MEDIA.WEIXIN;
        } else if (id == R.id.tv_share_circle) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (id == R.id.tv_share_qq) {
            media = SHARE_MEDIA.QQ;
        } else if (id == R.id.tv_share_qzone) {
            media = SHARE_MEDIA.QZONE;
        }
        // Dismissed before the callback, so the window is closed whatever the listener does, and
        // even when no listener is set.
        dismiss();
        if (media != null && myClickListener != null) {
            myClickListener.share(media);
        }
    }
}
