/*
 * Binds the letter header and city name TextViews of one CityAdapter row to its ViewHolder fields,
 * and unbind sets both fields back to null. A second unbind throws because target is already null.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class CityAdapter$ViewHolder_ViewBinding<T extends CityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLetter = null;
    target.tvCity = null;

    this.target = null;
  }
}
