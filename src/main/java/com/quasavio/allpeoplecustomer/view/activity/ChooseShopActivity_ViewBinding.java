package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * Binds lv_chooseShops into ChooseShopActivity. findRequiredViewAsType throws if the layout lacks
 * that id or the view is not a ListView.
 */
public class ChooseShopActivity_ViewBinding<T extends ChooseShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvChooseShops = Utils.findRequiredViewAsType(source, R.id.lv_chooseShops, "field 'lvChooseShops'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvChooseShops = null;

    this.target = null;
  }
}
