package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

/**
 * Binds the web view and five buttons of WebActivity. All five call the same onViewClicked,
 * which has to tell them apart by view id.
 */
public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
    protected T target;

    /**
     * Each clicked view is held so unbind can remove its listener.
     */
    private View view2131296560;

    private View view2131296556;

    private View view2131296559;

    private View view2131296564;

    private View view2131296557;

    @UiThread
    public WebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the layout has no webView id or if that view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view2131296560 = Utils.findRequiredView(source, R.id.rbt_home, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat clicks, so one tap triggers one action.
        view2131296560.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131296556 = Utils.findRequiredView(source, R.id.rbt_back, "method 'onViewClicked'");
        view2131296556.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131296559 = Utils.findRequiredView(source, R.id.rbt_go, "method 'onViewClicked'");
        view2131296559.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131296564 = Utils.findRequiredView(source, R.id.rbt_refresh, "method 'onViewClicked'");
        view2131296564.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131296557 = Utils.findRequiredView(source, R.id.rbt_clear, "method 'onViewClicked'");
        view2131296557.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the web view reference lets it be released with the layout.
        target.webView = null;

        // Each listener is removed before its view reference is dropped. Otherwise the views would
        // keep the activity reachable after unbind.
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;

        this.target = null;
    }
}
