/*
 * Connects InviteFiendActivity to its layout. The constructor looks up five required views by id
 * and stores them in the activity's fields. It also attaches a debouncing click listener to four
 * more views, and each listener forwards the click to the activity's onClick. unbind reverses this
 * by clearing the activity's fields and the listeners. It can run only once, because a second call
 * finds target null and throws.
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

public class InviteFiendActivity_ViewBinding<T extends InviteFiendActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four click views are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View btInviteView;

  private View llCopyView;

  private View backView;

  private View llRecordView;

  @UiThread
  public InviteFiendActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.inviteQrCode = Utils.findRequiredViewAsType(source, R.id.inviteQrCode, "field 'inviteQrCode'", ImageView.class);
    // Each of the four listeners calls the same target.onClick, which tells the views apart by id;
    // the debouncing base class ignores a click that arrives right after one it has just passed
    // on.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "method 'onClick'");
    btInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    llCopyView = view;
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

    target.tvInviteCount = null;
    target.tvInviteMoney = null;
    target.tvInviteCode = null;
    target.tvInfo = null;
    target.inviteQrCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;

    this.target = null;
  }
}
