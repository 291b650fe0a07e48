/*
 * Binds the title, time and amount TextViews of one CommissionBillAdapter row to its ViewHolder
 * fields, and unbind nulls all three. A second unbind throws because target is already null.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class CommissionBillAdapter$ViewHolder_ViewBinding<T extends CommissionBillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommissionBillAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvBill = null;

    this.target = null;
  }
}
