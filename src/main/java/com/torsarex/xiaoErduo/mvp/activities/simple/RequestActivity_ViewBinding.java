/*
 * Connects RequestActivity's bound fields and its back-button handler to views from a layout, and
 * undoes that in unbind. The one-argument constructor looks up views under the activity's window
 * decor view, and each lookup throws if a required view is missing or has the wrong type. unbind
 * may run only once: a second call throws IllegalStateException. Clearing the fields and the click
 * listener drops the references to the activity and its views.
 */
package com.torsarex.xiaoErduo.mvp.activities.simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.R;

import ezy.ui.layout.LoadingLayout;

public class RequestActivity_ViewBinding implements Unbinder {
    private RequestActivity target;

    private View backView;

    @UiThread
    public RequestActivity_ViewBinding(RequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestActivity_ViewBinding(final RequestActivity target, View source) {
        this.target = target;

        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener ignores a rapid second tap, so a quick double tap on back
        // reaches onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadinglayout = null;
        target.content = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
