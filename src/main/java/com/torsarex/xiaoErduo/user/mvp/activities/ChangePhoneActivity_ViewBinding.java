/*
 * Binds the views of the ChangePhoneActivity layout into the activity's fields and wires its two
 * tappable rows to the activity's click handler, using ButterKnife. The constructor looks up each
 * view under a given root, stores it on the target, and keeps its own references to the clickable
 * rows. unbind reverses all of this and may run only once per binding.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private ChangePhoneActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back row.
     */
    private View rlBackView;
    private View rlChangeView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the description text is
        // what appears in that error.
        rlBackView = view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // The debouncing listener lets only one of several rapid taps through. The tapped view is
        // passed on so onViewClicked can tell the back row from the change row by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        rlChangeView = view = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onViewClicked'");
        target.rlChange = Utils.castView(view, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A second unbind is rejected instead of silently repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvHint = null;
        target.tvContent = null;
        target.rlChange = null;

        // Detaching the listeners drops the anonymous listeners' hold on the activity so it can be
        // released.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlChangeView.setOnClickListener(null);
        rlChangeView = null;
    }
}
