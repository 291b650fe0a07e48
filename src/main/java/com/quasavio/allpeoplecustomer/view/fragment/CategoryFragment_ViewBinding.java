/*
 * Connects a CategoryFragment to its layout. The constructor finds seven views, stores them in the
 * fragment's fields and routes clicks on ll_all_category and ll_sort to onMyOnclick. unbind clears
 * those fields and detaches both listeners. Each bind call creates its own instance, and each
 * instance can be unbound once.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;
import com.youth.banner.view.BannerViewPager;

import me.relex.circleindicator.CircleIndicator;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable containers are kept only so that unbind can remove their listeners; they are
   * not stored in the fragment.
   */
  private View llAllCategoryView;

  private View llSortView;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BannerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.tvAllCategory = Utils.findRequiredViewAsType(source, R.id.tv_allCategory, "field 'tvAllCategory'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    View view;
    // These two views are looked up only for their clicks, so a missing id fails here with a
    // message naming onMyOnclick.
    view = Utils.findRequiredView(source, R.id.ll_all_category, "method 'onMyOnclick'");
    llAllCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onMyOnclick can switch on its id.
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onMyOnclick'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's bound fields are null, so fragment code that touches them must not
    // run once unbind has happened.
    target.viewPager = null;
    target.indicator = null;
    target.lvData = null;
    target.refresh = null;
    target.llFoot = null;
    target.tvAllCategory = null;
    target.tvSort = null;

    llAllCategoryView.setOnClickListener(null);
    llAllCategoryView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;

    this.target = null;
  }
}
