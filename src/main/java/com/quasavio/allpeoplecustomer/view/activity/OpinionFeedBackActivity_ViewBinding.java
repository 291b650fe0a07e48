/*
 * Binds the four views of an OpinionFeedBackActivity to its fields and routes clicks on the submit
 * button to the activity's onClick. The constructor finds each view, which must exist and be of
 * the stated type, and keeps the submit button here so unbind can detach its listener; unbind
 * nulls the activity fields, removes the listener and drops the target, throwing if called twice.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class OpinionFeedBackActivity_ViewBinding<T extends OpinionFeedBackActivity> implements Unbinder {
    protected T target;

    private View btSubmitView;

    @UiThread
    public OpinionFeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step and throws if the view is missing or
        // of another type, naming the field in the error.
        target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        View view;
        // The submit button is held only here, not in an activity field, because the activity
        // needs just its click.
        this.btSubmitView = view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.editOpinion = null;
        target.tvCount = null;
        target.tvServicePhone = null;
        target.tvServiceTime = null;

        // The listener is removed so the button stops holding the activity through the anonymous
        // listener.
        this.btSubmitView.setOnClickListener(null);
        this.btSubmitView = null;

        this.target = null;
    }
}
