/*
 * Connects a MineFragment to its inflated layout. The constructor looks up eight display views and
 * assigns them into the fragment's fields. It then finds twelve tappable views and gives each one
 * a DebouncingOnClickListener that forwards the tapped view to target.onMyOnclick. The tappable
 * views are also kept in private fields so that unbind can remove their listeners. unbind nulls
 * the fragment's fields, clears each listener and drops the target; calling it a second time
 * throws IllegalStateException.
 */
package com.quasavio.allpeoplecustomer.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound. It stays set until unbind, and null marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these private view fields keeps one tappable view alive only so that unbind can take
   * its click listener off again.
   */
  private View imgSetView;

  private View btSetInfoView;

  private View llCommissionView;

  private View llPointView;

  private View llCouponView;

  private View rlMyCustomerView;

  private View tvRankView;

  private View tvInviteFriendView;

  private View rlZhRzView;

  private View tvKfCenterView;

  private View tvOpinionBackView;

  private View tvAboutUsView;

  /**
   * Must run on the main thread because it touches views. The source argument is the root view of
   * the fragment's layout.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference, reused for each of the twelve tappable views in turn.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so a layout change fails here at bind time rather than later.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    // The quoted text only names the method in the error message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.img_set, "method 'onMyOnclick'");
    imgSetView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, because onMyOnclick chooses the screen by the view's id.
        target.onMyOnclick(p0);
      }
    });
    // Same pattern as the settings icon: find the view, keep it, then forward its clicks to
    // onMyOnclick.
    view = Utils.findRequiredView(source, R.id.bt_set_info, "method 'onMyOnclick'");
    btSetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commission, "method 'onMyOnclick'");
    llCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onMyOnclick'");
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onMyOnclick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    // The customer-list row goes through the same shared handler; its screen is chosen inside
    // MineFragment's switch, not here.
    view = Utils.findRequiredView(source, R.id.rl_my_customer, "method 'onMyOnclick'");
    rlMyCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onMyOnclick'");
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onMyOnclick'");
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    // The authentication row is bound the same way as the rows above it.
    view = Utils.findRequiredView(source, R.id.rl_zh_rz, "method 'onMyOnclick'");
    rlZhRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf_center, "method 'onMyOnclick'");
    tvKfCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opinion_back, "method 'onMyOnclick'");
    tvOpinionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
    // Last of the twelve tappable views; together with the eleven above, this set matches the ids
    // in MineFragment's @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onMyOnclick'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOnclick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is the only place the fragment's view
   * fields and listeners are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; without it, the listener-clearing lines below would hit null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.refresh = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCommission = null;
    target.tvPointCount = null;
    target.tvCouponCount = null;
    target.tvCustomerCount = null;

    // Each listener is removed before its reference is dropped, so a released view no longer holds
    // a path back to the fragment.
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    btSetInfoView.setOnClickListener(null);
    btSetInfoView = null;
    llCommissionView.setOnClickListener(null);
    llCommissionView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    rlMyCustomerView.setOnClickListener(null);
    rlMyCustomerView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    rlZhRzView.setOnClickListener(null);
    rlZhRzView = null;
    tvKfCenterView.setOnClickListener(null);
    tvKfCenterView = null;
    tvOpinionBackView.setOnClickListener(null);
    tvOpinionBackView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    // Clearing the target last makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
