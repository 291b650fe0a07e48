/*
 * Connects a shop-list screen to its layout. The constructor looks each view up by id in the given
 * root view, stores it in the target activity's fields, and attaches a click handler to the
 * all-category, sort, confirm and choose-shops views. Each of those handlers forwards the clicked
 * view to the same target.onViewClicked(View), so that method must tell them apart by id. unbind
 * reverses the work: it clears the fields, detaches the four handlers and drops the target, and it
 * may run only once.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;

/**
 * Links one activity instance to its views for as long as the binding lives. It keeps the
 * clickable views in private fields so that unbind can detach their handlers later.
 */
public class RecommendShopListActivity_ViewBinding<T extends RecommendShopListActivity> implements Unbinder {
  /**
   * The bound activity, or null once unbind has run. unbind uses this null as its "already
   * cleared" check.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click handler attached to it.
   */
  private View llAllCategoryView;

  private View llSortView;

  private View tvRecommendShopsSureView;

  private View llRecommendChooseShopsView;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is
   * missing from the layout, and castView and findRequiredViewAsType throw if a view has the wrong
   * type. A layout change therefore fails at bind time instead of leaving a null field.
   */
  @UiThread
  public RecommendShopListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
    target.recommendShopListChoose = Utils.findRequiredViewAsType(source, R.id.recommendShopListChoose, "field 'recommendShopListChoose'", TextView.class);
    target.tvAllCategory = Utils.findRequiredViewAsType(source, R.id.tv_allCategory, "field 'tvAllCategory'", TextView.class);
    // Needs both a field and a click handler. The view is looked up once, cast into the field, and
    // kept in llAllCategoryView for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_all_category, "field 'llAllCategory' and method 'onViewClicked'");
    target.llAllCategory = Utils.castView(view, R.id.ll_all_category, "field 'llAllCategory'", LinearLayout.class);
    llAllCategoryView = view;
    // The DebouncingOnClickListener from ButterKnife drops a second click that arrives before the
    // first has been handled. Rapid taps therefore call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // This view is declared as a TextView yet is wired like the layouts: it gets a field, a
    // handler, and a kept reference.
    view = Utils.findRequiredView(source, R.id.tv_recommend_shops_sure, "field 'tvRecommendShopsSure' and method 'onViewClicked'");
    target.tvRecommendShopsSure = Utils.castView(view, R.id.tv_recommend_shops_sure, "field 'tvRecommendShopsSure'", TextView.class);
    tvRecommendShopsSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_chooseShops, "field 'llRecommendChooseShops' and method 'onViewClicked'");
    target.llRecommendChooseShops = Utils.castView(view, R.id.ll_recommend_chooseShops, "field 'llRecommendChooseShops'", RelativeLayout.class);
    llRecommendChooseShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;
    target.refresh = null;
    target.recommendShopListChoose = null;
    target.tvAllCategory = null;
    target.llAllCategory = null;
    target.tvSort = null;
    target.llSort = null;
    target.llFoot = null;
    target.tvRecommendShopsSure = null;
    target.llRecommendChooseShops = null;

    // Setting the listener to null removes the anonymous handler, which captures target. Without
    // this, the views would keep the activity reachable.
    llAllCategoryView.setOnClickListener(null);
    llAllCategoryView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    tvRecommendShopsSureView.setOnClickListener(null);
    tvRecommendShopsSureView = null;
    llRecommendChooseShopsView.setOnClickListener(null);
    llRecommendChooseShopsView = null;

    this.target = null;
  }
}
