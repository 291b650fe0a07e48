/*
 * Assigns refresh and lvData on the target from the source view, throwing if either id is missing
 * or has the wrong view type. unbind nulls both fields and the stored target.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;

/**
 * Binds the refresh view and the shop list of ShopListActivity.
 */
public class ShopListActivity_ViewBinding<T extends ShopListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any later call fails here instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;
    target.lvData = null;

    // Clearing the target last keeps the null check above valid as the guard against a second
    // unbind.
    this.target = null;
  }
}
