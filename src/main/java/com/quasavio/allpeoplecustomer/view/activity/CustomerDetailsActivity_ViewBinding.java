/*
 * Binds the ten views of the customer detail layout to CustomerDetailsActivity's fields: nine text
 * views and the follow-up list. The constructor needs the inflated layout, because each lookup
 * throws if its id is missing or its view has another type. unbind nulls all ten fields and then
 * its own target, so a second call throws IllegalStateException instead of touching the activity
 * again.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

public class CustomerDetailsActivity_ViewBinding<T extends CustomerDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tvVillage'", TextView.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    target.tvFg = Utils.findRequiredViewAsType(source, R.id.tv_fg, "field 'tvFg'", TextView.class);
    target.tvDc = Utils.findRequiredViewAsType(source, R.id.tv_dc, "field 'tvDc'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // The list is cast to ShowAllListView, the layout's own list class, not a plain ListView.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvVillage = null;
    target.tvMj = null;
    target.tvJd = null;
    target.tvFg = null;
    target.tvDc = null;
    target.tvBeizhu = null;
    target.lvData = null;
    target.tvStatus = null;

    this.target = null;
  }
}
