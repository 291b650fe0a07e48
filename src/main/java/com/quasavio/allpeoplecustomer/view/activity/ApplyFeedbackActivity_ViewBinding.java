/*
 * Binds ApplyFeedbackActivity's list, text box, counter and photo grid by ID, and routes the
 * submit button through a debounced listener to onClick. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllGridView;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

public class ApplyFeedbackActivity_ViewBinding<T extends ApplyFeedbackActivity> implements Unbinder {
  protected T target;

  private View btSubmitView;

  @UiThread
  public ApplyFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the view is missing or has
    // another type.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
    // Only the submit button is wired here; the right icon reaches onClick through showImageRight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.editOpinion = null;
    target.tvCount = null;
    target.gvData = null;

    // Detaching the listener lets the button stop holding the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
