/*
 * Collects a delivery address for redeeming one goods item and submits the exchange. initView
 * reads the GoodsDetails passed in the "data" extra, and initData fills the header views from it,
 * so details is null until initView has run. Receiver, phone and street are edited in
 * InputCommonActivity, started for a result with request codes 100, 200 and 300. onActivityResult
 * writes each returned "data" string into the matching TextView, while the area comes from a city
 * picker popup through pickValue. Submit checks all five fields before calling exchangeGoods with
 * tag 1. On success dataBack opens the record screen with code 400, and that screen's OK result
 * makes this screen finish with OK.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.diycoder.citypick.widget.CityPickerPopWindow;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.GoodsDetails;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;
import com.quasavio.allpeoplecustomer.model.utils.MyTextUtils;
import com.quasavio.allpeoplecustomer.model.utils.SkipUtils;

//兑换商品
public class ExchangeActivity extends BaseActivity implements CityPickerPopWindow.CityPickListener {

    @BindView(R.id.root)
    ScrollView rootView;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Item being redeemed; its id is sent on submit and its integral value is shown in both the
     * price and total views.
     */
    private GoodsDetails details;

    @Override
    public void initView() {
        setTitle("兑换");
        // If the caller put no "data" extra, details stays null and the getters in initData throw.
        details= (GoodsDetails) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initData() {
        ImageUtils.displayImage(details.getImg_logo(),imgLogo);
        tvGoodsName.setText(details.getGoods_name());
        // Price and total both show the same integral string; no quantity changes the total.
        tvPrice.setText(details.getIntegral());
        tvMoney.setText(details.getIntegral());
    }

    @OnClick({R.id.re_receiver, R.id.re_phone, R.id.re_area, R.id.re_street, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_area:
                // A new popup is created on each tap, and the chosen area comes back through
                // pickValue on this activity.
                CityPickerPopWindow pickPopupWindow=new CityPickerPopWindow(getActivity());
                pickPopupWindow.showPopupWindow(rootView);
                pickPopupWindow.setCityPickListener(this);
                break;
            case R.id.re_receiver:
                // The title goes in as the page label and the current text as the prefilled value;
                // request code 100 routes the result back to tvReceiver.
                SkipUtils.getInstance(getActivity()).startNewActivityWithDataAndValueForResult(InputCommonActivity.class,"收货人",MyTextUtils.getValueByTextView(tvReceiver),100);
                break;
            case R.id.re_phone:
                // The title "联系电话" makes InputCommonActivity switch to numeric input and require
                // exactly 11 characters.
                SkipUtils.getInstance(getActivity()).startNewActivityWithDataAndValueForResult(InputCommonActivity.class,"联系电话",MyTextUtils.getValueByTextView(tvPhone),200);
                break;
            case R.id.re_street:
                SkipUtils.getInstance(getActivity()).startNewActivityWithDataAndValueForResult(InputCommonActivity.class,"所在街道",MyTextUtils.getValueByTextView(tvStreet),300);
                break;
            case R.id.tv_submit:
                String receiver=MyTextUtils.getValueByTextView(tvReceiver);
                String phone=MyTextUtils.getValueByTextView(tvPhone);
                String area=MyTextUtils.getValueByTextView(tvArea);
                String street=MyTextUtils.getValueByTextView(tvStreet);
                String address=MyTextUtils.getValueByEditText(editAddress);
                // Checks run in screen order and return at the first empty field, so each tap
                // shows at most one prompt.
                if (TextUtils.isEmpty(receiver)){
                    showInfo("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    showInfo("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(area)){
                    showInfo("请输入所在地区");
                    return;
                }
                if (TextUtils.isEmpty(street)){
                    showInfo("请输入所在街道");
                    return;
                }
                if (TextUtils.isEmpty(address)){
                    showInfo("请填写详细地址");
                    return;
                }
                // Tag 1 is how dataBack recognizes the response to this request.
                httpCent.exchangeGoods(details.getId(),receiver,phone,area,street,address,this,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            // A null result Intent yields an empty string, so the field is cleared instead of
            // throwing.
            String value=data!=null?data.getStringExtra("data"):"";
            switch (requestCode){
                case 100:
                    tvReceiver.setText(value);
                    break;
                case 200:
                    tvPhone.setText(value);
                    break;
                case 300:
                    tvStreet.setText(value);
                    break;
                // 400 is the record screen, which sets RESULT_OK as soon as it loads. Returning
                // from it finishes this screen and passes OK on to ExchangeGoodsDetailsActivity,
                // which then closes as well.
                case 400:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void pickValue(String area) {
        tvArea.setText(area);
    }

    @Override
    public void dataBack(Object data, int tag) {
        // Only the exchange response, tag 1, opens the records; any other tag just reaches super.
        if (tag==1){
            showInfo("兑换成功");
            SkipUtils.getInstance(getActivity()).startNewActivityForResult(ExchangeRecordActivity.class,400);
        }
        super.dataBack(data, tag);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange;
    }
}
