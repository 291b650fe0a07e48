/*
 * Fills TrendsFragment's list and refresh view fields from the inflated layout and clears them
 * again. It binds no click handlers, so unbind only has fields to null.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;

/**
 * TrendsFragment 绑定的视图
 */
public class TrendsFragment_ViewBinding<T extends TrendsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrendsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.refresh = null;

    this.target = null;
  }
}
