/*
 * Lets the user bind or change the bank card used for withdrawals. The server's current binding
 * (code 2) fills the form and sets account. Submitting then edits the binding (code 3) or creates
 * it (code 1). A new binding returns a Withdraw to the caller, while an edit only closes the
 * screen.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.BankAccount;
import com.quasavio.allpeoplecustomer.model.entity.Withdraw;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.RegExpUtils;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_bank_account)
    EditText editBankAccount;
    /**
     * Null until the code 2 reply carries a binding; whether it is set selects the edit request
     * over bind.
     */
    private BankAccount account;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initView() {
        setTitle("绑定银行卡");
    }

    @Override
    public void initData() {
        httpCent.getBindBankInfo(this, 2);
    }

    @OnClick(R.id.bt_bind)
    public void onViewClicked() {
        String name = MyTextUtils.getValueByEditText(editName);
        String bankName = MyTextUtils.getValueByEditText(editBankName);
        String bankAccount = MyTextUtils.getValueByEditText(editBankAccount);
        if (TextUtils.isEmpty(name)) {
            showInfo("请输入开户人姓名");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            showInfo("请输入开户银行");
            return;
        }
        // An empty number is caught before RegExpUtils.isBankCard is consulted, and any number
        // that check rejects gets the same prompt.
        if (TextUtils.isEmpty(bankAccount) || !RegExpUtils.isBankCard(bankAccount)) {
            showInfo("请输入正确的银行卡号");
            return;
        }
        closeKeyboard();
        // The choice between edit and bind depends on the loaded binding, not on what is typed in
        // the form.
        if (account != null) {
            HttpCent.getInstance(this).editBankAccount(name, bankName, bankAccount, this, 3);
        } else {
            HttpCent.getInstance(this).bindBankAccount(name, bankName, bankAccount, this, 1);
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                showInfo("绑定成功");
                // The first Withdraw argument is 0 here and 1 on the Alipay screen. The card
                // number is read back from the field and returned under the "data" extra with
                // RESULT_OK.
                Withdraw withdraw = new Withdraw(0, "银行卡", MyTextUtils.getValueByEditText(editBankAccount));
                Intent intent = new Intent();
                intent.putExtra("data", withdraw);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                account = MyGsonUtils.getBeanByJson(data, BankAccount.class);
                if (account != null) {
                    editName.setText(account.getName());
                    editBankName.setText(account.getBank_name());
                    editBankAccount.setText(account.getBank_account());
                }
                break;
            case 3:
                // An edit closes the screen without a result, so the caller gets no Withdraw for
                // it.
                showInfo("修改成功");
                finish();
                break;
        }
        super.dataBack(data, requestCode);
    }
}
