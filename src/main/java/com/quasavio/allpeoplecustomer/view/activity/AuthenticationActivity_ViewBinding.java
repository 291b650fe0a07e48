/*
 * Connects an AuthenticationActivity to its two status TextViews and two clickable rows, all found
 * under the given root view. Clicks on both rows go to the one onViewClicked method, so that
 * method has to tell the rows apart by view id. The constructor keeps the row views so that unbind
 * can later remove their listeners. unbind clears every reference the constructor set and throws
 * if it is called a second time.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  private View rlZfbRzView;

  private View rlYhkRzView;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvZfbState = Utils.findRequiredViewAsType(source, R.id.tv_zfb_rz_state, "field 'tvZfbState'", TextView.class);
    target.tvYhkState = Utils.findRequiredViewAsType(source, R.id.tv_yhk_rz_state, "field 'tvYhkState'", TextView.class);
    // The description string names the member that needs this id, so a layout without rl_zfb_rz
    // fails here and reports which binding was missing.
    view = Utils.findRequiredView(source, R.id.rl_zfb_rz, "method 'onViewClicked'");
    rlZfbRzView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhk_rz, "method 'onViewClicked'");
    rlYhkRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind has already run, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZfbState = null;
    target.tvYhkState = null;

    // Removing the listener drops the anonymous class's reference to target, so the row view no
    // longer keeps the activity reachable.
    rlZfbRzView.setOnClickListener(null);
    rlZfbRzView = null;
    rlYhkRzView.setOnClickListener(null);
    rlYhkRzView = null;

    this.target = null;
  }
}
