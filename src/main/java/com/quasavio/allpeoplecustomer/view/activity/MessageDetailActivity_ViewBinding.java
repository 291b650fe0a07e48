/*
 * Assigns the four TextView fields of MessageDetailActivity from the views found by id under
 * source, and sets them back to null on unbind.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view is
    // not a TextView.
    target.messageDetailTitle = Utils.findRequiredViewAsType(source, R.id.messageDetail_title, "field 'messageDetailTitle'", TextView.class);
    target.messageDetailLabel = Utils.findRequiredViewAsType(source, R.id.messageDetail_label, "field 'messageDetailLabel'", TextView.class);
    target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.messageDetail_time, "field 'messageDetailTime'", TextView.class);
    target.messageDetailContent = Utils.findRequiredViewAsType(source, R.id.messageDetail_content, "field 'messageDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageDetailTitle = null;
    target.messageDetailLabel = null;
    target.messageDetailTime = null;
    target.messageDetailContent = null;

    this.target = null;
  }
}
