/*
 * Connects the views of an inflated CityActivity layout to the activity's fields and later clears
 * them. The constructor looks up five required views by id and stores each in the target. unbind
 * nulls those fields and then drops its own target reference, so a second unbind call finds null
 * and throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.MySlider;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllGridView;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error message.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.agvHotCity = Utils.findRequiredViewAsType(source, R.id.agv_hot_city, "field 'agvHotCity'", ShowAllGridView.class);
    target.alvCity = Utils.findRequiredViewAsType(source, R.id.alv_city, "field 'alvCity'", ListView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", MySlider.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSearch = null;
    target.agvHotCity = null;
    target.alvCity = null;
    target.slider = null;
    target.tvLetter = null;

    this.target = null;
  }
}
