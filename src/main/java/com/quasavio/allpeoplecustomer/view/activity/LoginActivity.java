/*
 * Signs the user in either with a phone number plus SMS code or through QQ or WeChat
 * authorization. The SMS button sends request 1, whose reply starts the resend countdown. The
 * login button sends request 2 with the phone number, invite code and SMS code. Third-party
 * sign-in stores the platform token and avatar url in fields, then sends request 3. dataBack then
 * either saves the returned account, registers a push alias and moves to MainActivity, or, when no
 * account comes back, opens BindActivity with the token, avatar and platform type.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.utils.ActivityGroupUtils;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_ver_code)
    EditText editVerCode;
    @BindView(R.id.bt_validate)
    Button btValidate;
    @BindView(R.id.edit_invite_code)
    EditText editInviteCode;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    private CountDownTimer timer;
    /**
     * Platform chosen for third-party sign-in, 1 for WeChat and 2 for QQ; passed on to
     * BindActivity.
     */
    private int type;
    /**
     * token and img are filled in by the authorization callback and read later when request 3's
     * reply leads to BindActivity.
     */
    private String token;
    AccountInfo accountInfo;
    private UMShareConfig config;
    String img;

    @Override
    public void initView() {
        hideTitleBar();
        setBarColor(R.color.white);
        tvBottom.setTextSize(13);
        tvBottom.setText(Html.fromHtml("登录即代表同意<font color='#5bbb70'><middle>《示例平台第三方协议》</middle></font>"));
        config = new UMShareConfig();
        // Set on UMShareAPI before any getPlatformInfo call, so fetching the user's profile goes
        // through authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    @Override
    public void initData() {
        // The timer is created here but started only after an SMS is sent; onDestroy cancels it,
        // so it must already exist by then.
        timer = Tools.getTimeCount(btValidate);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    @OnClick({R.id.bt_validate, R.id.bt_login, R.id.img_qq_login, R.id.img_wx_login, R.id.tv_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_validate:
                String phoneText = MyTextUtils.getValueByEditText(editPhone);
                if (TextUtils.isEmpty(phoneText)) {
                    showInfo("请输入电话号码");
                    return;
                }
                // Only the length is checked, so any 11-character input passes.
                if (phoneText.length() != 11) {
                    showInfo("请输入正确的手机号码");
                    return;
                }
                httpCent.sendSms(phoneText, this, 1);
                break;
            case R.id.bt_login:
                String phone = MyTextUtils.getValueByEditText(editPhone);
                String verCode = MyTextUtils.getValueByEditText(editVerCode);
                // The invite code may be empty; it is sent as typed, while the phone number and
                // SMS code are checked first.
                String inviteCode=MyTextUtils.getValueByEditText(editInviteCode);
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showInfo("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    showInfo("请输入密码");
                    return;
                }
                httpCent.login(phone,inviteCode, verCode, this, 2);
                break;
            case R.id.img_qq_login:
                type = 2;
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.img_wx_login:
                type = 1;
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_bottom:
                skipUtils.startNewActivity(AgreementActivity.class);
                break;

        }
        super.onClick(view);
    }

    @Override
    public void dataBack(final Object data, int requestType) {
        switch (requestType) {
            case 1:
                showInfo("发送成功，请注意查收");
                // The resend countdown starts only once the server has accepted the SMS request.
                timer.start();
                break;
            case 2:
                accountInfo = MyGsonUtils.getBeanByJson(data, AccountInfo.class);
                DataSaveUtils.getInstance().saveAccountInfo(accountInfo);
                setAlias(accountInfo);
                // This activity is removed from ActivityGroupUtils before finishAllActivity runs;
                // then MainActivity is started and this activity finishes itself.
                ActivityGroupUtils.removeActivity(this);
                ActivityGroupUtils.finishAllActivity();
                skipUtils.startNewActivity(MainActivity.class);
                finish();
                break;
            case 3:
                // A reply of two characters or fewer, such as "{}" or "[]", is treated as no
                // account and leads to BindActivity; a longer reply is parsed as an AccountInfo.
                if (data.toString().length() > 2&&!TextUtils.isEmpty(data.toString())) {
                    accountInfo = MyGsonUtils.getBeanByJson(data, AccountInfo.class);
                    DataSaveUtils.getInstance().saveAccountInfo(accountInfo);
                    setAlias(accountInfo);
                    ActivityGroupUtils.removeActivity(this);
                    ActivityGroupUtils.finishAllActivity();
                    skipUtils.startNewActivity(MainActivity.class);
                    finish();
                }else{
                    Intent intent = new Intent(LoginActivity.this, BindActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("token", token);
                    bundle.putString("img",img);
                    bundle.putInt("type", type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

        }
        super.dataBack(data, requestType);
    }
    private void setAlias(AccountInfo accountInfo) {
        // Alias is "em_" followed by the account id, so id 42 gives "em_42"; the result callback
        // ignores the outcome.
        JPushInterface.setAlias(getApplicationContext(), "em_"+ accountInfo.getId(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }
    /**
     * Asks the platform for the user's profile. On completion, token and img are stored before
     * checkLogin is posted to the UI thread as request 3. Errors and cancellation are ignored, so
     * in those cases nothing changes on screen.
     */
    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }


            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                img = data.get("iconurl");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        httpCent.checkLogin(token, LoginActivity.this, 3);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the authorization started in authorization
        // can reach its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
