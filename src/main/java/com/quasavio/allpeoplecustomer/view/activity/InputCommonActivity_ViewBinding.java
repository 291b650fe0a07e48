/*
 * Links InputCommonActivity's input field to its view and sends submit taps to the no-argument
 * onViewClicked. unbind reverses both and clears target, so a repeat call throws.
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

public class InputCommonActivity_ViewBinding<T extends InputCommonActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View btSubmitView;

  @UiThread
  public InputCommonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editInput = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
