package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * Binds ll_case into ExampleFragment. findRequiredViewAsType throws if the layout lacks that id or
 * the view is not a LinearLayout.
 */
public class ExampleFragment_ViewBinding<T extends ExampleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExampleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llCase = Utils.findRequiredViewAsType(source, R.id.ll_case, "field 'llCase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCase = null;

    this.target = null;
  }
}
