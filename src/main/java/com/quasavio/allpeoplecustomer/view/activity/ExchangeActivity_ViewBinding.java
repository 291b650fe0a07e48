/*
 * Links ExchangeActivity's annotated fields and its click handler to views in the given source
 * hierarchy, and undoes this in unbind. The constructor looks up each required view by id, passing
 * a description string that names the field or method in the error raised when a view is missing
 * or has another type. Five clickable rows all forward to the same onViewClicked, which tells them
 * apart by view id. References to those rows are kept so unbind can detach their listeners. unbind
 * works once: target is cleared at its end, so a second call throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View reReceiverView;

  private View rePhoneView;

  private View reAreaView;

  private View reStreetView;

  private View tvSubmitView;

  @UiThread
  public ExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn before it is stored in its own field.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ScrollView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_receiver, "method 'onViewClicked'");
    reReceiverView = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_phone, "method 'onViewClicked'");
    rePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_area, "method 'onViewClicked'");
    reAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_street, "method 'onViewClicked'");
    reStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.imgLogo = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvStreet = null;
    target.editAddress = null;
    target.tvMoney = null;

    // Removing the listeners drops the anonymous objects that still reference target.
    reReceiverView.setOnClickListener(null);
    reReceiverView = null;
    rePhoneView.setOnClickListener(null);
    rePhoneView = null;
    reAreaView.setOnClickListener(null);
    reAreaView = null;
    reStreetView.setOnClickListener(null);
    reStreetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
