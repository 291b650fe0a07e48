package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * Wires the four radio button fields of MainActivity to their views by id, routes each button's
 * clicks to MainActivity.onClick, and undoes both on unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept in its own field so that unbind can remove the listener set on it.
   */
  private View recommendView;

  private View homeView;

  private View pointView;

  private View mineView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is missing, and
    // castView fails if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.bt_recommend, "field 'rbtRecommend' and method 'onClick'");
    target.rbtRecommend = Utils.castView(view, R.id.bt_recommend, "field 'rbtRecommend'", RadioButton.class);
    recommendView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home, "field 'rbtHome' and method 'onClick'");
    target.rbtHome = Utils.castView(view, R.id.bt_home, "field 'rbtHome'", RadioButton.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_point, "field 'rbtPoint' and method 'onClick'");
    target.rbtPoint = Utils.castView(view, R.id.bt_point, "field 'rbtPoint'", RadioButton.class);
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine, "field 'rbtMine' and method 'onClick'");
    target.rbtMine = Utils.castView(view, R.id.bt_mine, "field 'rbtMine'", RadioButton.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbtRecommend = null;
    target.rbtHome = null;
    target.rbtPoint = null;
    target.rbtMine = null;

    // Removing the listeners stops later clicks from reaching an activity whose button fields are
    // now null.
    recommendView.setOnClickListener(null);
    recommendView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    mineView.setOnClickListener(null);
    mineView = null;

    this.target = null;
  }
}
