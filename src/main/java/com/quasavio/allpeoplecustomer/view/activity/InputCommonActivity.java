/*
 * A single-field text entry screen that returns what the user types as an activity result. The
 * "data" extra serves as both the page title and the field label, and "value" is the prefilled
 * text. Submit validates the input and returns it in the "data" extra with RESULT_OK.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.Debug;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;

//通用输入页面
public class InputCommonActivity extends BaseActivity {

    @BindView(R.id.edit_input)
    EditText editInput;
    private String title;
    private String value;

    @Override
    public void initView() {
        title=getIntent().getStringExtra("data");
        value=getIntent().getStringExtra("value");
        setTitle(title);
    }

    @Override
    public void initData() {
        // With no prefilled value, the hint is built from the title, for example "请输入收货人".
        if (!TextUtils.isEmpty(value)){
            editInput.setText(value);
        }else {
            editInput.setHint("请输入"+title);
        }

        // Callers must pass a title, because a switch on a null String throws. Only these three
        // titles switch the field to numeric input.
        switch (title){
            case "手机":
            case "年龄":
            case "联系电话":
                editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        String value= MyTextUtils.getValueByEditText(editInput);
        if (TextUtils.isEmpty(value)){
            showInfo("请输入"+title);
            return;
        }
        // Phone titles require exactly 11 characters; for example, a 10-digit entry is rejected.
        // The "年龄" title gets numeric input but no length check.
        if ((title.equals("手机")||title.equals("联系电话"))&&value.length()!=11){
            showInfo("请输入正确的电话号码");
            return;
        }
        // The keyboard is closed before the screen finishes.
        closeKeyboard();
        Intent intent=new Intent();
        intent.putExtra("data",value);
        Debug.logI("数据","返回"+value);
        getActivity().setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_input_common;
    }
}
