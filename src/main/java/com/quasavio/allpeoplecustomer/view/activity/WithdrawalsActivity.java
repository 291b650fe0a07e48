/*
 * Lets the user withdraw commission to a chosen bank or Alipay account. initData reads a
 * Commission from the intent extra "data" and shows the available amount. Tapping the account area
 * opens AuthenticationActivity with request code 100, and onActivityResult stores the returned
 * Withdraw and shows it. Submit requires that account and an amount of at least 50, then calls
 * httpCent.getWithdraw with request code 1. dataBack answers that code by reporting success,
 * setting RESULT_OK and closing.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Commission;
import com.quasavio.allpeoplecustomer.model.entity.Withdraw;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;

/**
 * 提现
 */

public class WithdrawalsActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.rl_top_change)
    RelativeLayout rlTop;

    /**
     * Null until onActivityResult receives an account, and submit refuses to send while it is
     * null.
     */
    private Withdraw withdraw;
    private Commission commission;

    @Override
    public void initView() {
        setTitle("提现");
    }

    @Override
    public void initData() {
        // The starting intent must carry a Commission under "data"; getSerializableExtra returns
        // null otherwise, and the next line then throws.
        commission = (Commission) getIntent().getSerializableExtra("data");
        tvAllMoney.setText("可提现金额：" + commission.getCommission() + "元");

    }

    @OnClick({R.id.bt_submit, R.id.tv_all, R.id.rl_top_change, R.id.tv_default})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                String value = MyTextUtils.getValueByEditText(editMoney);
                // The account is checked before the amount, so with no account chosen the account
                // message appears even when the amount is also invalid.
                if (withdraw == null) {
                    showInfo("提现账户不能为空");
                    return;
                }
                // The typed string is parsed only to enforce the 50 yuan minimum, so "50" passes
                // and "49.99" or a lone "." does not. The raw string is what gets sent.
                if (TextUtils.isEmpty(value) || !value.matches("\\d+\\.?\\d*|\\.\\d+") || Double.parseDouble(value) < 50) {
                    showInfo("提现金额最低50元");
                    return;
                }
                // Request code 1 is the one dataBack matches to report success.
                httpCent.getWithdraw(withdraw.getAccount(), withdraw.getType(), value, this, 1);
                break;
            case R.id.rl_top_change:
            case R.id.tv_default:
                // Request code 100 is the one onActivityResult waits for.
                SkipUtils.getInstance(getActivity())
                        .startNewActivityWithDataForResult(AuthenticationActivity.class, "提现", 100);
                break;
            case R.id.tv_all:
                // Fills the field with the whole available amount, which submit still checks
                // against the 50 minimum.
                editMoney.setText(commission.getCommission());
                break;
        }
        // The early returns in the submit branch mean a failed check never reaches super.onClick.
        super.onClick(v);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves any earlier account and its display as
        // they were.
        if (resultCode == RESULT_OK && requestCode == 100) {
            withdraw = (Withdraw) data.getSerializableExtra("data");
            tvDefault.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
            // Type 0 shows the bank icon and type 1 the Alipay icon; any other type swaps the
            // layouts but leaves the logo, name and account text from before.
            switch (withdraw.getType()) {
                case 0:
                    imgLogo.setImageResource(R.mipmap.ic_bank);
                    tvTypeName.setText(withdraw.getName());
                    tvAccount.setText(withdraw.getAccount());
                    break;
                case 1:
                    imgLogo.setImageResource(R.mipmap.ic_alipay);
                    tvTypeName.setText(withdraw.getName());
                    tvAccount.setText(withdraw.getAccount());
                    break;
            }
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Only request code 1, the withdraw submit, is handled: the caller gets RESULT_OK and this
        // screen closes.
        switch (requestCode) {
            case 1:
                showInfo("提现成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
