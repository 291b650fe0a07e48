/*
 * Binds the photo and delete image views of one AddPhotosAdapter grid cell to its ViewHolder
 * fields, and unbind clears them again. The cell has no click bindings here, because the adapter
 * sets its listeners itself in getView.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class AddPhotosAdapter$ViewHolder_ViewBinding<T extends AddPhotosAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddPhotosAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhoto = null;
    target.imgDelete = null;

    this.target = null;
  }
}
