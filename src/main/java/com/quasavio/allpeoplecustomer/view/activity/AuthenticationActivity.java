/*
 * Shows whether the Alipay and bank card accounts are verified. When opened with "提现" (withdraw)
 * as its data extra, it also lets the user pick one as the payout account for the caller. The user
 * info is fetched as order 0 on every resume, so the labels refresh after returning from a binding
 * screen. In withdraw mode a bound account is fetched (order 1 Alipay, order 2 bank) and returned
 * as a Withdraw. An unbound account opens its binding screen for a result (100 Alipay, 200 bank),
 * and that screen's Withdraw is passed straight back.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.AlipayAccount;
import com.quasavio.allpeoplecustomer.model.entity.BankAccount;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.entity.Withdraw;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.tv_zfb_rz_state)
    TextView tvZfbState;
    @BindView(R.id.tv_yhk_rz_state)
    TextView tvYhkState;

    /**
     * Null or any value other than "提现" means plain verification mode.
     */
    private String from;
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {
        setTitle("账户认证");
        from = getIntent().getStringExtra("data");

    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only once.
        httpCent.upDateUserInfo(this, 0);
    }

    @OnClick({R.id.rl_zfb_rz, R.id.rl_yhk_rz})
    public void onViewClicked(View view) {
        // userInfo is set only when order 0 returns. In withdraw mode, a tap before that does
        // nothing.
        if (TextUtils.isEmpty(from) || !from.equals("提现")) {
            switch (view.getId()) {
                case R.id.rl_zfb_rz://支付宝认证
                    // Opened without a result, so coming back only triggers the refresh in
                    // onResume.
                    skipUtils.startNewActivity(BindAlipayActivity.class);
                    break;
                case R.id.rl_yhk_rz://银行卡认证
                    skipUtils.startNewActivity(BindBankCardActivity.class);
                    break;
            }
        } else if (userInfo != null) {
            switch (view.getId()) {
                case R.id.rl_yhk_rz:
                    // "Y" marks a bound account; any other value opens the binding screen.
                    if (userInfo.getIs_bind_bank().equals("Y")) {
                        httpCent.getBindBankInfo(this, 2);
                    } else {
                        SkipUtils.getInstance(getActivity()).startNewActivityForResult(BindBankCardActivity.class, 200);
                    }
                    break;
                case R.id.rl_zfb_rz:
                    // The Alipay row is decided by the is_bind_wx flag.
                    if (userInfo.getIs_bind_wx().equals("Y")) {
                        httpCent.getBindAlipayInfo(this, 1);
                    } else {
                        SkipUtils.getInstance(getActivity()).startNewActivityForResult(BindAlipayActivity.class, 100);
                    }
                    break;
            }
        }
    }

    @Override
    public void dataBack(Object response, int order) {
        super.dataBack(response, order);
        Withdraw withdraw;
        switch (order) {
            case 0:
                userInfo = MyGsonUtils.getBeanByJson(response, UserInfo.class);
                // Uses the same flags as the tap handler: "Y" shows verified, anything else
                // unverified.
                tvZfbState.setText(userInfo.getIs_bind_wx().equals("Y") ? "已认证" : "未认证");
                tvYhkState.setText(userInfo.getIs_bind_bank().equals("Y") ? "已认证" : "未认证");
                break;
            case 1:
                AlipayAccount alipayAccount = MyGsonUtils.getBeanByJson(response, AlipayAccount.class);
                if (alipayAccount != null) {
                    // Code 1 with "支付宝" (Alipay) tags this account; the bank branch uses 0 with
                    // "银行卡" (bank card).
                    withdraw = new Withdraw(1, "支付宝", alipayAccount.getAccount());
                    Intent intent = new Intent();
                    intent.putExtra("data", withdraw);
                    // The caller receives the Withdraw under "data", and this screen closes.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case 2:
                BankAccount bankAccount = MyGsonUtils.getBeanByJson(response, BankAccount.class);
                if (bankAccount != null) {
                    withdraw = new Withdraw(0,"银行卡", bankAccount.getBank_account());
                    Intent intent = new Intent();
                    intent.putExtra("data", withdraw);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either binding screen's Withdraw is forwarded unchanged, so the caller gets the same
        // "data" extra as when the account was already bound.
        if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 200)) {
            Withdraw withdraw = (Withdraw) data.getSerializableExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", withdraw);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
