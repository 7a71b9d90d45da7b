/*
 * Each bound field is looked up by id in the source view and written straight into the activity's
 * package-private fields; unbind clears them again and may run only once.
 */
package com.torsarex.xiaoErduo.user.webview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

/**
 * Binds X5WebActivity's views and forwards the toolbar back button to click; unbind detaches
 * the listener again.
 */
public class X5WebActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private X5WebActivity target;

    /**
     * Kept so unbind can clear the listener it set.
     */
    private View backBtnView;

    @UiThread
    public X5WebActivity_ViewBinding(X5WebActivity target) {
        // Uses the window's decor view as the root to search, so the content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public X5WebActivity_ViewBinding(final X5WebActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, naming the field in the message.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_web_root, "field 'llRoot'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_web_menu, "field 'tvMenu'", TextView.class);
        backBtnView = view = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a quick double tap runs click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        X5WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.titleTv = null;
        target.llRoot = null;
        target.mWebView = null;
        target.tvMenu = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
