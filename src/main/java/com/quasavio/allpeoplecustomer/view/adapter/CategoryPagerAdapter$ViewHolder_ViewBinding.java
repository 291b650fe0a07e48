/*
 * Binds the name TextView and icon ImageView of one category cell to the fields of
 * CategoryPagerAdapter.ViewHolder, and unbind clears them. It has no click bindings, since the
 * adapter attaches the cell's listener itself.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class CategoryPagerAdapter$ViewHolder_ViewBinding<T extends CategoryPagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryPagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCategoryName = null;
    target.imgCategory = null;

    this.target = null;
  }
}
