/*
 * Shows one customer's details and follow-up history. initView reads the Customer passed as the
 * "data" extra, adds a right title button when its shop id is non-zero, and fills the text views.
 * initData attaches the adapter and requests that customer's follow-ups with type 1. dataBack
 * replaces all rows with the parsed list, with no paging. Tapping the right title button opens
 * ApplyFeedbackActivity with the same customer.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.Customer;
import com.quasavio.allpeoplecustomer.model.entity.CustomerFollow;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.FollowCustomerAdapter;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情界面
 */
public class CustomerDetailsActivity extends BaseActivity {
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_phone) TextView tvPhone;
  @BindView(R.id.tv_village) TextView tvVillage;
  @BindView(R.id.tv_mj) TextView tvMj;
  @BindView(R.id.tv_jd) TextView tvJd;
  @BindView(R.id.tv_fg) TextView tvFg;
  @BindView(R.id.tv_dc) TextView tvDc;
  @BindView(R.id.tv_beizhu) TextView tvBeizhu;
  @BindView(R.id.lv_data) ShowAllListView lvData;
  @BindView(R.id.tv_status) TextView tvStatus;

  private List<CustomerFollow> followList;
  private FollowCustomerAdapter customerAdapter;
  /**
   * Set from the intent in initView and read again in initData. If the "data" extra is absent it
   * is null, and the shop id check would throw.
   */
  private Customer customer;

  @Override public void initView() {
    setTitle("客户详情");
    customer = (Customer) getIntent().getSerializableExtra("data");
    // A shop id of 0 keeps the title button hidden, so those customers cannot reach the feedback
    // screen from here.
    if (customer.getShop_id() != 0) {
      showTitleRightBt("申述",this);
    }
    displayInfo();
  }

  @Override public void initData() {
    followList = new ArrayList<>();
    customerAdapter = new FollowCustomerAdapter(getContext(), followList);
    lvData.setAdapter(customerAdapter);
    HttpCent.getInstance(this).getClientFollowDetails(customer.getId(), this, 1);
  }

  @Override public void onClick(View v) {
    // The right title button is recognised by its id tv_right; any other click goes only to the
    // base handler.
    if (v.getId() == R.id.tv_right){
      skipUtils.startNewActivityWithData(ApplyFeedbackActivity.class,customer);
    }
    super.onClick(v);
  }

  @Override public void dataBack(Object data, int type) {
    if (type == 1){
      List<CustomerFollow> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<CustomerFollow>>() {});
      // Clearing first makes each reply replace the whole history instead of adding to it.
      followList.clear();
      followList.addAll(list);
      customerAdapter.notifyDataSetChanged();
    }
    super.dataBack(data, type);
  }

  /**
   * 显示客户信息
   */
  private void displayInfo() {
    tvName.setText(customer.getClient_name());
    tvPhone.setText(customer.getPhone());
    tvVillage.setText(customer.getCommunity());
    tvMj.setText(customer.getArea());
    tvJd.setText(customer.getStage());
    tvFg.setText(customer.getStyle());
    tvDc.setText(customer.getGrade());
    tvBeizhu.setText(customer.getRemark());
    String status =null;
    // Maps follow_status codes 0 to 4 to labels: for example, 2 gives 定金, and any other value,
    // such as 5 or -1, gives an empty string.
    switch (customer.getFollow_status()) {
      default:
        status ="";
        break;
      case 0:
        status = "意向";
        break;
      case 1:
        status ="服务";
        break;
      case 2:
        status = "定金";
        break;
      case 3:
        status = "合同";
        break;
      case 4:
        status ="完成";
        break;
    }
    tvStatus.setText(status);
  }

  @Override protected int getLayout() {
    return R.layout.activity_customer_details;
  }
}
