/*
 * Connects CashAccountMainActivity's view fields to the views in its layout. It also routes clicks
 * on the back, resend, clear and submit views to the activity's single onViewClicked handler. The
 * constructor looks up each id under the given root and casts it to the field's type, so binding
 * must happen after the content view exists. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class CashAccountMainActivity_ViewBinding implements Unbinder {
    private CashAccountMainActivity target;
    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * target's fields are nulled.
     */
    private View rlBackView;
    private View tvSecondView;
    private View rlClearView;
    private View rlSubmitView;

    @UiThread
    public CashAccountMainActivity_ViewBinding(CashAccountMainActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashAccountMainActivity_ViewBinding(final CashAccountMainActivity target,
                                               View source) {
        this.target = target;
        View view;
        // If the id is missing from the layout, this throws an error naming the field and method
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores clicks that follow too quickly after one already
        // handled, such as a double tap on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfbAccount, "field 'etZfbAccount'", EditText.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
        target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
        tvSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rl_clear' and method 'onViewClicked'");
        target.rl_clear = Utils.castView(view, R.id.rl_clear, "field 'rl_clear'", RelativeLayout.class);
        rlClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_yzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'll_yzm'", LinearLayout.class);
        // Bound as plain View because the activity only changes their visibility.
        target.mView = Utils.findRequiredView(source, R.id.View, "field 'mView'");
        target.mHeadView = Utils.findRequiredView(source, R.id.mHeadView, "field 'mHeadView'");
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
        target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
        rlSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashAccountMainActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.etZfbAccount = null;
        target.etYzm = null;
        target.tvSecond = null;
        target.tv_hint = null;
        target.rl_clear = null;
        target.ll_yzm = null;
        target.mView = null;
        target.mHeadView = null;
        target.rlSubmit = null;

        // Listeners are removed through the kept references, since the target fields were nulled
        // above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvSecondView.setOnClickListener(null);
        tvSecondView = null;
        rlClearView.setOnClickListener(null);
        rlClearView = null;
        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
    }
}
