/*
 * Finds the goods grid, refresh view, notice flipper and banner in the given root and assigns them
 * into PointFragment's fields. unbind nulls all four fields and the target, and throws
 * IllegalStateException if called a second time.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllGridView;
import com.youth.banner.Banner;

public class PointFragment_ViewBinding<T extends PointFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PointFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not the expected type, so a layout
    // mismatch fails at bind time.
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
    target.scrollText = Utils.findRequiredViewAsType(source, R.id.tv_scroll_text, "field 'scrollText'", ViewFlipper.class);
    target.pointBanner = Utils.findRequiredViewAsType(source, R.id.pointBanner, "field 'pointBanner'", Banner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvData = null;
    target.refresh = null;
    target.scrollText = null;
    target.pointBanner = null;
    this.target = null;
  }
}
