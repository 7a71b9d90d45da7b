/*
 * Binds the view with id checkUpdateBtn to UpdateActivity.onClick and removes that link in unbind.
 * With only the activity given, the lookup searches its window decor view and throws if the button
 * is absent. A repeated unbind throws.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    private View checkUpdateBtnView;

    @UiThread
    public UpdateActivity_ViewBinding(UpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.checkUpdateBtn, "method 'onClick'");
        checkUpdateBtnView = view;
        // Debouncing stops a fast double tap from running two upgrade checks in a row.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        checkUpdateBtnView.setOnClickListener(null);
        checkUpdateBtnView = null;
    }
}
