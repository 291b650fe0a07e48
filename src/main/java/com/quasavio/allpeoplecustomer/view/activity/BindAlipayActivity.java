/*
 * Lets the user bind or change an Alipay withdrawal account. initData asks the server for the
 * current binding. The reply (request code 2) fills the form and sets alipayAccount, which later
 * decides whether the bind button edits the binding (code 3) or creates it (code 1). A
 * verification SMS must be requested first, and its success (code 0) starts the countdown timer on
 * the verify button. Each request passes this activity and an int, and dataBack's cases match that
 * int.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.AlipayAccount;
import com.quasavio.allpeoplecustomer.model.entity.Withdraw;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;

public class BindAlipayActivity extends BaseActivity {
    @BindView(R.id.edit_alipay_account)
    EditText editAlipayAccount;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.bt_verify)
    Button btVerify;
    @BindView(R.id.edit_ver_code)
    EditText editVerCode;
    /**
     * Set only by the code 2 reply. It stays null when the server returns no binding, so
     * submitting then creates a new one.
     */
    private AlipayAccount alipayAccount;
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initView() {
        setTitle("绑定支付宝");
        // The timer is tied to the verify button and is started only in dataBack, after the SMS
        // request succeeds.
        timer = Tools.getTimeCount(btVerify);
    }

    @Override
    public void initData() {
        httpCent.getBindAlipayInfo(this, 2);
    }


    @OnClick({R.id.bt_bind, R.id.bt_verify})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bind:
                String account = MyTextUtils.getValueByEditText(editAlipayAccount);
                String name = MyTextUtils.getValueByEditText(editName);
                String phone = MyTextUtils.getValueByEditText(editPhone);
                String verCode = MyTextUtils.getValueByEditText(editVerCode);
                // Checks run in form order and stop at the first failure. An early return also
                // skips super.onClick at the end of this method.
                if (TextUtils.isEmpty(account)) {
                    showInfo("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showInfo("请输入真实姓名");
                    return;
                }
                // Only the length is checked: a 10-digit number is rejected, while any
                // 11-character string passes.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showInfo("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    showInfo("请输入验证码");
                    return;
                }
                closeKeyboard();
                // Non-null means an existing binding was loaded, so the edit endpoint with code 3
                // is used instead of bind with code 1.
                if (alipayAccount != null) {
                    HttpCent.getInstance(this).editAliPayAccount(account, name, phone, verCode, this, 3);
                } else {
                    HttpCent.getInstance(this).bindAliPayAccount(account, name, phone, verCode, this, 1);
                }
                break;
            case R.id.bt_verify:
                String phone1 = MyTextUtils.getValueByEditText(editPhone);
                if (TextUtils.isEmpty(phone1) || phone1.length() != 11) {
                    showInfo("请填写正确的手机号");
                    return;
                }
                httpCent.sendBindSms(phone1, this, 0);
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep ticking on the button after the activity
        // is gone.
        timer.cancel();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        switch (requestCode) {
            case 0:
                showInfo("验证码发送成功，请注意查收");
                timer.start();
                break;
            case 1:
                showInfo("绑定成功");
                // The account is read back from the field, not from the request, so it holds
                // whatever the field shows when the reply arrives. The caller receives it under
                // the "data" extra with RESULT_OK.
                Withdraw withdraw = new Withdraw(1, "支付宝", MyTextUtils.getValueByEditText(editAlipayAccount));
                Intent intent = new Intent();
                intent.putExtra("data", withdraw);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                // Copies the loaded binding into the form so the user edits the existing values;
                // the verification code is not prefilled.
                alipayAccount = MyGsonUtils.getBeanByJson(data, AlipayAccount.class);
                if (alipayAccount != null) {
                    editAlipayAccount.setText(alipayAccount.getAccount());
                    editName.setText(alipayAccount.getName());
                    editPhone.setText(alipayAccount.getPhone());
                }
                break;
            case 3:
                // Unlike a new binding, an edit finishes without setting a result.
                showInfo("修改成功");
                finish();
                break;
        }
        super.dataBack(data, requestCode);
    }


}
