/*
 * Binds a phone number to an account during login, using a token, img and type received through
 * the launching intent. The first button checks the number and asks httpCent to send an SMS code.
 * The second button checks the number and the code, then calls loginByToken. Both results come
 * back through dataBack, told apart by request codes 1 and 2. When binding succeeds, the account
 * is saved, every other registered activity is finished, and MainActivity is opened.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.utils.ActivityGroupUtils;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

/*
 * 登录时，绑定手机号码界面
 */
public class BindActivity extends BaseActivity {

  @BindView(R.id.edit_phone)
  EditText editPhone;
  @BindView(R.id.edit_ver_code)
  EditText editVerCode;
  @BindView(R.id.bt_validate)
  Button btValidate;
  @BindView(R.id.bt_bind)
  Button btBind;

  /**
   * All three values come from the intent in initView and are passed unchanged to loginByToken;
   * type is 0 when the intent lacks it.
   */
  String token;
  String img;
  int type;
  private CountDownTimer timer;
  AccountInfo accountInfo;

  @Override
  protected int getLayout() {
    return R.layout.activity_bind;
  }

  @Override
  public void initView() {
    setTitle("绑定账号");
    token = getIntent().getStringExtra("token");
    img = getIntent().getStringExtra("img");
    type = getIntent().getIntExtra("type", 0);
  }

  @Override
  public void initData() {
    // The countdown is tied to btValidate and starts only when the SMS request succeeds (request
    // code 1).
    timer = Tools.getTimeCount(btValidate);
  }

  @OnClick({R.id.bt_validate, R.id.bt_bind})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_validate:
        String phone = MyTextUtils.getValueByEditText(editPhone);
        if (TextUtils.isEmpty(phone)) {
          showInfo("请输入电话号码");
          return;
        }

        // Only the length is checked; for example, a 10-character entry is rejected and an
        // 11-character one is accepted.
        if (phone.length() != 11) {
          showInfo("请输入正确的电话号码");
          return;
        }
        //网络请求，开始发送验证码
        httpCent.sendSms(phone, this, 1);
        break;

      case R.id.bt_bind:
        String bindPhone = MyTextUtils.getValueByEditText(editPhone);
        String verCode = MyTextUtils.getValueByEditText(editVerCode);

        if (TextUtils.isEmpty(bindPhone) || bindPhone.length() != 11) {
          showInfo("请输入正确的手机号码");
          return;
        }

        if (TextUtils.isEmpty(verCode)) {
          showInfo("请输入验证码");
          return;
        }

        //检测完毕后，开始网络请求绑定账号，获得用户信息
        httpCent.loginByToken(token, img, type + "", bindPhone, verCode, this, 2);
        break;
    }
    // Passing the click on lets the base class still handle the back arrow.
    super.onClick(v);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // timer is never null here, because initData runs inside onCreate; cancelling it stops the
    // countdown from updating btValidate after the screen is gone.
    timer.cancel();
  }

  @Override
  public void dataBack(Object data, int requestCode) {
    switch (requestCode) {
      case 1:
        //发送验证码成功
        showInfo("发送成功，请注意查收");
        timer.start();
        break;
      case 2:
        accountInfo = MyGsonUtils.getBeanByJson(data, AccountInfo.class);
        DataSaveUtils.getInstance().saveAccountInfo(accountInfo);
        //绑定成功跳转到主界面
        ActivityGroupUtils.removeActivity(this);
        ActivityGroupUtils.finishAllActivity();
        skipUtils.startNewActivity(MainActivity.class);
        finish();
        break;
    }
    super.dataBack(data, requestCode);
  }
}
