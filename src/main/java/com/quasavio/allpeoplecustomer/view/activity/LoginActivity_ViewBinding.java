/*
 * Connects LoginActivity to its layout. The constructor stores the required edit fields, the SMS
 * button and the agreement text in the activity. It also gives five views a debouncing click
 * listener that forwards to the activity's onClick. bt_validate and tv_bottom are both stored as
 * fields and clickable, so each is looked up once and cast. unbind clears the fields, detaches
 * every listener and the target, and throws if the bindings were already cleared.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The five click views are kept so unbind can remove their listeners; bt_login and the two
   * platform icons are held only here, not in the activity.
   */
  private View btValidateView;

  private View tvBottomView;

  private View btLoginView;

  private View imgQqLoginView;

  private View imgWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVerCode = Utils.findRequiredViewAsType(source, R.id.edit_ver_code, "field 'editVerCode'", EditText.class);
    // The one lookup is reused both for castView into btValidate and for the listener; castView
    // fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_validate, "field 'btValidate' and method 'onClick'");
    target.btValidate = Utils.castView(view, R.id.bt_validate, "field 'btValidate'", Button.class);
    btValidateView = view;
    // Every listener calls the same onClick, which branches on the view id; the debouncing base
    // class ignores a click that arrives right after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'editInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq_login, "method 'onClick'");
    imgQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx_login, "method 'onClick'");
    imgWxLoginView = view;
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

    target.editPhone = null;
    target.editVerCode = null;
    target.btValidate = null;
    target.editInviteCode = null;
    target.tvBottom = null;

    // Listeners come off before the references are dropped, so the views no longer call into the
    // activity.
    btValidateView.setOnClickListener(null);
    btValidateView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    imgQqLoginView.setOnClickListener(null);
    imgQqLoginView = null;
    imgWxLoginView.setOnClickListener(null);
    imgWxLoginView = null;

    this.target = null;
  }
}
