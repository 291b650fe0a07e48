/*
 * Shows the user's coupons in a pull-to-refresh list with paging. The list and adapter are built
 * in initView, and refresh setup happens in initData. Refresh sets page to 1 and load-more
 * increments it; both then fetch through httpCent with request type 1. dataBack parses the reply
 * as a coupon list, replaces the rows on page 1 or appends them otherwise. finishBack stops both
 * indicators.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Coupon;
import com.quasavio.allpeoplecustomer.model.utils.Debug;
import com.quasavio.allpeoplecustomer.model.utils.MyGsonUtils;
import com.quasavio.allpeoplecustomer.view.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity {

  @BindView(R.id.refresh) XRefreshView refresh;
  @BindView(R.id.lv_data) ListView lvData;

  private int page = 1;
  private List<Coupon> couponList;
  private CouponAdapter couponAdapter;

  @Override
  public void initView() {
    setTitle("优惠券");
    couponList = new ArrayList<>();
    couponAdapter = new CouponAdapter(getContext(), couponList);
    lvData.setAdapter(couponAdapter);
  }

  @Override
  public void initData() {
    refresh.setAutoRefresh(true);

    //设置是否可以上拉加载
    refresh.setPullLoadEnable(true);
    XRefreshAddListener(refresh);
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

  /**
   * The request sends the current page value, so refresh and load-more must change page before
   * calling this.
   */
  private void getData() {
    httpCent.getCouponList(page, this, 1);
  }

  @Override
  public void dataBack(Object data, int type) {
    if (type == 1) {
      // The cast assumes a type-1 reply arrives as a String; any other object would throw
      // ClassCastException here.
      Debug.logI("优惠券", (String) data);
      // The anonymous TypeToken subclass keeps the List<Coupon> element type for Gson, which a
      // plain List.class would lose.
      List<Coupon> couponList = MyGsonUtils.getBeanListData(data, new TypeToken<List<Coupon>>() {
      });
      // this. is required because the local couponList above shadows the field.
      if (page == 1) this.couponList.clear();
      this.couponList.addAll(couponList);
      couponAdapter.notifyDataSetChanged();
    }
    super.dataBack(data, type);
  }

  @Override
  public void finishBack() {
    super.finishBack();
    refresh.stopRefresh();
    refresh.stopLoadMore();
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_coupon;
  }
}
