/*
 * Connects a PublishContentFragment to its inflated layout. The constructor looks up the title
 * text view and the container layout by id and stores them in the fragment's fields. It then
 * routes clicks on the back and next views to the fragment's onViewClicked. unbind reverses this
 * once, clearing the fields and detaching both listeners.
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.playwith.R;

public class PublishContentFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private PublishContentFragment target;

    /**
     * The click sources are kept so that unbind can remove their listeners.
     */
    private View viewNavigationBack;

    private View viewPlayNext;

    @UiThread
    public PublishContentFragment_ViewBinding(final PublishContentFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mTvTitle'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_publish_play_container, "field 'mContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.navigation_back, "method 'onViewClicked'");
        viewNavigationBack = view;
        // ButterKnife's debouncing listener ignores a second click that lands before the first has
        // been handled, then forwards to the shared onViewClicked handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_publish_play_next, "method 'onViewClicked'");
        viewPlayNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishContentFragment target = this.target;
        // A second unbind call fails here instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mContainer = null;

        viewNavigationBack.setOnClickListener(null);
        viewNavigationBack = null;
        viewPlayNext.setOnClickListener(null);
        viewPlayNext = null;
    }
}
