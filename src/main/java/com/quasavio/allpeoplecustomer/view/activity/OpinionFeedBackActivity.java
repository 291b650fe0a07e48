/*
 * Collects free-text feedback and shows the customer service hotline. initData requests the
 * service center info with code 2, and dataBack puts the hotline into tvServicePhone. The submit
 * button checks the text is not empty, closes the keyboard and posts it with code 1; a code 1
 * reply shows a success message and closes the screen. The activity is also the text watcher for
 * the input, updating a character counter out of 200 as the user types.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.ServiceCenter;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;

/**
 * 意见反馈/建议
 */

public class OpinionFeedBackActivity extends BaseActivity {
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;


    @Override
    public void initView() {
        setTitle("意见反馈");
    }

    @Override
    public void initData() {
        // Code 2 selects the hotline branch in dataBack, keeping it apart from the submit reply on
        // code 1.
        httpCent.getCustomerCenter(this,2);
    }

    @Override
    @OnClick(R.id.bt_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                String content = MyTextUtils.getValueByEditText(editOpinion);
                // An empty input returns early, so no request is sent and super.onClick is not
                // reached for that click.
                if (TextUtils.isEmpty(content)) {
                    showInfo("请输入意见或者建议");
                    return;
                }
                closeKeyboard();
                httpCent.opinionFeedBack(content, this, 1);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity itself is registered as the watcher, so its afterTextChanged override below
        // runs on each edit.
        editOpinion.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // The counter shows the current length against 200, e.g. 37 characters gives "37/200字".
        tvCount.setText(editable.length() + "/200字");
        // The notice appears only when the length is exactly 200; any other length just updates
        // the counter.
        if (editable.length() == 200) {
            showInfo("最多可输入200字");
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            showInfo("反馈成功");
            finish();
        }else if (requestCode==2){
            // The reply is parsed as ServiceCenter and only the hotline value is shown.
            ServiceCenter bean = MyGsonUtils.getBeanByJson(data, ServiceCenter.class);
            tvServicePhone.setText(bean.getCustomer_service_hotline().getValue());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_opinion_feed_back;
    }
}
