/*
 * Binds ContactActivity's indicator and pager into its fields and routes the back button's taps to
 * onViewClicked, using ButterKnife. The back button view is kept only so unbind can detach its
 * listener. unbind also clears both fields and may run only once per binding.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    private View ibContactBackView;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target) {
        // The decor view is the root, so the content view must be set first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        // The cast is checked against FixedIndicatorView, so a view of another type under this id
        // fails here, with this field's name in the message.
        target.fivContactIndicator = Utils.findRequiredViewAsType(source, R.id.fiv_contact_indicator, "field 'fivContactIndicator'", FixedIndicatorView.class);
        target.vpContactContent = Utils.findRequiredViewAsType(source, R.id.vp_contact_content, "field 'vpContactContent'", ViewPager.class);
        ibContactBackView = view = Utils.findRequiredView(source, R.id.ib_contact_back, "method 'onViewClicked'");
        // Debouncing lets only one of several rapid taps through to onViewClicked, which finishes
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        // Unbinding twice throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fivContactIndicator = null;
        target.vpContactContent = null;

        // Detaching the listener releases its hold on the activity.
        ibContactBackView.setOnClickListener(null);
        ibContactBackView = null;
    }
}
