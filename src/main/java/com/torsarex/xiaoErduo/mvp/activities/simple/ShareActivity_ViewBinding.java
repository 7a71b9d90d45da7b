/*
 * Attaches ShareActivity's onClick to the view with id shareBtn and detaches it in unbind. When
 * only the activity is passed, the view is looked up under its decor view, and the lookup throws
 * if the view is missing.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View shareBtnView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks a finished unbind, so a second call throws instead of touching the
        // cleared view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}
