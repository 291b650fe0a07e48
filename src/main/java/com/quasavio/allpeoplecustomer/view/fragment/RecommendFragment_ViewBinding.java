/*
 * Connects a RecommendFragment to its inflated views and later tears that connection down. The
 * constructor looks up eight views by id and writes them into the fragment's fields. It routes
 * clicks on the four picker labels and the submit button to onMyOnclick through debouncing
 * listeners. The five clickable views are also kept here, because unbind must reach them to remove
 * those listeners after the fragment's fields are cleared.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * RecommendFragment 绑定的视图
 */
public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as already cleared.
   */
  protected T target;

  private View tvStageView;

  private View tvStyleView;

  private View tvGradeView;

  private View tvAreaView;

  private View btSubmitView;

  @UiThread
  public RecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into its field and then given
    // a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the string names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVillage = Utils.findRequiredViewAsType(source, R.id.edit_village, "field 'editVillage'", EditText.class);
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onMyOnclick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a fast double tap reaches onMyOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'onMyOnclick'");
    target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    tvStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onMyOnclick'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    tvStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onMyOnclick'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    // The submit button has no field in the fragment, so this binding is the only place that keeps
    // it, for unbind.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onMyOnclick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of acting on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.editPhone = null;
    target.editVillage = null;
    target.editRemarks = null;
    target.tvArea = null;
    target.tvStage = null;
    target.tvStyle = null;
    target.tvGrade = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment no longer calls back into it.
    tvStageView.setOnClickListener(null);
    tvStageView = null;
    tvStyleView.setOnClickListener(null);
    tvStyleView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
