/*
 * Shows the user's invite code, invitation totals and a QR code, and lets the user copy the code
 * or share an invite link. initView reads the stored UserInfo and sets up the share popup, whose
 * platform choice comes back through share. initData fires two requests whose replies reach
 * dataBack by request number. Reply 2 supplies the link that getQrCode renders and share sends, so
 * sharing does nothing until that reply has arrived.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.InviteInfo;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.pupupWindow.PopupShare;

public class InviteFiendActivity extends BaseActivity implements PopupShare.MyClickListener {
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_invite_money)
    TextView tvInviteMoney;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.inviteQrCode)
    ImageView inviteQrCode;
    private PopupShare popupShare;
    private UserInfo userInfo;
    /**
     * Link taken from the QR code reply; stays null until dataBack handles request 2, and share
     * checks it before use.
     */
    String url;

    @Override

    public void initView() {
        hideTitleBar();
        popupShare = new PopupShare(InviteFiendActivity.this);
        popupShare.setMyClickListener(this);
        userInfo = DataSaveUtils.getInstance().getUserInfo();
        tvInviteCode.setText(userInfo.getInvite_code());
    }

    @Override
    public void initData() {
        // The numbers 1 and 2 passed here are the requestType values dataBack branches on; the
        // replies may come back in either order because each one updates separate views.
        httpCent.getInvitationInfo(this, 1);
        httpCent.getQrCode(this, 2);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_fiend;
    }

    @Override
    @OnClick({R.id.back, R.id.ll_record, R.id.bt_invite, R.id.ll_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
             finish();
                break;
            case R.id.ll_record:
                skipUtils.startNewActivity(InviteRecordActivity.class);
                break;
            case R.id.bt_invite:
                popupShare.showPopupWindow();
                break;
            case R.id.ll_copy:
                ClipboardManager cm= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String all = tvInviteCode.getText().toString();
                // Keeps only what follows the first colon: for "code:AB12" indexOf gives 4 and the
                // copied text is "AB12". With no colon indexOf returns -1, so the substring starts
                // at 0 and the whole text is copied.
                String code = all.substring(all.indexOf(":")+1,all.length());
                cm.setText(code);
                showInfo("已复制");
                break;

        }
        super.onClick(view);
    }

    @Override
    public void share(SHARE_MEDIA media) {
        // The link comes with the QR code reply; nothing is shared before it.
        if (url == null) return;
        UMWeb web = new UMWeb(url);
        web.setTitle(getString(R.string.share_title));//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription(getString(R.string.share_content));//描述
        new ShareAction(InviteFiendActivity.this).setPlatform(media).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void dataBack(Object data, int requestType) {
        super.dataBack(data, requestType);
        if (requestType == 1) {
            InviteInfo inviteInfo = MyGsonUtils.getBeanByJson(data, InviteInfo.class);
            // Count and points are shown with fixed unit suffixes appended to the numbers from the
            // reply.
            tvInviteCount.setText(inviteInfo.getInviteNumber() + "人");
            tvInviteMoney.setText(inviteInfo.getCommission() + "积分");
            tvInfo.setText(inviteInfo.getRewardRules());
        } else if (requestType == 2) {
            // The reply's string form is taken as the link itself; it is both encoded into the QR
            // image and kept for sharing.
            url = data.toString();
            Bitmap bmp = getQrCode(url);
            // getQrCode returns null when encoding fails, and in that case the image view keeps
            // whatever it showed before.
            if (bmp != null) inviteQrCode.setImageBitmap(bmp);
        }
    }

    /**
     * Encodes content as a 200 by 200 pixel QR code bitmap via ZXing; on WriterException it prints
     * the stack trace and returns null, so callers must check the result.
     */
    public Bitmap getQrCode(String content) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;

    }
}
