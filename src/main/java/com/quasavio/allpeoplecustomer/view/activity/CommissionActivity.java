/*
 * Shows the user's commission total and a paged list of commission bills. Pull-to-refresh resets
 * page to 1 and load-more increments it; each then calls getData, which asks HttpCent for that
 * page with request type 1. dataBack parses the reply into the shared commission field, clears the
 * rows on page 1 and appends otherwise, then refreshes the adapter. The cash button opens
 * WithdrawalsActivity with the latest commission, and a RESULT_OK return starts a new refresh.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.api.HttpCent;
import com.quasavio.allpeoplecustomer.model.entity.Commission;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.CommissionBillAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金账单界面
 */
public class CommissionActivity extends BaseActivity {

  @BindView(R.id.tv_money) TextView tvMoney;
  @BindView(R.id.tv_unit) TextView tvUnit;
  @BindView(R.id.bt_get_cash) Button btGetCash;
  @BindView(R.id.lv_data) ListView lvData;
  @BindView(R.id.refresh) XRefreshView refresh;

  /**
   * Page number for the next request: it starts at 1, refresh resets it to 1 and load-more
   * increments it.
   */
  private int page = 1;
  private List<Commission.CommissionBean> billList;
  /**
   * This holds the latest parsed reply and stays null until the first type-1 response, so the cash
   * button does nothing before then.
   */
  private Commission commission;
  private CommissionBillAdapter commissionBillAdapter;

  @Override
  public void initView() {
    setTitle("我的佣金");
  }

  @Override
  public void initData() {
    billList = new ArrayList<>();
    commissionBillAdapter = new CommissionBillAdapter(getContext(), billList);
    lvData.setAdapter(commissionBillAdapter);
  }

  @Override
  public void initListener() {
    super.initListener();
    // Turns on automatic refresh so the first page can load without the user pulling.
    refresh.setAutoRefresh(true);

    //设置是否可以上拉加载
    refresh.setPullLoadEnable(true);
    XRefreshAddListener(refresh);
  }

  @OnClick(R.id.bt_get_cash)
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_get_cash:
        if (commission != null){
          // Request code 100 is passed, but onActivityResult only checks the result code.
          skipUtils.startNewActivityWithDataForResult(WithdrawalsActivity.class, commission, 100);
        }
        break;
    }
    super.onClick(v);
  }

  @Override
  public void onXRefresh() {
    super.onXRefresh();
    page = 1;
    getData();
  }

  @Override
  public void onXLoadMore() {
    super.onXLoadMore();
    page++;
    getData();
  }

  public void getData() {
    HttpCent.getInstance(this).getCommissionList(page, this, 1);
  }

  @Override
  public void dataBack(Object data, int type) {
    if (type == 1){
      commission = MyGsonUtils.getBeanByJson(data, Commission.class);
      tvMoney.setText(commission.getCommission());
      // After a refresh, page is 1, so old rows are cleared before the new ones are added. After
      // two load-mores, page is 3 and rows are appended.
      if (page == 1)billList.clear();
      billList.addAll(commission.getList());
      commissionBillAdapter.notifyDataSetChanged();
    }
    super.dataBack(data, type);
  }

  @Override
  public void finishBack() {
    super.finishBack();
    // Both indicators are stopped because this callback does not say whether the finished request
    // was a refresh or a load-more.
    refresh.stopRefresh();
    refresh.stopLoadMore();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK){
      // A successful withdrawal triggers a refresh so the total and the bills are reloaded.
      refresh.startRefresh();
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_commission;
  }
}
