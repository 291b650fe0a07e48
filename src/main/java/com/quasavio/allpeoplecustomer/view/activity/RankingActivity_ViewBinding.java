/*
 * Binds RankingActivity's views by id to its fields and sends clicks on the three radio buttons to
 * onViewClicked. The constructor looks up every view at once, so it needs the activity's layout
 * already set on `source`. It keeps its own reference to each clickable view so that unbind can
 * detach the listener later. unbind then nulls the activity's fields, removes the listeners and
 * drops the target, and any later unbind call throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View rbtOrderView;

  private View rbtCommissionView;

  private View rbtRecommendView;

  @UiThread
  public RankingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing or the view is not an ImageView; the description
    // string names the field in that error.
    target.imgRankType = Utils.findRequiredViewAsType(source, R.id.img_rank_type, "field 'imgRankType'", ImageView.class);
    // The three radio buttons are first fetched as plain Views, so the same reference can be
    // stored and given a listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.rbt_order, "field 'rbtOrder' and method 'onViewClicked'");
    target.rbtOrder = Utils.castView(view, R.id.rbt_order, "field 'rbtOrder'", RadioButton.class);
    rbtOrderView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_commission, "field 'rbtCommission' and method 'onViewClicked'");
    target.rbtCommission = Utils.castView(view, R.id.rbt_commission, "field 'rbtCommission'", RadioButton.class);
    rbtCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_recommend, "field 'rbtRecommend' and method 'onViewClicked'");
    target.rbtRecommend = Utils.castView(view, R.id.rbt_recommend, "field 'rbtRecommend'", RadioButton.class);
    rbtRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields need no click handling, so they are looked up and cast in one step.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_count, "field 'tvMyCount'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRankType = null;
    target.rbtOrder = null;
    target.rbtCommission = null;
    target.rbtRecommend = null;
    target.lvData = null;
    target.tvCount = null;
    target.tvGrade = null;
    target.tvName = null;
    target.tvMyCount = null;
    target.llItem = null;
    target.root = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    rbtOrderView.setOnClickListener(null);
    rbtOrderView = null;
    rbtCommissionView.setOnClickListener(null);
    rbtCommissionView = null;
    rbtRecommendView.setOnClickListener(null);
    rbtRecommendView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
