/*
 * Connects MyPointActivity's four view fields to the views with matching ids under a root view. It
 * also routes clicks on the record button and the title-bar right button to the activity's
 * onClick. unbind removes both listeners and sets all fields and the target to null.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quasavio.allpeoplecustomer.R;

/**
 * 我的积分
 */
public class MyPointActivity_ViewBinding<T extends MyPointActivity> implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind then throws IllegalStateException.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View btRecordView;

    private View tvRightView;

    @UiThread
    public MyPointActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups fail at this point if an id is missing or the view has another type,
        // instead of leaving a null field.
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvPointInfo = Utils.findRequiredViewAsType(source, R.id.tv_point_info, "field 'tvPointInfo'", TextView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", XRefreshView.class);
        btRecordView = Utils.findRequiredView(source, R.id.bt_record, "method 'onClick'");
        // DebouncingOnClickListener passes a click to doClick only when no other click was just
        // handled, which filters out rapid double taps.
        btRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        tvRightView = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPoint = null;
        target.tvPointInfo = null;
        target.lvData = null;
        target.refresh = null;

        // The listener is removed before the reference is dropped, because the listener holds the
        // activity as target.
        btRecordView.setOnClickListener(null);
        btRecordView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        this.target = null;
    }
}
