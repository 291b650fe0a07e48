package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * Binds lv_data into PointExplainActivity. findRequiredViewAsType throws if the layout lacks that
 * id or the view is not a ListView.
 */
public class PointExplainActivity_ViewBinding<T extends PointExplainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PointExplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;

    this.target = null;
  }
}
