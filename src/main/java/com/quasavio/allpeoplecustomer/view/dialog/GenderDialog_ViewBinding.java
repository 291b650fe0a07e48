/*
 * Connects a GenderDialog to its layout. The constructor looks up the title and both choice views,
 * stores them in the dialog's fields and sends clicks on the two choices to the dialog's onClick.
 * unbind undoes all of this and may be called only once.
 */
package com.quasavio.allpeoplecustomer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class GenderDialog_ViewBinding<T extends GenderDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View manView;

  private View womanView;

  @UiThread
  public GenderDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw an exception naming the field when the id is missing or the
    // view has another type, instead of leaving a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'textMan' and method 'onClick'");
    target.textMan = Utils.castView(view, R.id.tv_man, "field 'textMan'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'textWoman' and method 'onClick'");
    target.textWoman = Utils.castView(view, R.id.tv_woman, "field 'textWoman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.textMan = null;
    target.textWoman = null;

    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;

    this.target = null;
  }
}
