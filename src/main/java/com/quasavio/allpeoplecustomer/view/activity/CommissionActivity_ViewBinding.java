/*
 * Binds CommissionActivity's five views from the inflated layout. It also wires the cash button's
 * click to the activity's onClick through a debouncing listener. The button view is kept in
 * btGetCashView so unbind can remove that listener. unbind then nulls the target's fields and its
 * stored references, and a second call throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;

public class CommissionActivity_ViewBinding<T extends CommissionActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is held only so unbind can detach the click listener.
   */
  private View btGetCashView;

  @UiThread
  public CommissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    View view;
    // The button is looked up as a plain View first, so the same view can be cast into the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.bt_get_cash, "field 'btGetCash' and method 'onClick'");
    target.btGetCash = Utils.castView(view, R.id.bt_get_cash, "field 'btGetCash'", Button.class);
    btGetCashView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // This keeps a quick double tap from opening two withdrawal screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvUnit = null;
    target.btGetCash = null;
    target.lvData = null;
    target.refresh = null;

    btGetCashView.setOnClickListener(null);
    btGetCashView = null;

    this.target = null;
  }
}
