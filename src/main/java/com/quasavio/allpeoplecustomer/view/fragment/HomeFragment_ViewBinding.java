/*
 * Connects a HomeFragment to its layout. The constructor looks up each required view in source and
 * casts it into the matching fragment field. On eight clickable views it installs a debouncing
 * click listener that forwards to onMyOnclick, and it keeps those eight views in its own fields.
 * unbind reverses this: it nulls the fragment's view fields, removes the click listeners from the
 * kept views and clears the target, so a second unbind throws IllegalStateException.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.view.defindview.ShowAllListView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these view fields is kept only so that unbind can remove that view's listener.
   */
  private View tvCityView;

  private View editSearchView;

  private View imgMessageView;

  private View rlNewsView;

  private View tvXszdView;

  private View tvPhbView;

  private View tvYqhyView;

  private View tvKhView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
    // tv_city is both a field and a click target, so it is found once, then cast, and that same
    // view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onMyOnclick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap runs onMyOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    target.tvShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tvShopCarCount'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivity'", ShowAllListView.class);
    target.lvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lvShop'", ShowAllListView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'flipper'", ViewFlipper.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'bannerActivity'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // The remaining seven click targets are looked up only for their listeners and are not stored
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.edit_search, "method 'onMyOnclick'");
    editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onMyOnclick'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onMyOnclick'");
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xszd, "method 'onMyOnclick'");
    tvXszdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phb, "method 'onMyOnclick'");
    tvPhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqhy, "method 'onMyOnclick'");
    tvYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kh, "method 'onMyOnclick'");
    tvKhView = view;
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
    // The local copy lets the null check and the field clearing use one value before this.target
    // is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;
    target.tvCity = null;
    target.tvShopCarCount = null;
    target.banner = null;
    target.lvActivity = null;
    target.lvShop = null;
    target.flipper = null;
    target.imgDot = null;
    target.bannerActivity = null;
    target.marqueeView = null;

    // Removing each listener drops the reference it holds to the fragment through target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
    tvXszdView.setOnClickListener(null);
    tvXszdView = null;
    tvPhbView.setOnClickListener(null);
    tvPhbView = null;
    tvYqhyView.setOnClickListener(null);
    tvYqhyView = null;
    tvKhView.setOnClickListener(null);
    tvKhView = null;

    this.target = null;
  }
}
