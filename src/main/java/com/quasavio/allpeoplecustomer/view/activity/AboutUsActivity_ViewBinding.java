/*
 * Binds AboutUsActivity's views by ID. The constructor looks up the logo, the version text and the
 * three tappable rows, and gives each row a debounced listener that calls onViewClicked. The row
 * views are kept so unbind can detach their listeners and clear every reference; a second unbind
 * then throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View tvVersionUpdateView;

  private View tvAgreementView;

  private View tvCommentView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the ID is missing from the layout or the
    // view has another type.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version_update, "method 'onViewClicked'");
    tvVersionUpdateView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has run once
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below work on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.tvVersionCode = null;

    tvVersionUpdateView.setOnClickListener(null);
    tvVersionUpdateView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;

    // Cleared last, so any later unbind hits the null check and throws.
    this.target = null;
  }
}
