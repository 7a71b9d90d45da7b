/*
 * Binds the tvHint and rlChange views of the confirmation screen into ChangePhoneSucceedActivity's
 * fields with ButterKnife, and clears them again on unbind. No click listener is set here, because
 * the activity attaches its own to rlChange in onCreate. For that reason no views are kept beyond
 * the target.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ChangePhoneSucceedActivity_ViewBinding implements Unbinder {
    private ChangePhoneSucceedActivity target;

    @UiThread
    public ChangePhoneSucceedActivity_ViewBinding(ChangePhoneSucceedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneSucceedActivity_ViewBinding(ChangePhoneSucceedActivity target, View source) {
        this.target = target;

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneSucceedActivity target = this.target;
        // Unbinding twice throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;
        target.rlChange = null;
    }
}
