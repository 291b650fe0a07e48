/*
 * Binds the three text fields of BindBankCardActivity by ID and forwards debounced clicks on the
 * bind button to onViewClicked. unbind clears the fields and the listener, and it throws if run
 * twice.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  private View btBindView;

  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
    // The button is looked up only to attach the listener, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.bt_bind, "method 'onViewClicked'");
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.editBankName = null;
    target.editBankAccount = null;

    // Detaching the listener drops the reference that the anonymous listener holds to the
    // activity.
    btBindView.setOnClickListener(null);
    btBindView = null;

    this.target = null;
  }
}
