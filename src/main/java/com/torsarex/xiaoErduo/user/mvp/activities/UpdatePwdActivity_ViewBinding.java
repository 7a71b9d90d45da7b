/*
 * Connects UpdatePwdActivity to its layout. The constructor finds each view by id and writes it
 * into the activity's field. For the seven views rl_back, old_clear, rl_eye, rl_clear, rl_eye2,
 * rl_clear2 and rl_ensure, it installs a listener that passes the tapped view to onViewClicked.
 * Those seven views are also held here, so unbind can still detach their listeners after it has
 * nulled every activity field. Binding needs the content view to be set already, and unbind works
 * only once.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

/**
 * Binds UpdatePwdActivity's views and forwards its seven clickable views to onViewClicked;
 * unbind detaches the listeners again.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind, and a null value makes a repeated unbind
     * throw.
     */
    private UpdatePwdActivity target;

    /**
     * Own references to the seven clickable views, used only by unbind once the activity's fields
     * are gone.
     */
    private View rlBackView;
    private View oldClearView;
    private View rlEyeView;
    private View rlClearView;
    private View rlEye2View;
    private View rlClear2View;
    private View rlEnsureView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // Looks up ids from the window's decor view, so setContentView must have run before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if rl_back is absent. castView
        // throws in the same way when the view is not a RelativeLayout.
        rlBackView = view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        // The debouncing listener ignores a tap that comes too soon after an accepted one, so a
        // quick double tap reaches onViewClicked once. The listener keeps the activity reachable
        // through the captured target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        oldClearView = view = Utils.findRequiredView(source, R.id.old_clear, "field 'oldClear' and method 'onViewClicked'");
        target.oldClear = Utils.castView(view, R.id.old_clear, "field 'oldClear'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The three password inputs etPwd, etPwdAgain and oldPwd must be EditText views or
        // subclasses; any other type makes the binding throw.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_Pwd, "field 'etPwd'", EditText.class);
        target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
        rlEyeView = view = Utils.findRequiredView(source, R.id.rl_eye, "field 'rlEye' and method 'onViewClicked'");
        target.rlEye = Utils.castView(view, R.id.rl_eye, "field 'rlEye'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        rlClearView = view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        rlEye2View = view = Utils.findRequiredView(source, R.id.rl_eye2, "field 'rlEye2' and method 'onViewClicked'");
        target.rlEye2 = Utils.castView(view, R.id.rl_eye2, "field 'rlEye2'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivEye2 = Utils.findRequiredViewAsType(source, R.id.iv_eye2, "field 'ivEye2'", ImageView.class);
        rlClear2View = view = Utils.findRequiredView(source, R.id.rl_clear2, "field 'rlClear2' and method 'onViewClicked'");
        target.rlClear2 = Utils.castView(view, R.id.rl_clear2, "field 'rlClear2'", RelativeLayout.class);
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
        // Lookups run in source order, so when several ids are missing, the exception names
        // whichever comes first, not oldPwd.
        target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared, including the ones without listeners, so the activity
        // holds no view after unbinding.
        target.rl_back = null;
        target.tv_title = null;
        target.oldClear = null;
        target.etPwd = null;
        target.etPwdAgain = null;
        target.rlEye = null;
        target.ivEye = null;
        target.rlClear = null;
        target.rlEye2 = null;
        target.ivEye2 = null;
        target.rlClear2 = null;
        target.rlEnsure = null;
        target.oldPwd = null;

        // Detaching the listeners releases their hold on the activity; the view references are
        // then dropped as well.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        oldClearView.setOnClickListener(null);
        oldClearView = null;
        rlEyeView.setOnClickListener(null);
        rlEyeView = null;
        rlClearView.setOnClickListener(null);
        rlClearView = null;
        rlEye2View.setOnClickListener(null);
        rlEye2View = null;
        rlClear2View.setOnClickListener(null);
        rlClear2View = null;
        rlEnsureView.setOnClickListener(null);
        rlEnsureView = null;
    }
}
