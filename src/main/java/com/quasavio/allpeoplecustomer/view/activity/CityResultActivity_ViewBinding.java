/*
 * Sets CityResultActivity's editResultSearch from the given view when constructed; unbind later
 * clears that field and this binding's target, so one binding can be unbound only once.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * Binds edit_result_search into CityResultActivity. findRequiredViewAsType throws if the layout
 * lacks that id or the view is not a EditText.
 */
public class CityResultActivity_ViewBinding<T extends CityResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editResultSearch = Utils.findRequiredViewAsType(source, R.id.edit_result_search, "field 'editResultSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first unbind, so any second call on the same binding throws here
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editResultSearch = null;

    this.target = null;
  }
}
