/*
 * Binds the news and trends radio buttons and the back control of a NewsTrendsActivity, and sends
 * every click on them to the activity's one onViewClicked handler, which must tell the views apart
 * by id. The constructor finds each required view in source, casts the two radio buttons into the
 * activity's fields, and keeps each clicked view here so unbind can detach its listener later.
 * unbind clears the activity's fields, removes all three listeners and drops the target; calling
 * it a second time throws.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class NewsTrendsActivity_ViewBinding<T extends NewsTrendsActivity> implements Unbinder {
    protected T target;

    private View rbtNewsView;
    private View rbtTrendsView;
    private View backView;

    @UiThread
    public NewsTrendsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error; castView then checks the view is a
        // RadioButton.
        target.rbtNews = Utils.castView(view = Utils.findRequiredView(source, R.id.rbt_news, "field 'rbtNews' and method 'onViewClicked'"), R.id.rbt_news, "field 'rbtNews'", RadioButton.class);
        this.rbtNewsView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rbtTrends = Utils.castView(view = Utils.findRequiredView(source, R.id.rbt_trends, "field 'rbtTrends' and method 'onViewClicked'"), R.id.rbt_trends, "field 'rbtTrends'", RadioButton.class);
        this.rbtTrendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back view is held only here, never in an activity field, because it is bound just
        // for its click.
        this.backView = view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A null target means unbind already ran, so a second call fails loudly instead of
        // touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rbtNews = null;
        target.rbtTrends = null;

        // Each listener is removed before the view reference is dropped so the views no longer
        // hold the activity through the anonymous listeners.
        this.rbtNewsView.setOnClickListener(null);
        this.rbtNewsView = null;
        this.rbtTrendsView.setOnClickListener(null);
        this.rbtTrendsView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;

        this.target = null;
    }
}
