/*
 * Collects a customer referral from a form and either sends it or hands it on so a shop can be
 * picked. Four fields are typed in, while area, stage, style and grade come from a picker that
 * onMyOnclick opens through optionChoose, using type codes 1 to 4. On submit the values are
 * checked in a fixed order and packed into RecommendParams. They are sent with request flag 1 when
 * shopId is set, or passed to the shop list screen when it is not. dataBack reacts to flag 1 by
 * confirming and resetting the form.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.RecommendParams;
import com.quasavio.allpeoplecustomer.model.state.MyState;
import com.quasavio.allpeoplecustomer.model.utils.Debug;
import com.quasavio.allpeoplecustomer.model.utils.EventBusUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.view.activity.MyCustomerActivity;
import com.quasavio.allpeoplecustomer.view.activity.RecommendShopListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 推荐客户界面
 */

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_village)
    EditText editVillage;
    @BindView(R.id.edit_remarks)
    EditText editRemarks;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Rebuilt on every optionChoose call, so it only ever refers to the picker opened last.
     */
    private OptionsPickerView pvOptions;
    /**
     * When this is null or empty, submit opens the shop list instead of sending the request.
     */
    private String shopId;

    @Override
    protected int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView(View view) {
        isImmersionBarEnabled();
    }

    @Override
    protected void initData() {
    }

    /**
     * Read only when submit is pressed, so a value set any time before that decides whether the
     * request is sent directly.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    @OnClick({R.id.bt_submit, R.id.tv_area, R.id.tv_stage, R.id.tv_style, R.id.tv_grade})
    protected void onMyOnclick(View v) {
        closeKeyboard();
        // Each picker label maps to a type code for optionChoose: 1 area, 2 stage, 3 style, 4
        // grade; the same codes decide which label the chosen value is written back into.
        switch (v.getId()) {
            case R.id.tv_area:// 面积
                optionChoose(1);
                break;
            case R.id.tv_stage:// 阶段
                optionChoose(2);
                break;
            case R.id.tv_style:// 风格
                optionChoose(3);
                break;
            case R.id.tv_grade:// 档次
                optionChoose(4);
                break;


            case R.id.bt_submit:// 提交
                String name = MyTextUtils.getValueByEditText(editName);
                String phone = MyTextUtils.getValueByEditText(editPhone);
                String village = MyTextUtils.getValueByEditText(editVillage);
                String remarks = MyTextUtils.getValueByEditText(editRemarks);
                String aboutArea = MyTextUtils.getValueByTextView(tvArea);
                String aboutStage = MyTextUtils.getValueByTextView(tvStage);
                String aboutStyle = MyTextUtils.getValueByTextView(tvStyle);
                String aboutGrade = MyTextUtils.getValueByTextView(tvGrade);
                // Checks run top to bottom, and only the first failing one shows its message;
                // remarks is never checked, so it may be empty. For example, with a name and a
                // 10-character phone the format message is shown and the village is not checked
                // yet.
                if (TextUtils.isEmpty(name)) {
                    showInfo("请输入客户姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入客户电话");
                } else if (phone.length() != 11) {
                    showInfo("电话号码格式不正确");
                } else if (TextUtils.isEmpty(village)) {
                    showInfo("请输入客户小区");
                } else if (TextUtils.isEmpty(aboutArea)) {
                    showInfo("请选择装修面积");
                } else if (TextUtils.isEmpty(aboutStage)) {
                    showInfo("请选择装修阶段");
                } else if (TextUtils.isEmpty(aboutStyle)) {
                    showInfo("请选择装修风格");
                } else if (TextUtils.isEmpty(aboutGrade)) {
                    showInfo("请选择装修档次");
                } else {
                    RecommendParams params = new RecommendParams();
                    params.setClient_name(name);
                    params.setPhone(phone);
                    params.setCommunity(village);
                    params.setArea(aboutArea);
                    params.setStage(aboutStage);
                    params.setStyle(aboutStyle);
                    params.setGrade(aboutGrade);
                    params.setRemark(remarks);
                    params.setShopId(shopId);
                    if (TextUtils.isEmpty(shopId)) {// 未指定门店，跳转门店列表选择
                        skipUtils.startNewActivityWithData(RecommendShopListActivity.class, params);
                    } else {// 已指定门店，直接提交推荐
                        // Flag 1 tags this request, and dataBack acts only on that flag.
                        httpCent.recommendClient(params, this, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void dataBack(Object data, int flag) {
        // On success, show a toast, open the customer list, clear the form and post CLOSE_ACTIVITY
        // with true, in that order.
        if (flag == 1) {
            showInfo("推荐成功");
            skipUtils.startNewActivity(MyCustomerActivity.class);
            clearInputContent();
            new EventBusUtils<Boolean>().post(MyState.CLOSE_ACTIVITY, true);
        }
        // The base handling runs for every flag, after the success steps above.
        super.dataBack(data, flag);
    }

    // 装修选择面积，阶段，风格，档次
    private void optionChoose(final int type) {
        // Only type 2 builds a two-level picker; for the other types options2Items stays null.
        List<String> options1Items = null;
        List<List<String>> options2Items = null;
        switch (type) {
            case 1:
                options1Items = Arrays.asList(getResources().getStringArray(R.array.area));
                break;
            case 2:
                options1Items = Arrays.asList(getResources().getStringArray(R.array.stage_one));
                List<String> options2Items_01 = Arrays.asList(getResources().getStringArray(R.array.stage_one_one));
                List<String> options2Items_02 = Arrays.asList(getResources().getStringArray(R.array.stage_one_two));
                List<String> options2Items_03 = Arrays.asList(getResources().getStringArray(R.array.stage_one_three));
                // Second-level lists are stored by position, so index 0 belongs to the first
                // stage, index 1 to the second and index 2 to the third; the listener below looks
                // them up by that index.
                options2Items = new ArrayList<>();
                Collections.addAll(options2Items, options2Items_01, options2Items_02, options2Items_03);
                break;
            case 3:
                options1Items = Arrays.asList(getResources().getStringArray(R.array.style));
                break;
            case 4:
                options1Items = Arrays.asList(getResources().getStringArray(R.array.grade));
                break;
        }

        // Final copies let the anonymous listener read the lists that the switch chose.
        final List<String> finalOptions1Items = options1Items;
        final List<List<String>> finalOptions2Items = options2Items;

        pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = finalOptions1Items.get(options1);// 一级子项选择项
                switch (type) {
                    case 1:
                        tvArea.setText(tx);
                        break;
                    case 2:
                        // The stage text joins both levels with "--". For example, options1 = 1
                        // and option2 = 0 give the second stage's text, then "--", then the first
                        // entry of that stage's sub-list.
                        tx = finalOptions1Items.get(options1) + "--" + finalOptions2Items.get(options1).get(option2);
                        tvStage.setText(tx);
                        break;
                    case 3:
                        tvStyle.setText(tx);
                        break;
                    case 4:
                        tvGrade.setText(tx);
                        break;
                }
                Debug.logI("选择", tx);
            }
        }).build();

        // The one-list form is used for types 1, 3 and 4, so the null second list is never passed.
        if (type == 2) {
            pvOptions.setPicker(options1Items, options2Items);
        } else {
            pvOptions.setPicker(options1Items);
        }
        pvOptions.show();
    }

    // 清空输入内容
    private void clearInputContent() {
        // The four picker labels are emptied too, so the next submit fails validation until every
        // choice is picked again.
        editName.setText("");
        editPhone.setText("");
        editVillage.setText("");
        editRemarks.setText("");
        tvArea.setText("");
        tvStage.setText("");
        tvStyle.setText("");
        tvGrade.setText("");
    }

}
