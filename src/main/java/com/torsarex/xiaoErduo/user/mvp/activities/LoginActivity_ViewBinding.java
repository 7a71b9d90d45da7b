/*
 * Ties LoginActivity to its layout. The constructor looks up every view by id, stores it in the
 * activity's field and attaches a click forwarder where the activity handles taps. It keeps its
 * own reference to each clickable view so that unbind can detach the listeners after clearing the
 * activity's fields. unbind has to be called once, when the activity is torn down.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

/**
 * Binds LoginActivity's views and forwards the next-step, WeChat, QQ, agreement-checkbox and
 * service-agreement taps to onViewClicked; unbind detaches the listeners again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which makes this field the marker that the binding was already
     * cleared.
     */
    private LoginActivity target;

    /**
     * Only views that got a listener are kept here; unbind needs them to remove those listeners.
     */
    private View btnLoginNextStepView;
    private View ivWxView;
    private View ivQqView;
    private View rlCheckBoxView;
    private View serviceView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Views are found under the window's decor view, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the description string
        // goes into that error message.
        btnLoginNextStepView = view = Utils.findRequiredView(source, R.id.btn_login_next_step, "field 'btnLoginNextStep' and method 'onViewClicked'");
        target.btnLoginNextStep = Utils.castView(view, R.id.btn_login_next_step, "field 'btnLoginNextStep'", ImageView.class);
        // The debouncing listener drops a second tap that arrives before the first one has been
        // handled, so a quick double tap does not run the step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        ivWxView = view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
        target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        ivQqView = view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
        target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The checkbox image and the phone field get no listener, so they are bound directly with
        // their type and are not kept in a View field.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
        rlCheckBoxView = view = Utils.findRequiredView(source, R.id.rl_CheckBox, "field 'rlCheckBox' and method 'onViewClicked'");
        target.rlCheckBox = Utils.castView(view, R.id.rl_CheckBox, "field 'rlCheckBox'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
        serviceView = view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
        target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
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
        LoginActivity target = this.target;
        // A second unbind is refused with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so even a call that fails part way counts as
        // unbound.
        this.target = null;

        target.btnLoginNextStep = null;
        target.ivWx = null;
        target.ivQq = null;
        target.checkbox = null;
        target.rlCheckBox = null;
        target.edtLoginPhone = null;
        target.service = null;

        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from keeping it alive.
        btnLoginNextStepView.setOnClickListener(null);
        btnLoginNextStepView = null;
        ivWxView.setOnClickListener(null);
        ivWxView = null;
        ivQqView.setOnClickListener(null);
        ivQqView = null;
        rlCheckBoxView.setOnClickListener(null);
        rlCheckBoxView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
