/*
 * Connects the views of BindAlipayActivity's layout to its fields and routes clicks on the verify
 * and bind buttons to its onClick. The constructor looks up each required view by ID and casts it
 * to the field's type. unbind undoes all of this and may run only once per binding.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class BindAlipayActivity_ViewBinding<T extends BindAlipayActivity> implements Unbinder {
  protected T target;

  private View btVerifyView;

  private View btBindView;

  @UiThread
  public BindAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the ID is missing from the layout
    // or the view has another type.
    target.editAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edit_alipay_account, "field 'editAlipayAccount'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onClick'");
    target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", Button.class);
    btVerifyView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not send two SMS
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editVerCode = Utils.findRequiredViewAsType(source, R.id.edit_ver_code, "field 'editVerCode'", EditText.class);
    // The bind button has no field in the activity; only its view is kept here so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_bind, "method 'onClick'");
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editAlipayAccount = null;
    target.editName = null;
    target.editPhone = null;
    target.btVerify = null;
    target.editVerCode = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // click listeners.
    btVerifyView.setOnClickListener(null);
    btVerifyView = null;
    btBindView.setOnClickListener(null);
    btBindView = null;

    this.target = null;
  }
}
