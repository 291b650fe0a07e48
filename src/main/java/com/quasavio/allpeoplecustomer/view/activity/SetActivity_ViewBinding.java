/*
 * Binds SetActivity to its layout. It fills the cbNewMessage and tvCache fields, and routes taps
 * on the toggle, change-password, clear-cache and exit views to target.onClick(View), which
 * branches on the view id. unbind clears the two fields, detaches all four handlers and drops the
 * target. A second call throws.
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

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  /**
   * The toggle is both a field and a click source. Only this kept reference lets unbind detach its
   * handler.
   */
  private View cbNewMessageView;

  /**
   * The change-password, clear-cache and exit views have no activity field. They are stored only
   * for unbinding.
   */
  private View changePasswordView;

  private View clearCacheView;

  private View exitView;

  /**
   * Must run on the UI thread. Each required view is checked when it is looked up, so a missing id
   * or wrong type throws here instead of later on a click.
   */
  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toggle is looked up once. The same view is cast into the field and given the handler.
    view = Utils.findRequiredView(source, R.id.cb_new_message, "field 'cbNewMessage' and method 'onClick'");
    target.cbNewMessage = Utils.castView(view, R.id.cb_new_message, "field 'cbNewMessage'", ImageView.class);
    cbNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    exitView = view;
    // Like every handler here, the exit handler is debounced, so a quick double tap does not run
    // the exit steps twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbNewMessage = null;
    target.tvCache = null;

    // Each handler is set to null because the anonymous listeners capture the activity.
    cbNewMessageView.setOnClickListener(null);
    cbNewMessageView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
