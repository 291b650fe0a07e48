/*
 * Binds ServiceCenterActivity to its layout. It fills three fields (the question list, the phone
 * text and the title text) and wires the phone row to target.onViewClicked(). unbind clears the
 * fields, removes the row's handler and drops the target, and it may run only once.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class ServiceCenterActivity_ViewBinding<T extends ServiceCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The phone row has no field in the activity. It is kept here only for unbinding.
   */
  private View rlServicePhoneView;

  /**
   * Must run on the UI thread. A missing id or wrong view type in the layout throws during
   * construction.
   */
  @UiThread
  public ServiceCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'lvQuestion'", ListView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_phone, "method 'onViewClicked'");
    rlServicePhoneView = view;
    // The target method takes no arguments, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvQuestion = null;
    target.tvServicePhone = null;
    target.tvServiceTitle = null;

    // Detaching the handler releases the reference it holds to the activity.
    rlServicePhoneView.setOnClickListener(null);
    rlServicePhoneView = null;

    this.target = null;
  }
}
