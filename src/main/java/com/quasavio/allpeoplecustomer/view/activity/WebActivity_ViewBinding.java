/*
 * Wires WebActivity's views to the layout. The constructor looks up the web view, then fetches
 * each button by id and gives it a DebouncingOnClickListener that forwards to the activity. Each
 * button view is stored in a field so that unbind can detach its listener later. unbind clears all
 * listeners and references and then sets the target to null.
 */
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
    /**
     * Becomes null after unbind; a second unbind then throws IllegalStateException.
     */
    protected T target;

    /**
     * These five fields are kept only so unbind can reach each button and remove its listener.
     */
    private View rbtHomeView;

    private View rbtBackView;

    private View rbtGoView;

    private View rbtRefreshView;

    private View rbtClearView;

    @UiThread
    public WebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup: it fails at this point if the id is missing or the view is not a
        // WebView, instead of leaving a null field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        rbtHomeView = Utils.findRequiredView(source, R.id.rbt_home, "method 'onViewClicked'");
        // DebouncingOnClickListener passes a click to doClick only when no other click was just
        // handled, so a double tap triggers one action.
        rbtHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        rbtBackView = Utils.findRequiredView(source, R.id.rbt_back, "method 'onViewClicked'");
        rbtBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        rbtGoView = Utils.findRequiredView(source, R.id.rbt_go, "method 'onViewClicked'");
        rbtGoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        rbtRefreshView = Utils.findRequiredView(source, R.id.rbt_refresh, "method 'onViewClicked'");
        rbtRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        rbtClearView = Utils.findRequiredView(source, R.id.rbt_clear, "method 'onViewClicked'");
        rbtClearView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the field lets the activity no longer reach the WebView once bindings are
        // cleared.
        target.webView = null;

        // Each listener is removed before its view reference is dropped. Without this the buttons
        // would keep calling into the activity held as target.
        rbtHomeView.setOnClickListener(null);
        rbtHomeView = null;
        rbtBackView.setOnClickListener(null);
        rbtBackView = null;
        rbtGoView.setOnClickListener(null);
        rbtGoView = null;
        rbtRefreshView.setOnClickListener(null);
        rbtRefreshView = null;
        rbtClearView.setOnClickListener(null);
        rbtClearView = null;

        this.target = null;
    }
}
