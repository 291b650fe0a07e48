/*
 * Connects a BindActivity to its phone and code fields and its two buttons, all found under the
 * given root view. Each button is stored in its field and also has its click sent to onClick, so
 * onClick has to tell the buttons apart by id. The button views are also kept in this object so
 * unbind can remove their listeners. unbind then clears every field on the target, and a second
 * call throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  protected T target;

  private View btValidateView;

  private View btBindView;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVerCode = Utils.findRequiredViewAsType(source, R.id.edit_ver_code, "field 'editVerCode'", EditText.class);
    // The same view object is both cast into the btValidate field and given the click listener, so
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.bt_validate, "field 'btValidate' and method 'onClick'");
    target.btValidate = Utils.castView(view, R.id.bt_validate, "field 'btValidate'", Button.class);
    btValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener passes the clicked view to onClick, where a switch on its id
        // picks the validate or bind branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onClick'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    btBindView = view;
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
    // The button fields are cleared along with the EditTexts, so after unbind none of the target's
    // bound views are reachable through it.
    target.btValidate = null;
    target.btBind = null;

    btValidateView.setOnClickListener(null);
    btValidateView = null;
    // Removing the listener drops the anonymous listener's reference to target before the stored
    // view reference is cleared.
    btBindView.setOnClickListener(null);
    btBindView = null;

    this.target = null;
  }
}
