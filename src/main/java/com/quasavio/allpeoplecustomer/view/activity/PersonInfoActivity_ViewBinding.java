/*
 * Binds the views of a PersonInfoActivity to its fields and routes clicks on the profile rows, the
 * real-name text and the submit button to the activity's single onClick, which switches on the
 * view id. The constructor finds each required view, casts the ones stored in activity fields, and
 * keeps each clickable view here so unbind can detach its listener. unbind nulls the six activity
 * fields, removes all seven listeners and drops the target; a second call throws because the
 * target is already gone.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasavio.allpeoplecustomer.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
    protected T target;

    private View tvRealNameView;
    private View rlAvatarView;
    private View rlNickNameView;
    private View rlSexView;
    private View rlAgeView;
    private View rlPhoneView;
    private View btSubmitView;

    @UiThread
    public PersonInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step and throws if the id is missing or
        // the view is of another type, naming the field in the error.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // The real-name text is both an activity field and a click target, so it is found once,
        // kept here for unbinding, and cast separately with castView.
        target.tvRealName = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_realName, "field 'tvRealName' and method 'onClick'"), R.id.tv_realName, "field 'tvRealName'", TextView.class);
        this.tvRealNameView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap opens one editor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The row containers get only a click listener; the activity needs them for nothing else,
        // so they are held here and not in its fields.
        this.rlAvatarView = view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.rlNickNameView = view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.rlSexView = view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.rlAgeView = view = Utils.findRequiredView(source, R.id.rl_age, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The phone row is bound for clicks, which still reach onClick for this id.
        this.rlPhoneView = view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The submit button is kept here like the rows so its listener can be removed in unbind.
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
        // A null target means unbind already ran; failing here stops a second pass over released
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The activity fields are cleared so the activity no longer holds views from the old
        // layout.
        target.imgAvatar = null;
        target.tvNickName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvPhone = null;
        target.tvRealName = null;

        // Each listener is removed before its reference is dropped so the views stop holding the
        // activity through the anonymous listeners.
        this.tvRealNameView.setOnClickListener(null);
        this.tvRealNameView = null;
        this.rlAvatarView.setOnClickListener(null);
        this.rlAvatarView = null;
        this.rlNickNameView.setOnClickListener(null);
        this.rlNickNameView = null;
        this.rlSexView.setOnClickListener(null);
        this.rlSexView = null;
        this.rlAgeView.setOnClickListener(null);
        this.rlAgeView = null;
        this.rlPhoneView.setOnClickListener(null);
        this.rlPhoneView = null;
        this.btSubmitView.setOnClickListener(null);
        this.btSubmitView = null;

        // Clearing target last is what the null check at the top of unbind relies on.
        this.target = null;
    }
}
