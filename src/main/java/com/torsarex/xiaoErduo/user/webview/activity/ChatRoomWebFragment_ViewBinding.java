/*
 * Connects a ChatRoomWebFragment to its layout. The constructor looks up each required view by ID,
 * stores it in the fragment's fields, and gives the menu and back views debouncing click listeners
 * that call the fragment's click method. unbind undoes this by nulling every field and listener it
 * set.
 */
package com.torsarex.xiaoErduo.user.webview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.user.R;

public class ChatRoomWebFragment_ViewBinding implements Unbinder
{
    private ChatRoomWebFragment target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View view2131493516;
    private View view2131492950;

    @UiThread
    public ChatRoomWebFragment_ViewBinding(final ChatRoomWebFragment target, View source)
    {
        this.target = target;

        View view;
        // A missing ID or a wrong view type makes these lookups throw, with the field named in the
        // message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_web_toolbar, "field 'rlToolbar'", ConstraintLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_web_root, "field 'llRoot'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_web_menu, "field 'tvMenu' and method 'click'");
        target.tvMenu = Utils.castView(view, R.id.tv_web_menu, "field 'tvMenu'", TextView.class);
        view2131493516 = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
        view2131492950 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChatRoomWebFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call; the fields below are
        // reset through the local reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.progressBar = null;
        target.rlToolbar = null;
        target.llRoot = null;
        target.mWebView = null;
        target.tvMenu = null;
        target.statusView = null;

        // Listeners are removed so the views no longer reference the fragment.
        view2131493516.setOnClickListener(null);
        view2131493516 = null;
        view2131492950.setOnClickListener(null);
        view2131492950 = null;
    }
}
