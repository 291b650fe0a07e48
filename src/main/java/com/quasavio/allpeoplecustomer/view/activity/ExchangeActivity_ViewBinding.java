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

/**
 * Wires ExchangeActivity's annotated fields and its click handler to views found in source. unbind
 * undoes every step.
 */
public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * Click targets are kept so unbind can detach their listeners.
   */
  private View view2131296569;

  private View view2131296568;

  private View view2131296566;

  private View view2131296570;

  private View view2131296787;

  @UiThread
  public ExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and
    // these fields must change together.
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
    view2131296569 = view;
    // DebouncingOnClickListener drops clicks that arrive before the reset posted by an earlier
    // click has run. Near-simultaneous taps therefore call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, which branches on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_phone, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_area, "method 'onViewClicked'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_street, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131296787 = view;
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
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity keeps no views after unbinding.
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

    // Listeners are removed because each one captures target.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;

    this.target = null;
  }
}
