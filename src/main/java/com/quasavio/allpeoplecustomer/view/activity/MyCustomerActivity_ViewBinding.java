/*
 * Connects MyCustomerActivity's three view fields to the views with matching ids under a root
 * view, and clears them again. The constructor fills tabLayout, refresh and lvData. unbind sets
 * those fields and the stored target to null, so a second unbind throws IllegalStateException.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;

/**
 * 我的客户,MyCustomerActivity
 */
public class MyCustomerActivity_ViewBinding<T extends MyCustomerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyCustomerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails at this point
        // instead of leaving a null field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.refresh = null;
        target.lvData = null;

        this.target = null;
    }
}
