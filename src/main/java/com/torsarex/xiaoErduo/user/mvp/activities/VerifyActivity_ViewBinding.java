/*
 * Connects VerifyActivity to its layout. Each of its six views is found by id and stored in the
 * activity. The rl_back, sen_yzm and rl_ensure views also get listeners that pass the tapped view
 * to onViewClicked. Those three views are held here so unbind can detach their listeners after it
 * has nulled the activity's fields.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

/**
 * Binds VerifyActivity's views and forwards the back, send-code and confirm taps to
 * onViewClicked; unbind detaches the listeners again.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is cleared by unbind, and a null value marks the binding as already
     * released.
     */
    private VerifyActivity target;

    private View rlBackView;
    private View senYzmView;
    private View rlEnsureView;

    @UiThread
    public VerifyActivity_ViewBinding(VerifyActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if rl_back is not in the
        // layout, or if castView finds it is not a RelativeLayout.
        rlBackView = view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // The debouncing listener drops a tap that arrives too soon after an accepted one. Each
        // listener keeps the activity reachable through target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
        senYzmView = view = Utils.findRequiredView(source, R.id.sen_yzm, "field 'senYzm' and method 'onViewClicked'");
        // VerifyActivity's countdown changes this TextView's text and clickability through the
        // senYzm field.
        target.senYzm = Utils.castView(view, R.id.sen_yzm, "field 'senYzm'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        rlEnsureView = view = Utils.findRequiredView(source, R.id.rl_ensure, "field 'rlEnsure' and method 'onViewClicked'");
        target.rlEnsure = Utils.castView(view, R.id.rl_ensure, "field 'rlEnsure'", RelativeLayout.class);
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
        VerifyActivity target = this.target;
        // A repeated unbind throws here before touching the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, VerifyActivity's timer callbacks find senYzm null and skip it.
        target.rlBack = null;
        target.tvTitle = null;
        target.phoneNum = null;
        target.etYzm = null;
        target.senYzm = null;
        target.rlEnsure = null;

        // Detaching the listeners frees their reference to the activity before the view fields are
        // dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        senYzmView.setOnClickListener(null);
        senYzmView = null;
        rlEnsureView.setOnClickListener(null);
        rlEnsureView = null;
    }
}
