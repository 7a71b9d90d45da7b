/*
 * Connects LoginPwdActivity to its layout through ButterKnife. The constructor looks up each view
 * by id and stores it in the activity's field. For the five tappable views, it also installs a
 * listener that passes the tapped view to the activity's onViewClicked. Those five views are kept
 * here as well, because unbind nulls the activity's fields before it removes the listeners. The
 * binding must be made after the activity's content view is set, and unbind may run only once.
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
 * Binds LoginPwdActivity's views and forwards its five clickable views to onViewClicked; unbind
 * detaches the listeners again.
 */
public class LoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
     */
    private LoginPwdActivity target;

    /**
     * These hold the clickable views so that unbind can still reach them after it has cleared the
     * activity's fields.
     */
    private View rlBackView;
    private View rlEyeView;
    private View btnLoginNextStepView;
    private View tvForgetPwdView;
    private View tvCodeLoginView;

    @UiThread
    public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
        // Searches the whole window from the decor view, so every id must already be in the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing, and the text names
        // the field and method. castView then throws if the view is not a RelativeLayout.
        rlBackView = view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // The debouncing listener drops a tap that follows an accepted tap too closely, so a
        // double tap calls onViewClicked once. The anonymous class holds the activity through
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        rlEyeView = view = Utils.findRequiredView(source, R.id.rl_eye, "field 'rlEye' and method 'onViewClicked'");
        target.rlEye = Utils.castView(view, R.id.rl_eye, "field 'rlEye'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        btnLoginNextStepView = view = Utils.findRequiredView(source, R.id.btn_login_next_step, "field 'btnLoginNextStep' and method 'onViewClicked'");
        // The view under btn_login_next_step is cast to ImageView, so the layout must declare an
        // ImageView or a subclass there.
        target.btnLoginNextStep = Utils.castView(view, R.id.btn_login_next_step, "field 'btnLoginNextStep'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvForgetPwdView = view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvCodeLoginView = view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
        target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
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
        LoginPwdActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.phoneNum = null;
        target.etPwd = null;
        target.rlEye = null;
        target.ivEye = null;
        target.btnLoginNextStep = null;
        target.tvForgetPwd = null;
        target.tvCodeLogin = null;

        // Removing each listener drops its reference to the activity, so a view that outlives the
        // activity does not keep it in memory.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlEyeView.setOnClickListener(null);
        rlEyeView = null;
        btnLoginNextStepView.setOnClickListener(null);
        btnLoginNextStepView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvCodeLoginView.setOnClickListener(null);
        tvCodeLoginView = null;
    }
}
